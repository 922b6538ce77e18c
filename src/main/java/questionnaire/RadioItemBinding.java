/*
 * Declares a single radio button handle and the tintColor variable, whose setter in the subclass
 * schedules the button's tint.
 */
package questionnaire;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    public int tintColor;

    /**
     * Equals tintColor's start value.
     */
    public static final int DEFAULT_VALUE = 0;

    public RadioItemBinding(Object _bindingComponent, View _root, RadioButton radioButton) {
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton;
    }

    public abstract void setTintColor(int tintColor);
}
