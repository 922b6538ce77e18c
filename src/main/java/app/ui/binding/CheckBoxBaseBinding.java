/*
 * Base for data-binding layouts that pair a CheckBox with a label; subclasses decide how tintColor
 * and the checked state reach the views through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView label;

    // variables
    public int tintColor;

    /**
     * The 0 tells ViewDataBinding there are no observable fields to track.
     */
    public CheckBoxBaseBinding(Object bindingComponent, View root, CheckBox checkBox, TextView label) {
        super(bindingComponent, root, 0);

        this.checkBox = checkBox;
        this.label = label;
    }

    public abstract void setCheckedState(int checkedState);
    public abstract void setTintColor(int tintColor);
}
