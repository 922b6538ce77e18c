/*
 * Dispatches LiveData observer, swipe-refresh and activity-result callbacks for several workout
 * screens, picking the branch from kind and casting target to that branch's owner. onChanged
 * treats kind 0 as a sessions-list load result and any other kind as a new observation text for
 * the series being edited. onActivityResult handles a barcode scan (3), an exercise swap in the
 * create screen (4), a picked photo (5) and, for any other kind, an exercise swap in the see
 * screen. onRefresh and cancel ignore kind and cast target to a fragment or a coroutine Job. All
 * results go into view models, bindings and selection fields owned by the target; this class keeps
 * only its two final fields.
 */
package app.zalnerix.callbacks2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bs.PhotoActions;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import fs.BookingWorkoutViewModel;
import fs.CreateWorkoutViewModel;
import fs.PhotoViewModel;
import fs.SeeWorkoutViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlinx.coroutines.Job;

import xq.WorkoutViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import anim.AnimationHelper;
import gm.PreferenceStore;
import nq.SessionsTrainingBinding;
import uq.SessionsAdapter;
import uq.SeriesEditState;
import o3.DelayedFragmentRunnable;
import rf.ProgressRunnable;
import ce.ObservationRunnable;
import zq.SeriesRecyclerHolder;

/**
 * Shared callback for several workout screens; {@code kind} selects which screen action runs.
 */
public final class ScreenCallback implements Observer, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    /**
     * Chooses the branch in onChanged and onActivityResult; onRefresh and cancel do not read it.
     */
    public final int kind;
    /**
     * Owner that receives each result; its runtime type must fit the branch or method that casts
     * it.
     */
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) target;
                SessionResume sessionResume = (SessionResume) obj;
                Intrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                SessionsTrainingBinding sessionsTrainingBinding = sessionsTrainingFragment.binding;
                // Marker left null until the success path finishes, so the error toast below shows
                // exactly when the resume was null.
                Unit handled = null;
                if (sessionsTrainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading view is hidden and the refresh spinner stopped before the null
                // check, so both happen on failure too.
                sessionsTrainingBinding.loadingView.setVisibility(View.GONE);
                SessionsTrainingBinding sessionsTrainingBinding2 = sessionsTrainingFragment.binding;
                if (sessionsTrainingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sessionsTrainingBinding2.swipeRefresh.setRefreshing(false);
                // A null resume leaves handled null and falls through to the generic error toast.
                if (sessionResume != null) {
                    MemberWorkoutResume memberWorkoutResume = sessionResume.getMemberWorkoutResume();
                    // The adapter takes the resume summary, the session list, the fragment's
                    // session listener, the selected calendar day and the repository's current
                    // day, and is kept on the fragment before it is attached to the list.
                    SessionsAdapter sessionsAdapter = new SessionsAdapter(memberWorkoutResume, sessionResume.getMemberWorkoutSessions(), sessionsTrainingFragment.sessionListener, sessionsTrainingFragment.getViewModel().calendarRepository.getSelectedDay().getDate(), sessionsTrainingFragment.getViewModel().calendarRepository.currentDay.getValue());
                    sessionsTrainingFragment.adapter = sessionsAdapter;
                    SessionsTrainingBinding sessionsTrainingBinding3 = sessionsTrainingFragment.binding;
                    if (sessionsTrainingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    sessionsTrainingBinding3.recyclerTrainingSessions.setAdapter(sessionsAdapter);
                    // Runs a delayed fragment runnable on the main thread 500 ms after the adapter
                    // is set.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedFragmentRunnable(7, sessionsTrainingFragment), 500L);
                    // Any exception from here to the catch is swallowed, including an unparsable
                    // stored date or a null resume summary. The list still fades in and handled is
                    // still set.
                    try {
                        // The progress snackbar is shown at most once per day.
                        boolean showProgress = true;
                        PreferenceStore preferenceStore = sessionsTrainingFragment.getViewModel().preferenceStore;
                        // The last day the progress snackbar was shown, stored as a yyyy-MM-dd
                        // string, with an empty string when nothing was saved.
                        String lastProgressDate = preferenceStore.preferences.getString(preferenceStore.lastProgressDateKey, "");
                        if (lastProgressDate == null) {
                            lastProgressDate = "";
                        }
                        // An empty stored value keeps showProgress true, so the first load on a
                        // device shows the snackbar.
                        if (!(lastProgressDate.length() == 0)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            // Today is formatted and parsed again with the same pattern, so both
                            // sides are midnight of their day and the time of day does not affect
                            // the comparison.
                            if (simpleDateFormat.parse(lastProgressDate).getTime() == simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                                showProgress = false;
                            }
                        }
                        if (showProgress) {
                            PreferenceStore preferenceStore2 = sessionsTrainingFragment.getViewModel().preferenceStore;
                            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                            Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(\u2026endar.getInstance().time)");
                            preferenceStore2.getClass();
                            // Today's date is saved before progress is computed, so the day counts
                            // as shown even when progress turns out to be zero and nothing is
                            // posted.
                            preferenceStore2.preferences.edit().putString(preferenceStore2.lastProgressDateKey, today).apply();
                            // This is float division: 3 validated of 8 total gives 37.5 before roundToInt.
                            // A total of zero yields infinity or NaN rather than an exception.
                            int progress = kotlin.math.MathKt.roundToInt((float) memberWorkoutResume.getCountValidatedSessions() / memberWorkoutResume.getCountTotalSessions() * 100);
                            // Only a positive percentage posts the snackbar; with a zero total,
                            // roundToInt gives Int.MAX_VALUE for a positive infinity and throws
                            // for NaN, which the catch below absorbs.
                            if (progress > 0) {
                                // The rounded percentage is handed to a runnable that runs 300 ms
                                // later on the main thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new ProgressRunnable(progress, 3, sessionsTrainingFragment), 300L);
                            }
                        }
                    } catch (Exception unused) {
                    }
                    SessionsTrainingBinding sessionsTrainingBinding4 = sessionsTrainingFragment.binding;
                    if (sessionsTrainingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fade-in runs after the try block, so it still happens when the progress
                    // step throws.
                    AnimationHelper.animate(sessionsTrainingBinding4.recyclerTrainingSessions, "binding.recyclerTrainingSessions", R.anim.anim_fade_in, 0);
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    // The generic error message is shown with the fragment's context; it appears
                    // only when the resume was null.
                    Toast.makeText(sessionsTrainingFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) target;
                String observation = (String) obj;
                Intrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
                // No edit state means no series is being edited, and the new observation is
                // dropped.
                SeriesEditState seriesEditState = workoutDetailsFragment.seriesEditState;
                if (seriesEditState != null) {
                    EditSerieData editSerieData = seriesEditState.editSerieData;
                    if (editSerieData != null) {
                        // The observation, which may be null, is written into the edit data before
                        // the row is refreshed.
                        editSerieData.setObservation(observation);
                    }
                    SeriesRecyclerHolder seriesRecyclerHolder = seriesEditState.holder;
                    if (seriesRecyclerHolder != null) {
                        // The holder gets a flag that is true only for a non-null observation,
                        // applied 500 ms later on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new ObservationRunnable(2, seriesRecyclerHolder, observation != null), 500L);
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Object target = this.target;
        // Shared null or Unit marker that steers the fallback in kinds 4, 5 and the default
        // branch.
        Unit handled = null;
        switch (this.kind) {
            case 3:
                BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) target;
                com.journeyapps.barcodescanner.ScanIntentResult scanResult = (com.journeyapps.barcodescanner.ScanIntentResult) obj;
                Intrinsics.checkNotNullParameter(bookingWorkoutActivity, "this$0");
                Intrinsics.checkNotNullParameter(scanResult, "result");
                String contents = scanResult.getContents();
                // Null, empty or whitespace-only scan contents are ignored and nothing reaches the
                // view model.
                if (contents != null && !kotlin.text.StringsKt.isBlank(contents)) {
                    BookingWorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(contents, "result.contents");
                    viewModel.getClass();
                    viewModel.onScanResult(contents);
                }
                return;
            case 4:
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) target;
                WorkoutExerciseItem workoutExerciseItem = (WorkoutExerciseItem) obj;
                Intrinsics.checkNotNullParameter(createWorkoutActivity, "this$0");
                if (workoutExerciseItem != null) {
                    // The exercise chosen for replacement before the picker opened; without one
                    // the picked item is discarded.
                    WorkoutExerciseItem selectedExercise = createWorkoutActivity.selectedExercise;
                    if (selectedExercise != null) {
                        WorkoutSuperSerieItem workoutSuperSerieItem = createWorkoutActivity.selectedSuperSerie;
                        // With a super serie selected the item joins it. Otherwise handled stays null
                        // and the plain add routine runs with the selected exercise.
                        if (workoutSuperSerieItem != null) {
                            CreateWorkoutViewModel viewModel = createWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            // The replacement happens inside the selected super serie, and handled
                            // becomes Unit so the plain replace below is skipped.
                            viewModel.replaceInSuperSerie(workoutSuperSerieItem, selectedExercise, workoutExerciseItem);
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            CreateWorkoutViewModel viewModel = createWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            viewModel.replaceExercise(selectedExercise, workoutExerciseItem);
                        }
                    }
                }
                // The selection is cleared on every path, including a null pick, so a later result
                // cannot reuse a stale exercise or super serie.
                createWorkoutActivity.selectedExercise = null;
                createWorkoutActivity.selectedSuperSerie = null;
                return;
            case 5:
                SaveWorkoutSessionActivity saveWorkoutSessionActivity = (SaveWorkoutSessionActivity) target;
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(saveWorkoutSessionActivity, "this$0");
                // A null URI means the image was rejected. It leaves handled null and shows the
                // too-big toast.
                if (uri != null) {
                    // A URI whose string is CLOSE_VIEW uploads nothing, but handled is still set,
                    // so no toast appears.
                    if (!Intrinsics.areEqual(uri.toString(), "CLOSE_VIEW")) {
                        // The photo view model comes from the activity's lazy holder, and the
                        // upload is passed the activity's photo actions with the URI.
                        PhotoViewModel photoViewModel = (PhotoViewModel) saveWorkoutSessionActivity.photoViewModel.getValue();
                        PhotoActions photoActions = saveWorkoutSessionActivity.photoActions;
                        // photoActions must be initialized before a photo result arrives, or this
                        // throws.
                        if (photoActions == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoActions");
                            throw null;
                        }
                        photoViewModel.getClass();
                        photoViewModel.uploadPhoto(photoActions, uri);
                    }
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    Toast.makeText(saveWorkoutSessionActivity, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show();
                }
                return;
            // Any kind other than 3, 4 or 5 lands here and mirrors kind 4 for the see-workout
            // screen.
            default:
                SeeWorkoutActivity seeWorkoutActivity = (SeeWorkoutActivity) target;
                WorkoutExerciseItem seePicked = (WorkoutExerciseItem) obj;
                Intrinsics.checkNotNullParameter(seeWorkoutActivity, "this$0");
                if (seePicked != null) {
                    WorkoutExerciseItem seeSelected = seeWorkoutActivity.selectedExercise;
                    if (seeSelected != null) {
                        WorkoutSuperSerieItem seeSuperSerie = seeWorkoutActivity.selectedSuperSerie;
                        if (seeSuperSerie != null) {
                            SeeWorkoutViewModel seeViewModel = seeWorkoutActivity.getViewModel();
                            seeViewModel.getClass();
                            seeViewModel.replaceInSuperSerie(seeSuperSerie, seeSelected, seePicked);
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            SeeWorkoutViewModel seeViewModel = seeWorkoutActivity.getViewModel();
                            seeViewModel.getClass();
                            seeViewModel.replaceExercise(seeSelected, seePicked);
                        }
                    }
                }
                // As in kind 4, both selection fields are cleared whatever the result was.
                seeWorkoutActivity.selectedExercise = null;
                seeWorkoutActivity.selectedSuperSerie = null;
                return;
        }
    }

    /**
     * Cancels the Job held in target with a null cause, so the coroutine library uses its default
     * cancellation exception.
     */
    public final void cancel() {
        // target must be a Job, and any other object fails the cast.
        ((Job) this.target).cancel(null);
    }

    /**
     * Handles a swipe-to-refresh gesture for a workout fragment, whatever kind holds.
     */
    @Override
    public final void onRefresh() {
        WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
        Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
        WorkoutViewModel viewModel = workoutFragment.getViewModel();
        // Both ids are read from the fragment's navigation arguments on each refresh.
        int workoutId = workoutFragment.getNavArgs().getIdWorkoutHeader();
        int sessionId = workoutFragment.getNavArgs().getIdMember();
        // The item list is emptied before the session is requested again with the two ids.
        viewModel.items.clear();
        viewModel.loadSession(workoutId, sessionId);
    }
}
