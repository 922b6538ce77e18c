/*
 * Routes LiveData values and activity results to one of several screens, chosen by an integer kind
 * fixed at construction and a target cast to the screen type for that kind. onChanged handles
 * kinds 0 to 5 and sends every other kind to WorkoutDetailsFragment. onActivityResult handles
 * kinds 7 and 8 and sends every other kind to SaveWorkoutSessionActivity. Each branch casts both
 * the target and the incoming value without checking, so the kind must match the registered role
 * and the target type, or a ClassCastException is thrown. Branches mostly hide loading UI first,
 * then finish, navigate back, update a view model or report an error.
 */
package app.zalnerix.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import bs.PhotoActions;

import dialog.ConfirmationDialog;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;

import fs.BookingWorkoutViewModel;
import fs.PhotoViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ni.LoadingDialog;
import util.PermissionState;

import databinding.ActivityLogsBinding;
import databinding.ActivityLogsDetailsBinding;
import databinding.AddOrReplaceBinding;
import databinding.SelfTrainingSessionBinding;

import uq.WorkoutExerciseAdapter;

import sessionlist.SelfTrainingSessionAdapter;

import obsalin.ConfirmDialogListener;
import obsalin.SessionItemClickListener;

import errors.ErrorDialogHelper;

import kotlin.Unit;

import anim.AnimationHelper;

/**
 * Implements both callback interfaces so one class can be registered either way. Only the method
 * matching the kind makes sense: calling onActivityResult on a kind 3 instance falls to its
 * default branch and casts the target to SaveWorkoutSessionActivity.
 */
public final class ResultDispatcher implements Observer, ActivityResultCallback {
    /**
     * Selects the branch in both switch statements; any value not listed in a switch goes to that
     * switch's default branch.
     */
    private final int kind;
    /**
     * Screen that the chosen branch acts on, kept as a strong reference for as long as this
     * dispatcher is held.
     */
    private final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The observed value arrives as Object and each case casts it to the type it expects, such as
     * String, Boolean, RoutineSession or Exercise.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Stays null when the observed value could not be handled, which shows the error toast
        Unit handled = null;
        switch (this.kind) {
            case 0: {
                RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                String text = (String) obj;
                // Detach the watcher so setting the text does not trigger it
                TextView view = fragment.binding.textInput;
                TextWatcher textWatcher = fragment.textWatcher;
                view.removeTextChangedListener(textWatcher);
                fragment.binding.textInput.setText(text);
                // The same watcher instance is added back, so later edits by the user are still
                // reported to the fragment.
                fragment.binding.textInput.addTextChangedListener(textWatcher);
                return;
            }
            case 1: {
                RegisterActivityLogsInCalendarFragment fragment = (RegisterActivityLogsInCalendarFragment) this.target;
                Boolean result = (Boolean) obj;
                ActivityLogsBinding binding = fragment.binding;
                binding.progressLoading.setVisibility(View.GONE);
                // Unboxing happens here, so a null value throws instead of taking the error path.
                // A true value closes the host activity, and false shows the shared error dialog.
                if (result) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    fragment.binding.progressLoading.setVisibility(View.GONE);
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    ErrorDialogHelper.show(fragment.requireContext(), fragmentManager);
                }
                return;
            }
            case 2: {
                ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) this.target;
                // The observed value is ignored, so every emission shows the confirmation dialog
                // under the tag "CONFIRM_DIALOG_TAG".
                ConfirmationDialog.create(fragment.requireContext(), new ConfirmDialogListener(fragment))
                        .show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                // Posted to the main looper, so the runnable runs 500 ms later, after the dialog
                // transaction has been queued.
                new Handler(Looper.getMainLooper()).postDelayed(new HideLoadingRunnable(7, fragment), 500L);
                return;
            }
            case 3: {
                ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) this.target;
                RoutineSession session = (RoutineSession) obj;
                SelfTrainingSessionBinding binding = fragment.binding;
                binding.progressLoading.setVisibility(View.GONE);
                // A null session is the failure case: the progress bar is already hidden, handled
                // stays null and the toast below appears.
                if (session != null) {
                    // Built from a click listener bound to this fragment and session, the session
                    // itself, and the current value of state.data, which is null if that LiveData
                    // has never been set.
                    SelfTrainingSessionAdapter adapter = new SelfTrainingSessionAdapter(
                            new SessionItemClickListener(fragment, session), session,
                            fragment.getViewModel().state.data.getValue());
                    fragment.binding.recyclerObsaLinContent.setAdapter(adapter);
                    View view = fragment.binding.layoutButtonAssignRoutine;
                    // The bottom-up animation starts before the button layout becomes visible, so
                    // it plays as the view appears.
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_bottom_up));
                    view.setVisibility(View.VISIBLE);
                    AnimationHelper.animate(fragment.binding.recyclerObsaLinContent,
                            "binding.recyclerObsaLinContent", R.anim.anim_fade_in, 0);
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                AddOrReplaceExerciseDetailFragment fragment = (AddOrReplaceExerciseDetailFragment) this.target;
                Boolean result = (Boolean) obj;
                AddOrReplaceBinding binding = fragment.binding;
                binding.progressLoading.setVisibility(View.GONE);
                // A null result skips both branches and ends with the toast. False shows the error
                // dialog with no toast.
                if (result != null) {
                    // If the activity is already detached, handled stays null, so the generic error
                    // toast is shown even for a true result.
                    if (result) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            handled = Unit.INSTANCE;
                        }
                    } else {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        ErrorDialogHelper.show(fragment.requireContext(), fragmentManager);
                        handled = Unit.INSTANCE;
                    }
                }
                if (handled == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                Exercise exercise = (Exercise) obj;
                LoadingDialog loadingUtil = fragment.loadingUtil;
                // Dismissed before the null check so the loading dialog closes on success and on
                // failure alike.
                loadingUtil.dismiss();
                if (exercise != null) {
                    WorkoutExerciseAdapter exerciseAdapter = fragment.exerciseAdapter;
                    // With no adapter yet, the exercise is not added to any list, but it still
                    // counts as handled, so no toast is shown.
                    if (exerciseAdapter != null) {
                        exerciseAdapter.addExercise(exercise);
                    }
                    // Only outside edit mode is the runnable posted, 300 ms later on the main
                    // thread, after the current message has finished.
                    if (!fragment.getViewModel().isEditMode()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToAddedExerciseRunnable(9, fragment), 300L);
                    }
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Reached for every kind other than 0 to 5, including kinds meant for
                // onActivityResult.
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                Boolean result = (Boolean) obj;
                // A null result throws NullPointerException on unboxing inside this try, and the
                // catch turns it into the same generic toast as a false result.
                try {
                    if (result) {
                        LoadingDialog loadingUtil = fragment.loadingUtil;
                        // The loading dialog may be null here, unlike in case 5 where it is
                        // dismissed unchecked.
                        if (loadingUtil != null) {
                            loadingUtil.dismiss();
                        }
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Cases 7 and 8 receive an ActivityResult, and the default branch receives the permission map
     * from a multiple-permission request.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 7: {
                BookingWorkoutActivity activity = (BookingWorkoutActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Only RESULT_OK with a WorkoutDataDto under "WORKOUT_SCREEN" reaches the view
                // model. A cancelled result, a missing intent or a missing extra is dropped
                // without feedback.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    WorkoutDataDto workoutData;
                    if (data != null) {
                        workoutData = (WorkoutDataDto) data.getParcelableExtra("WORKOUT_SCREEN");
                    } else {
                        workoutData = null;
                    }
                    if (workoutData != null) {
                        BookingWorkoutViewModel viewModel = activity.getViewModel();
                        viewModel.onWorkoutResult(workoutData);
                    }
                }
                return;
            }
            case 8: {
                // The result is ignored, so the activity finishes whatever result code came back.
                Activity activity = (CreateWorkoutActivity) this.target;
                activity.finish();
                return;
            }
            default: {
                SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity) this.target;
                // Maps each requested permission name to whether it was granted.
                Map grantResults = (Map) obj;
                // Collect the permissions that were not granted
                Map denied = new LinkedHashMap<>();
                // Only whether any entry is false matters. For example, {CAMERA=true,
                // READ_MEDIA_IMAGES=false} leaves one entry in denied, so allGranted is false.
                for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                    if (!(Boolean) entry.getValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                // An empty result map also counts as all granted, because nothing is denied.
                boolean allGranted = denied.isEmpty();
                ViewModelLazy viewModelLazy = activity.photoViewModel;
                if (allGranted) {
                    ((PhotoViewModel) viewModelLazy.getValue()).updatePermissionState(PermissionState.PERMISSIONS_NOT_CONSULTED);
                    if (activity.photoActions == PhotoActions.TakePhotoAction) {
                        // A new image file is created and its content URI is stored on the
                        // activity before that URI is passed to the camera launcher.
                        Uri uri = activity.photoUri = PhotoFiles.contentUriOf(activity, PhotoFiles.createImageFile(activity));
                        activity.takePictureLauncher.launch(uri);
                    } else {
                        // Any action other than TakePhotoAction launches the image picker with
                        // input 0.
                        activity.pickImageLauncher.launch(0);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                        : "android.permission.READ_EXTERNAL_STORAGE")
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                    ((PhotoViewModel) viewModelLazy.getValue()).updatePermissionState(PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED);
                } else {
                    ((PhotoViewModel) viewModelLazy.getValue()).updatePermissionState(PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT);
                }
                return;
            }
        }
    }
}
