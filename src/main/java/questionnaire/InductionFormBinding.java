/*
 * Declares the view handles and colour variables for an induction form screen: a submit button,
 * title text, an included header binding, a pager with tab indicator, a toolbar and surrounding
 * layouts. The subclass supplies the views and implements the two abstract setters. Each setter
 * writes backgroundColor or tintColor and schedules a rebind that copies the value onto views.
 */
package questionnaire;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.HeaderDoubleTextBinding;

public abstract class InductionFormBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    public final HeaderDoubleTextBinding headerInclude;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarComponent toolbar;

    /**
     * Read by the next binding pass; assigning it directly sets no dirty bit, so the new value
     * waits until some other change triggers a pass.
     */
    public int backgroundColor;

    public int tintColor;

    /**
     * Equals the start value of both int colour fields.
     */
    public static final int DEFAULT_VALUE = 0;

    public InductionFormBinding(Object _bindingComponent, View _root, CustomButton submitButton,
                                AppCompatTextView titleText, HeaderDoubleTextBinding headerInclude,
                                CoordinatorLayout coordinatorLayout, ViewPager2 viewPager,
                                LinearLayout linearLayout, FrameLayout frameLayout,
                                TabLayout tabLayout, ToolbarComponent toolbar) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.coordinatorLayout = coordinatorLayout;
        this.viewPager = viewPager;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setTintColor(int tintColor);
    public abstract void setBackgroundColor(int backgroundColor);
}
