/*
 * Holds a FrameLayout root and nine text cells as plain view binding. It only stores the views
 * passed in and has no inflate or bind factory, so callers must find the cells themselves.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StatsGridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView cell1;

    @NonNull
    public final TextView cell2;

    @NonNull
    public final TextView cell3;

    @NonNull
    public final TextView cell4;

    @NonNull
    public final TextView cell5;

    @NonNull
    public final TextView cell6;

    @NonNull
    public final TextView cell7;

    @NonNull
    public final TextView cell8;

    @NonNull
    public final TextView cell9;

    /**
     * Assigns cells by position: the first text argument becomes cell1 and so on up to cell9, so
     * the caller's order decides which view each field points to.
     */
    public StatsGridBinding(@NonNull FrameLayout root, @NonNull TextView cell1, @NonNull TextView cell2,
            @NonNull TextView cell3, @NonNull TextView cell4, @NonNull TextView cell5,
                             @NonNull TextView cell6,
            @NonNull TextView cell7, @NonNull TextView cell8, @NonNull TextView cell9) {
        this.root = root;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.cell5 = cell5;
        this.cell6 = cell6;
        this.cell7 = cell7;
        this.cell8 = cell8;
        this.cell9 = cell9;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
