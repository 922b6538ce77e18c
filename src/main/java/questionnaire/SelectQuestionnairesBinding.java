/*
 * Declares the view handles for a questionnaire selection screen: a header, a RecyclerView list, a
 * loading frame and a progress bar. It also holds the tintColor variable, whose setter in the
 * subclass tints the progress bar.
 */
package questionnaire;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class SelectQuestionnairesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HeaderAssistant headerAssistant;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView questionnaireList;

    /**
     * Written by setTintColor, which also schedules the pass that reads it; a direct write sets no
     * dirty bit.
     */
    public int tintColor;

    public static final int DEFAULT_VALUE = 0;

    public SelectQuestionnairesBinding(Object _bindingComponent, View _root, FrameLayout container,
                                       HeaderAssistant headerAssistant, ProgressBar loadingBar,
                                       RecyclerView questionnaireList) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.headerAssistant = headerAssistant;
        this.loadingBar = loadingBar;
        this.questionnaireList = questionnaireList;
    }

    public abstract void setTintColor(int tintColor);
}
