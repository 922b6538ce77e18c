package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import exercise.ExerciseItemBinding;

/**
 * DiaryItemBinding is shared by several layouts. The layoutId value decides
 * which layout type the root view is returned as by the getRoot method.
 **/

public final class DiaryItemBinding implements ViewBinding {
    /**
     * Values in use here are 0 for bindDiaryItem (MaterialCardView root), 2 for
     * inflateSessionsTraining and 3 for inflateExerciseCircuit. getRoot also accepts 1 as
     * FrameLayout and treats anything else as ConstraintLayout.
     */
    public final int layoutId;
    public final ViewGroup root;

    /**
     * The type depends on layoutId: the Guideline for 0, the ToolbarComponent for 2 and an
     * ExerciseItemBinding for 3. Check layoutId before casting.
     */
    public final Object auxiliary;

    public final View imageView;

    public final TextView subtitleView;

    /**
     * Declared as View rather than TextView because for layoutId 3 it holds the view_line view.
     */
    public final View titleView;

    public DiaryItemBinding(ViewGroup root, Object auxiliary, AppCompatImageView imageView, TextView subtitleView, View titleView, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.auxiliary = auxiliary;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Always sets layoutId 2. The toolbar goes into auxiliary and the description into
     * subtitleView.
     */
    public DiaryItemBinding(LinearLayout rootView, AppCompatImageView imageView, ToolbarComponent toolbarComponent, TextView descriptionView, TextView titleView) {
        this.layoutId = 2;
        this.root = rootView;
        this.imageView = imageView;
        this.auxiliary = toolbarComponent;
        this.subtitleView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Binds the layout's root view with its binding elements.
     * This method attaches the necessary view references to the associated properties in the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return An instance of DiaryItemBinding with UI elements bound to their respective view properties.
     */
    public static DiaryItemBinding bindDiaryItem(View rootView) {
        // Binds an existing view without inflating. id is updated before each lookup, so the first
        // null result leaves it naming the missing view.
        int id = R.id.guideline4;
        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline4 != null) {
            id = R.id.iv_diary_item_basic_diary_image;
            AppCompatImageView ivDiaryItemBasicDiaryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDiaryItemBasicDiaryImage != null) {
                id = R.id.tv_diary_item_basic_diary_subtitle;
                TextView tvDiaryItemBasicDiarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDiaryItemBasicDiarySubtitle != null) {
                    id = R.id.tv_diary_item_basic_diary_title;
                    TextView tvDiaryItemBasicDiaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDiaryItemBasicDiaryTitle != null) {
                        // The MaterialCardView cast happens only after all four views were found.
                        // A root of another type throws ClassCastException here, not
                        // NullPointerException.
                        return new DiaryItemBinding(
                                (MaterialCardView) rootView, guideline4,
                                ivDiaryItemBasicDiaryImage,
                                tvDiaryItemBasicDiarySubtitle, tvDiaryItemBasicDiaryTitle, 0);
                    }
                }
            }
        }
        // Reached only when a lookup result was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout of sessions training and binds its UI items.
     *
     * @param inflater The LayoutInflater object to inflate the view instance.
     * @param parent The RecyclerView to be used for layout inflation.
     * @return An instance of DiaryItemBinding with all bound UI views and the root
     *         layout view ready to be used.
     */
    public static DiaryItemBinding inflateSessionsTraining(LayoutInflater inflater, RecyclerView parent) {
        // The parent supplies layout params; attachToRoot false leaves adding the view to the
        // RecyclerView.
        View root = inflater.inflate(R.layout.content_sessions_training, parent, false);
        int id = R.id.image_training;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(root, id);
            if (toolbarComponent != null) {
                id = R.id.tv_training_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(root, id);
                if (descriptionView != null) {
                    id = R.id.tv_training_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (titleView != null) {
                        return new DiaryItemBinding(
                                (LinearLayout) root,
                                imageView,
                                toolbarComponent,
                                descriptionView,
                                titleView
                        );
                    }
                }
            }
        }
        // Reached only when a result was null; id names the first view that was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout of the circuit training exercise and binds its UI items.
     *
     * @param inflater The LayoutInflater object to inflate the view instance.
     * @param parent The RecyclerView to be used for layout inflation.
     * @return An instance of DiaryItemBinding with all bound UI views and the root
     *         layout view ready to be used.
     */
    public static DiaryItemBinding inflateExerciseCircuit(LayoutInflater inflater, RecyclerView parent) {
        // Like the other factories, this does not attach the view to parent.
        View root = inflater.inflate(R.layout.item_unit_circuit_training_exercise, parent, false);
        int id = R.id.item_training_exercise;
        View itemTrainingExercise = ViewBindings.findChildViewById(root, id);
        // If the included view is absent, id still holds item_training_exercise, so the exception
        // reports it.
        if (itemTrainingExercise != null) {
            // static read that makes sure the class is initialized
            int initMarker = ExerciseItemBinding.INIT_MARKER;
            // The result is cast to ExerciseItemBinding and kept in auxiliary. Callers with
            // layoutId 3 read the nested binding from there.
            ExerciseItemBinding itemUnitTrainingExercise = (ExerciseItemBinding) DataBindingUtil.bind(
                    itemTrainingExercise);
            id = R.id.iv_link_circuit;
            AppCompatImageView ivLinkCircuit = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivLinkCircuit != null) {
                id = R.id.tv_name_circuit;
                TextView tvNameCircuit = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvNameCircuit != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(root, id);
                    if (viewLine != null) {
                        // For layoutId 3, subtitleView is the circuit name and titleView is the
                        // view_line view.
                        return new DiaryItemBinding(
                                (ConstraintLayout) root,
                                itemUnitTrainingExercise,
                                ivLinkCircuit,
                                tvNameCircuit,
                                viewLine,
                                3
                        );
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Each cast throws ClassCastException if root does not match the type for its layoutId.
        switch (layoutId) {
            case 0:
                return (MaterialCardView) root;
            case 1:
                return (FrameLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
        }
        return (ConstraintLayout) root;
    }
}
