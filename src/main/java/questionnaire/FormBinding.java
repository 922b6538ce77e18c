/*
 * Declares the typed view handles for a form screen layout: a ViewPager2 with its TabLayout page
 * indicator, a loading frame and progress bar, a toolbar, a content container and four text views
 * for form and page names and descriptions. A concrete subclass finds and casts each view and
 * passes them all to the constructor. The constructor stores them in final fields that never
 * change afterwards. It declares no variables or setters, so callers only read the views.
 */
package questionnaire;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 formViewPager;

    @NonNull
    public final ConstraintLayout frameContent;

    @NonNull
    public final FrameLayout frameLoading;

    @NonNull
    public final TabLayout pageIndicator;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ToolbarComponent toolbar;

    @NonNull
    public final TextView descriptionForm;

    @NonNull
    public final TextView descriptionPageForm;

    @NonNull
    public final TextView nameForm;

    @NonNull
    public final TextView namePageForm;

    /**
     * Does no lookup or null check; each reference is stored exactly as the subclass passes it.
     */
    public FormBinding(Object _bindingComponent, View _root, ViewPager2 formViewPager,
                       ConstraintLayout frameContent, FrameLayout frameLoading,
                       TabLayout pageIndicator, ProgressBar loadingBar, ToolbarComponent toolbar,
                       TextView descriptionForm, TextView descriptionPageForm,
                       TextView nameForm, TextView namePageForm) {
        super(_bindingComponent, _root, 0);
        this.formViewPager = formViewPager;
        this.frameContent = frameContent;
        this.frameLoading = frameLoading;
        this.pageIndicator = pageIndicator;
        this.loadingBar = loadingBar;
        this.toolbar = toolbar;
        this.descriptionForm = descriptionForm;
        this.descriptionPageForm = descriptionPageForm;
        this.nameForm = nameForm;
        this.namePageForm = namePageForm;
    }
}
