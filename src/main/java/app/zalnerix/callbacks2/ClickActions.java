/*
 * Routes a view click to one of several actions picked by the kind given at construction, with
 * target cast to the type that action needs. Kind 0 hides a sessions fragment's training progress
 * snackbar, kind 1 reports a details sheet's chosen value and then dismisses the sheet, and kinds
 * 2 to 4 plus the default branch forward the click to a single listener callback. The cast happens
 * on each click, so a target that does not fit its kind fails with ClassCastException only when
 * the view is clicked.
 */
package app.zalnerix.callbacks2;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

import nq.SessionsTrainingBinding;

import yq.WorkoutDetailsSheet;
import yq.SelectionListener;
import yq.SelectionData;

import training.callbacks.SerieEditListener;
import training.callbacks.SerieEditorListener;
import training.callbacks.ExerciseListener;
import training.callbacks.ExerciseEditorListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which screen action runs.
 */
public final class ClickActions implements View.OnClickListener {

    /**
     * Branch selector for onClick: 0 to 4 have their own case, and any other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action, cast inside each branch; a null target makes the not-null check
     * throw.
     */
    public final Object target;

    public ClickActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) obj;
                Intrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                SessionsTrainingBinding sessionsTrainingBinding = sessionsTrainingFragment.binding;
                // A binding that is still null raises Kotlin's uninitialized-property exception
                // before any view is touched.
                if (sessionsTrainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View snackbarRoot = sessionsTrainingBinding.snackbarTrainingProgress.getRoot();
                Intrinsics.checkNotNullExpressionValue(snackbarRoot, "binding.snackbarTrainingProgress.root");
                // The slide-down animation is started on the snackbar root, and the root is then
                // set to GONE in the same call.
                snackbarRoot.startAnimation(AnimationUtils.loadAnimation(snackbarRoot.getContext(), R.anim.anim_bottom_down));
                snackbarRoot.setVisibility(View.GONE);
                return;
            case 1:
                WorkoutDetailsSheet workoutDetailsSheet = (WorkoutDetailsSheet) obj;
                Intrinsics.checkNotNullParameter(workoutDetailsSheet, "this$0");
                SelectionListener selectionListener = workoutDetailsSheet.listener;
                // Without a listener nothing is reported, but dismiss is still called.
                if (selectionListener != null) {
                    SelectionData selectionData = workoutDetailsSheet.selection;
                    // The current selection's value is sent when a selection exists; with no
                    // selection the sheet's initialValue is reported instead.
                    selectionListener.onSelected(selectionData != null ? selectionData.selectedValue : workoutDetailsSheet.initialValue);
                }
                workoutDetailsSheet.dismiss();
                return;
            case 2:
                SerieEditListener serieEditListener = (SerieEditListener) obj;
                Intrinsics.checkNotNullParameter(serieEditListener, "$actions");
                serieEditListener.onSerieRemoved();
                return;
            case 3:
                SerieEditorListener serieEditorListener = (SerieEditorListener) obj;
                Intrinsics.checkNotNullParameter(serieEditorListener, "$actions");
                serieEditorListener.onSerieDeleteRequested();
                return;
            case 4:
                ExerciseListener exerciseListener = (ExerciseListener) obj;
                Intrinsics.checkNotNullParameter(exerciseListener, "$actions");
                exerciseListener.onExerciseAdded();
                return;
            default:
                // The default branch covers every kind outside 0 to 4 and calls onExerciseAdded on
                // the cast listener.
                ExerciseListener exerciseEditorListener = (ExerciseEditorListener) obj;
                Intrinsics.checkNotNullParameter(exerciseEditorListener, "$actions");
                exerciseEditorListener.onExerciseAdded();
                return;
        }
    }
}
