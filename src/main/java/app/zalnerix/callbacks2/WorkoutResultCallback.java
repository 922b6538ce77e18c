/*
 * Handles activity results and one status observer for workout screens, choosing the branch by
 * kind and casting target to that branch's activity or fragment. Kinds 1, 2 and 4 take an exercise
 * returned by a picker, add it to the selected super serie or straight to the workout, and then
 * clear the screen's selection. Kind 3 turns a returned series into an update request, and any
 * other kind, 0 included, applies returned filters to the self-assigned workout list. onChanged
 * ignores kind and turns a save status code into going back, a result screen or closing the
 * activity.
 */
package app.zalnerix.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.DetailExerciseEditableActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity;

import fs.BookingWorkoutViewModel;
import fs.CreateWorkoutViewModel;
import fs.DetailExerciseViewModel;
import fs.SeeWorkoutViewModel;
import fs.SelfAssignedWorkoutViewModel;

import app.dialog.ResultScreenFragment;

import nq.WorkoutBinding;

import sr.WorkoutSeriesRequest;

import ni.IntentExtras;
import ni.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Shared result and observer callback; {@code kind} selects which screen action runs.
 */
public final class WorkoutResultCallback implements Observer, ActivityResultCallback {

    /**
     * Chooses the branch in onActivityResult; onChanged does not read it.
     */
    public final int kind;
    /**
     * Activity or fragment that receives the result; its type must match what the branch casts it
     * to.
     */
    public final Object target;

    public WorkoutResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Null or Unit marker: Unit means the super serie path ran, and null sends the exercise to
        // the plain add.
        Unit handled;
        WorkoutExerciseItem createPicked;
        switch (this.kind) {
            case 1:
                BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) this.target;
                androidx.activity.result.ActivityResult bookingResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(bookingWorkoutActivity, "this$0");
                // A cancelled or failed result skips the add, but the selection is still cleared
                // below.
                if (bookingResult.getResultCode() == Activity.RESULT_OK) {
                    Intent bookingIntent = bookingResult.getData();
                    // A missing intent or extra gives null, and nothing is added.
                    WorkoutExerciseItem bookingPicked = bookingIntent != null ? (WorkoutExerciseItem) bookingIntent.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (bookingPicked != null) {
                        WorkoutSuperSerieItem bookingSuperSerie = bookingWorkoutActivity.selectedSuperSerie;
                        // A selected super serie takes the exercise. Otherwise handled stays null
                        // and the exercise is added on its own.
                        if (bookingSuperSerie != null) {
                            BookingWorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            viewModel.addToSuperSerie(bookingSuperSerie, bookingPicked);
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            BookingWorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            viewModel.addExercise(bookingPicked);
                        }
                    }
                }
                // Both selection fields are reset on every path, so the next picker result starts
                // from a clean state.
                bookingWorkoutActivity.selectedExercise = null;
                bookingWorkoutActivity.selectedSuperSerie = null;
                return;
            case 2:
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) this.target;
                androidx.activity.result.ActivityResult createResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(createWorkoutActivity, "this$0");
                if (createResult.getResultCode() == Activity.RESULT_OK) {
                    Intent createIntent = createResult.getData();
                    if (createIntent != null) {
                        // Read through IntentExtras.getParcelableExtraCompat, unlike the sibling
                        // branches that call getParcelableExtra directly.
                        createPicked = IntentExtras.getParcelableExtraCompat(createIntent, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem.class);
                    } else {
                        createPicked = null;
                    }
                    if (createPicked != null) {
                        WorkoutSuperSerieItem createSuperSerie = createWorkoutActivity.selectedSuperSerie;
                        if (createSuperSerie != null) {
                            CreateWorkoutViewModel viewModel = createWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            viewModel.addToSuperSerie(createSuperSerie, createPicked);
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            CreateWorkoutViewModel viewModel = createWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            viewModel.addExercise(createPicked);
                        }
                    }
                }
                // Cleared whatever the result code, as in kind 1.
                createWorkoutActivity.selectedExercise = null;
                createWorkoutActivity.selectedSuperSerie = null;
                return;
            case 3:
                DetailExerciseEditableActivity detailExerciseEditableActivity = (DetailExerciseEditableActivity) this.target;
                androidx.activity.result.ActivityResult detailResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(detailExerciseEditableActivity, "this$0");
                if (detailResult.getResultCode() == Activity.RESULT_OK) {
                    Intent detailIntent = detailResult.getData();
                    // The same extra key is read here, but as a WorkoutSeries rather than an
                    // exercise item.
                    WorkoutSeries workoutSeries = detailIntent != null ? (WorkoutSeries) detailIntent.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (workoutSeries != null) {
                        DetailExerciseViewModel detailExerciseViewModel = (DetailExerciseViewModel) detailExerciseEditableActivity.viewModelLazy.getValue();
                        String idWorkoutExercise = workoutSeries.getIdWorkoutExercise();
                        // A null exercise id becomes an empty string; the serie number and the
                        // volume, intensity and effort values and types are copied as they are.
                        WorkoutSeriesRequest workoutSeriesRequest = new WorkoutSeriesRequest(idWorkoutExercise == null ? "" : idWorkoutExercise, workoutSeries.getNumberSerie(), workoutSeries.getVolumenValue(), workoutSeries.getVolumenType(), workoutSeries.getIntensityValue(), workoutSeries.getIntensityType(), workoutSeries.getEffortValue(), workoutSeries.getEffortType());
                        detailExerciseViewModel.getClass();
                        detailExerciseViewModel.updateSerie(workoutSeriesRequest);
                    }
                }
                // This branch has no selection fields to clear and returns straight after the
                // update.
                return;
            case 4:
                SeeWorkoutActivity seeWorkoutActivity = (SeeWorkoutActivity) this.target;
                androidx.activity.result.ActivityResult seeResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(seeWorkoutActivity, "this$0");
                if (seeResult.getResultCode() == Activity.RESULT_OK) {
                    Intent seeIntent = seeResult.getData();
                    WorkoutExerciseItem seePicked = seeIntent != null ? (WorkoutExerciseItem) seeIntent.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (seePicked != null) {
                        // Same split as above: the super serie add runs when one is selected,
                        // otherwise the exercise is added on its own.
                        WorkoutSuperSerieItem seeSuperSerie = seeWorkoutActivity.selectedSuperSerie;
                        if (seeSuperSerie != null) {
                            SeeWorkoutViewModel seeViewModel = seeWorkoutActivity.getViewModel();
                            seeViewModel.getClass();
                            seeViewModel.addToSuperSerie(seeSuperSerie, seePicked);
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            SeeWorkoutViewModel seeViewModel = seeWorkoutActivity.getViewModel();
                            seeViewModel.getClass();
                            seeViewModel.addExercise(seePicked);
                        }
                    }
                }
                // The see screen's selection is cleared on every path, as in the other exercise
                // branches.
                seeWorkoutActivity.selectedExercise = null;
                seeWorkoutActivity.selectedSuperSerie = null;
                return;
            default:
                SelfAssignedWorkoutListActivity selfAssignedWorkoutListActivity = (SelfAssignedWorkoutListActivity) this.target;
                // Pair whose first element says whether filters were applied and whose second
                // holds the selected filters.
                kotlin.Pair filterResult = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(selfAssignedWorkoutListActivity, "this$0");
                // first is unboxed as a Boolean, so a null first throws. When it is false, the filters and
                // the list stay as they are.
                if ((Boolean) filterResult.getFirst()) {
                    SelfAssignedWorkoutViewModel selfAssignedWorkoutViewModel = (SelfAssignedWorkoutViewModel) selfAssignedWorkoutListActivity.viewModelLazy.getValue();
                    FiltersSelected filtersSelected = (FiltersSelected) filterResult.getSecond();
                    selfAssignedWorkoutViewModel.getClass();
                    // A null FiltersSelected throws here, before the view model's filters are
                    // replaced.
                    Intrinsics.checkNotNullParameter(filtersSelected, "filterSelected");
                    selfAssignedWorkoutViewModel.filtersSelected = filtersSelected;
                    // The list is reloaded with the new filters while the current search text and
                    // sort order are kept.
                    selfAssignedWorkoutViewModel.loadWorkouts(filtersSelected, selfAssignedWorkoutViewModel.currentSearch, selfAssignedWorkoutViewModel.currentOrder);
                }
                return;
        }
    }

    /**
     * Reacts to a save status for a workout fragment: 200 goes back, 400 shows a result screen,
     * and anything else, null included, finishes the activity.
     */
    @Override
    public final void onChanged(Object obj) {
        WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
        Integer status = (Integer) obj;
        Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
        LoadingDialog loadingDialog = workoutFragment.loadingUtil;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
            throw null;
        }
        // The loading dialog is hidden first for every status, so no outcome leaves it showing; it
        // must be initialized or this throws.
        loadingDialog.hide();
        if (status != null && status.intValue() == 200) {
            ComponentActivity activity = workoutFragment.getActivity();
            if (activity != null) {
                // Status 200 acts as a back press on the host activity; a detached fragment with
                // no activity does nothing.
                activity.onBackPressed();
            }
            return;
        }
        if (status != null && status.intValue() == 400) {
            WorkoutBinding workoutBinding = workoutFragment.binding;
            if (workoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Status 400 hides the content with INVISIBLE before the result screen is shown on
            // top.
            workoutBinding.contentLayout.setVisibility(View.INVISIBLE);
            ResultData resultData = new ResultData();
            resultData.setTitle(workoutFragment.getString(R.string.txt_congratulations));
            resultData.setSubtitle(workoutFragment.getString(R.string.txt_objective_ok));
            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
            resultData.setText1(workoutFragment.getString(R.string.txt_finished_routine));
            // The second text depends on whether the center permission lets members assign
            // workouts themselves.
            resultData.setText2(workoutFragment.getString(workoutFragment.getViewModel().centerRepository.getCenter().getCenterPermission().getCanMemberAssignWorkout() ? R.string.txt_now_continue : R.string.txt_now_continue_without_permission));
            resultData.setLevel(LevelResultScreen.SUCCESS);
            // One listener serves both the first button and the close action, so either dismissal
            // runs the same code.
            WorkoutCompletionListener workoutCompletionListener = new WorkoutCompletionListener(workoutFragment);
            resultData.setListener1(workoutCompletionListener);
            resultData.setCloseAction(workoutCompletionListener);
            ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
            resultScreenFragment.setResultData(resultData);
            // The result screen is shown in the fragment's child manager with an empty tag.
            resultScreenFragment.show(workoutFragment.getChildFragmentManager(), "");
            return;
        }
        // Every status other than 200 or 400, including a null value, finishes the host activity
        // when there is one.
        Activity activity = workoutFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
