/*
 * Declares the view handles and colour variables for a questionnaire screen. Its form content
 * comes from an included layout held as a FormBinding, and a layout below it holds two buttons.
 * The subclass implements both setters, which store a colour and schedule its application to the
 * next button.
 */
package questionnaire;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class QuestionnaireFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;

    @NonNull
    public final CustomButton nextButton;

    /**
     * Typed as FormBinding, so the included layout's views are reached through it.
     */
    @NonNull
    public final FormBinding questionnaireInclude;

    @NonNull
    public final LinearLayout buttonsLayout;

    public int backgroundColor;

    public int textColor;

    public static final int DEFAULT_VALUE = 0;

    public QuestionnaireFragmentBinding(Object _bindingComponent, View _root, Button leftButton,
                                        CustomButton nextButton, FormBinding questionnaireInclude, LinearLayout buttonsLayout) {
        super(_bindingComponent, _root, 1);
        this.leftButton = leftButton;
        this.nextButton = nextButton;
        this.questionnaireInclude = questionnaireInclude;
        this.buttonsLayout = buttonsLayout;
    }

    public abstract void setBackgroundColor(int backgroundColor);
    public abstract void setTextColor(int textColor);
}
