/*
 * Holds a constraint-layout root with a recycler view, a title, a container and two nested
 * bindings for a header and a diary item, and returns the constraint layout as root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.MixedLayoutBinding;

public final class ListContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final DiaryItemBinding contentBinding;

    public final MixedLayoutBinding headerSection;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * The parameter order differs from the field order: the root comes third, so callers pass the
     * container and title first.
     */
    public ListContentBinding(LinearLayout container, TextView titleView, ConstraintLayout rootView, RecyclerView recyclerView, MixedLayoutBinding headerSection, DiaryItemBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.headerSection = headerSection;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
