/*
 * Declares the view handles for one questionnaire list entry: an answered icon and name and status
 * text. It also holds the textColor variable, which the subclass's setter stores and schedules for
 * the status text.
 */
package questionnaire;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView answeredIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    public int textColor;

    /**
     * Equals the start value of textColor.
     */
    public static final int DEFAULT_VALUE = 0;

    public QuestionnaireItemBinding(Object _bindingComponent, View _root,
                                    AppCompatImageView answeredIcon, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.answeredIcon = answeredIcon;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setTextColor(int textColor);
}
