/*
 * Routes several unrelated callbacks through one class: an androidx Observer, an activity-result
 * callback and an OkHttp event-listener factory. Each one takes its behaviour from the integer
 * kind fixed at construction and acts on the target object. onChanged branches on kinds 0 to 3,
 * and every other kind falls to a workout-details handler. onActivityResult branches on 5 to 7,
 * and every other kind falls to a see-workout handler, while create ignores kind. Each branch
 * casts target and the incoming value to its own expected types, so kind, target class and the
 * method invoked must agree or a ClassCastException follows.
 */
package app.zalnerix.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import fs.BookingWorkoutViewModel;
import fs.CreateWorkoutViewModel;
import fs.SeeWorkoutViewModel;

import kotlin.Unit;
import ni.IntentExtras;
import ni.LoadingDialog;
import uq.SeriesEditState;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * A single callback object that runs one of several observer, activity-result and
 * event-listener-factory callbacks, chosen by {@code kind}, on {@code target}.
 */
public final class CallbackDispatcher implements Observer, ActivityResultCallback, EventListener.Factory {
    /**
     * The object each callback works on; every branch casts it to its own type (a fragment, an
     * activity, or an EventListener for create), so its runtime class must match the kind it was
     * paired with.
     */
    public final Object target;

    /**
     * Selects the branch. In onChanged any value outside 0 to 3 reaches the default branch, so
     * kind 4 and kind 42 both act on a WorkoutDetailsFragment. In onActivityResult any value
     * outside 5 to 7 casts target to SeeWorkoutActivity.
     */
    public final int kind;

    /**
     * Stores both values without checks; a mismatched kind and target only shows up as a failed
     * cast when a callback fires.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the same target listener for every call passed in, ignoring both the call argument
     * and kind, so one EventListener instance receives the events of all calls this factory
     * serves.
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * Turns an observed value into fragment UI updates; in every branch a null value is treated as
     * a failed load and ends in a generic error toast.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Boolean data = (Boolean) value;
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) this.target;
                // Kotlin runtime check: a null target throws here before any UI work.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // result stays null exactly on the paths that need the fallback below: a null
                // value, or true while getActivity() returns null because the fragment is
                // detached.
                Unit result = null;
                if (data != null) {
                    if (data) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            result = Unit.INSTANCE;
                        }
                    } else {
                        // For false, loading is hidden and an error dialog is shown on the child
                        // fragment manager; result is then set, so the toast below is not shown as
                        // well.
                        fragment.hideLoading();
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                        Context context = fragment.requireContext();
                        errors.ErrorDialogHelper.show(context, fragmentManager);
                        result = Unit.INSTANCE;
                    }
                }
                // Fallback for null input or a detached fragment: hide loading and show a short
                // generic error toast.
                if (result == null) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ElementsToAddOrReplace elements = (ElementsToAddOrReplace) value;
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Notifies the existing list adapter over positions 1 to getItemCount() before the new data
                // is applied, even when elements is null.
                uq.ElementListAdapter listAdapter = fragment.listAdapter;
                if (listAdapter != null) {
                    int itemCount = listAdapter.getItemCount();
                    listAdapter.notifyItemRangeChanged(1, itemCount);
                }
                Unit result = null;
                if (elements != null) {

                    // Chooses between the flat list adapter and the grouped adapter. Because &&
                    // binds tighter than ||, the test reads as filter type 5, 6 or 7, or filter
                    // type 0 together with a sub-filter other than -1. For example, type 0 with
                    // sub-filter 3 takes the list path, while type 0 with sub-filter -1, or type
                    // 2, takes the grouped path.
                    boolean isTypeFilterFav = false;
                    if (elements.getFilterExerciseControl().getFilterType() == 5 ||
                            elements.getFilterExerciseControl().getFilterType() == 6 ||
                            elements.getFilterExerciseControl().getFilterType() == 7 ||
                            elements.getFilterExerciseControl().getFilterType() == 0 &&
                                    elements.getFilterExerciseControl().getSubFilterId() != -1) {
                        isTypeFilterFav = true;
                    }
                    if (isTypeFilterFav) {
                        nq.AddOrReplaceExerciseBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // If the RecyclerView currently shows something other than a list adapter,
                        // such as a grouped adapter set by an earlier value, the cached list
                        // adapter is dropped so that a fresh one is built rather than updating one
                        // that is off screen.
                        if (!(binding.recyclerView.getAdapter() instanceof uq.ElementListAdapter)) {
                            fragment.listAdapter = null;
                        }
                        // A NullPointerException during reuse or rebuild is not rethrown; it is
                        // reported to analytics and the method still goes on to refresh and hide
                        // loading.
                        try {
                            uq.ElementListAdapter currentListAdapter = fragment.listAdapter;
                            Unit updated;
                            if (currentListAdapter == null) {
                                updated = null;
                            } else {
                                // Reuse path: the listener is told whether the selection is empty
                                // (selected count 0) and is refreshed, then rows are redrawn from
                                // position 1; elements itself is not passed to the existing
                                // adapter here.
                                ar.SelectionListener listener = currentListAdapter.listener;
                                if (listener != null) {
                                    listener.setEmpty(currentListAdapter.getSelectedCount() == 0);
                                }
                                ar.SelectionListener listener2 = currentListAdapter.listener;
                                if (listener2 != null) {
                                    listener2.refresh();
                                }
                                int itemCount = currentListAdapter.getItemCount();
                                currentListAdapter.notifyItemRangeChanged(1, itemCount);
                                updated = Unit.INSTANCE;
                            }
                            // With no adapter to reuse, a new one is built from the navigation
                            // argument, elements, the child fragment manager, the fragment and a
                            // preference value read through the view model's repository. It is
                            // then cached on the fragment and attached to the RecyclerView.
                            if (updated == null) {
                                int navigation = fragment.getArgs().navigation;
                                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                                int safeNavigation = fragment.getViewModel().repository.preferences.getValue();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                                uq.ElementListAdapter newListAdapter = new uq.ElementListAdapter(navigation, elements, fragmentManager, fragment, safeNavigation);
                                fragment.listAdapter = newListAdapter;
                                nq.AddOrReplaceExerciseBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.recyclerView.setAdapter(newListAdapter);
                            }
                        } catch (NullPointerException error) {
                            // The analytics bundle carries the navigation argument and the whole
                            // elements object as Gson JSON strings; the event name is the
                            // exception's toString().
                            Bundle bundle = new Bundle();
                            String navigationJson = new Gson().toJson(Integer.valueOf(fragment.getArgs().navigation));
                            bundle.putString("ARGUMENTS_NAVIGATION", navigationJson);

                            String elementsJson = new Gson().toJson(elements);
                            bundle.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE", elementsJson);

                            Context context = fragment.requireContext();
                            String event = error.toString();
                            Intrinsics.checkNotNullParameter(event, "event");
                            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
                        }
                    } else {
                        nq.AddOrReplaceExerciseBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same rule on the grouped path: a cached group adapter is kept only while
                        // it is the one attached to the RecyclerView.
                        if (!(binding3.recyclerView.getAdapter() instanceof uq.ElementGroupAdapter)) {
                            fragment.groupAdapter = null;
                        }
                        uq.ElementGroupAdapter groupAdapter = fragment.groupAdapter;
                        if (groupAdapter == null) {
                            result = null;
                        } else {
                            // Group reuse asks isSelectionEmpty() instead of counting selected
                            // items, and redraws with notifyDataSetChanged() instead of a range.
                            ar.SelectionListener listener3 = groupAdapter.listener;
                            if (listener3 != null) {
                                listener3.setEmpty(groupAdapter.isSelectionEmpty());
                            }
                            ar.SelectionListener listener4 = groupAdapter.listener;
                            if (listener4 != null) {
                                listener4.refresh();
                            }
                            groupAdapter.notifyDataSetChanged();
                            result = Unit.INSTANCE;
                        }
                        // Here result only tells whether a group adapter was reused; it is
                        // overwritten unconditionally below.
                        if (result == null) {
                            int navigation = fragment.getArgs().navigation;
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            int safeNavigation = fragment.getViewModel().repository.preferences.getValue();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                            uq.ElementGroupAdapter newGroupAdapter = new uq.ElementGroupAdapter(navigation, elements, fragmentManager, fragment, safeNavigation);
                            fragment.groupAdapter = newGroupAdapter;
                            nq.AddOrReplaceExerciseBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.recyclerView.setAdapter(newGroupAdapter);
                        }
                    }
                    // Any non-null elements counts as success, whichever adapter path ran and even
                    // if the NullPointerException was caught, so the long toast below appears only
                    // for null elements.
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                // Runs for every value, null included, after any adapter work.
                fragment.refresh();
                fragment.hideLoading();
                return;
            }
            case 2: {
                HistoricalSessionsList sessions = (HistoricalSessionsList) value;
                HistoricalSessionsFragment fragment = (HistoricalSessionsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Unit result = null;
                // Three outcomes: null shows the toast; a non-empty list hides the loading view
                // and installs an adapter; an empty list hides loading and the list, shows the
                // empty view and titles it with the exercise name from the args.
                if (sessions != null) {
                    if (!sessions.isEmpty()) {
                        // binding is read and checked again before each use; an uninitialized
                        // binding throws UninitializedPropertyAccessException instead of being
                        // skipped.
                        nq.HistoricalSessionsBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.loadingView.setVisibility(View.GONE);
                        nq.HistoricalSessionsBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.sessionsList.setHasFixedSize(true);
                        // Without a context the list is given a null adapter rather than a new
                        // one, and the branch still counts as success.
                        Context context = fragment.getContext();
                        uq.HistoricalSessionsAdapter adapter;
                        if (context != null) {
                            RegionalConfigurationDataSettings settings = fragment.getViewModel().settings.getRegionalConfiguration();
                            Exercise exercise = fragment.getArgs().exercise;
                            HistoricalSessionListener listener = new HistoricalSessionListener(fragment);
                            TimeZoneData timeZone = fragment.getViewModel().settings.getTimeZone();
                            nq.HistoricalSessionsBinding bindingForMode = fragment.binding;
                            if (bindingForMode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The adapter's display mode comes from the binding, not from the
                            // navigation args.
                            int displayMode = bindingForMode.displayMode;
                            adapter = new uq.HistoricalSessionsAdapter(context, sessions, settings, exercise, listener, timeZone, displayMode);
                        } else {
                            adapter = null;
                        }
                        nq.HistoricalSessionsBinding binding7 = fragment.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.sessionsList.setAdapter(adapter);
                    } else {
                        nq.HistoricalSessionsBinding binding8 = fragment.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.loadingView.setVisibility(View.GONE);
                        nq.HistoricalSessionsBinding binding9 = fragment.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding9.sessionsList.setVisibility(View.GONE);
                        nq.HistoricalSessionsBinding binding10 = fragment.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.emptyView.setVisibility(View.VISIBLE);
                        nq.HistoricalSessionsBinding binding11 = fragment.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding11.exerciseNameText.setText(fragment.getArgs().exercise.getExercise());
                    }
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                Exercise exercise = (Exercise) value;
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // loadingUtil must be initialized before a value arrives or this throws; the
                // dialog is dismissed before the value is checked, so it closes on success and
                // failure alike.
                LoadingDialog loadingDialog = fragment.loadingUtil;
                if (loadingDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                loadingDialog.dismiss();
                Unit result = null;
                // Success needs both a non-null exercise and an existing exerciseAdapter; if
                // either is missing the toast appears, built with getContext() rather than
                // requireContext().
                if (exercise != null) {
                    uq.WorkoutExerciseAdapter exerciseAdapter = fragment.exerciseAdapter;
                    if (exerciseAdapter != null) {
                        exerciseAdapter.setExercise(exercise);
                        result = Unit.INSTANCE;
                    }
                }
                if (result == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Integer id = (Integer) value;
                boolean itemsEmpty = true;
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike the exercise branch, a missing loading dialog is tolerated here.
                LoadingDialog loadingDialog = fragment.loadingUtil;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Unit result = null;
                // The toast appears when the id or seriesEditState is null; a non-empty items
                // array still counts as success even though no name is updated.
                if (id != null) {
                    int executionId = id.intValue();
                    SeriesEditState seriesEditState = fragment.seriesEditState;
                    if (seriesEditState != null) {
                        // itemsEmpty stays true only when the args' items array is empty; otherwise the
                        // execution name is not updated, and no toast is shown either.
                        if (!(fragment.getArgs().items.length == 0)) itemsEmpty = false;
                        if (itemsEmpty) {
                            Execution[] executions = seriesEditState.executions;
                            // Linear search for the first execution whose id equals the value.
                            // With execution ids 4, 7 and 9 and value 7, it stops at index 1 and
                            // copies that execution's name into exerciseDoneInfo. Value 8 runs
                            // past the end and throws NoSuchElementException, which is not caught
                            // here.
                            int index = 0;
                            while (true) {
                                if (index >= executions.length) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }
                                Execution execution = executions[index];
                                boolean matches = execution.getId() == executionId;
                                if (matches) {
                                    String executionName = execution.getName();
                                    seriesEditState.exerciseDoneInfo.setExecution(executionName);
                                    break;
                                }
                                index++;
                            }
                        }
                        result = Unit.INSTANCE;
                    }
                }
                if (result == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handles results of launched contracts: kinds 5, 6 and the default expect an ActivityResult,
     * while kind 7 expects a Boolean.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 5: {
                ActivityResult activityResult = (ActivityResult) result;
                BookingWorkoutActivity activity = (BookingWorkoutActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any result code other than RESULT_OK, a cancel for instance, is ignored without
                // feedback.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // A missing intent or a missing "SUPER_SERIE_ORDERED" extra also leads to no
                    // action.
                    WorkoutSuperSerieItem workoutSuperSerieItem = intent == null ? null : (WorkoutSuperSerieItem) intent.getParcelableExtra("SUPER_SERIE_ORDERED");
                    if (workoutSuperSerieItem != null) {
                        BookingWorkoutViewModel viewModel = activity.getViewModel();
                        // getClass() throws NullPointerException if getViewModel() returned null,
                        // so the handler below is never invoked on null.
                        viewModel.getClass();
                        viewModel.onSuperSerieResult(workoutSuperSerieItem);
                    }
                }
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) result;
                CreateWorkoutActivity activity = (CreateWorkoutActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // Reads the same "WORKOUT_SCREEN" key as the default branch, but through the
                    // IntentExtras helper with the expected class passed explicitly.
                    WorkoutDataDto workoutDataDto = intent == null ? null : (WorkoutDataDto) IntentExtras.getParcelableExtraCompat(intent, "WORKOUT_SCREEN", WorkoutDataDto.class);
                    if (workoutDataDto != null) {
                        CreateWorkoutViewModel viewModel = activity.getViewModel();
                        viewModel.getClass();
                        viewModel.onWorkoutResult(workoutDataDto);
                    }
                }
                return;
            }
            case 7: {
                // Unboxing below throws NullPointerException if a null Boolean is delivered.
                Boolean granted = (Boolean) result;
                SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When true, photoUri must already be set; with a null uri nothing is launched and
                // no error is shown, and false does nothing at all.
                if (granted.booleanValue()) {
                    Uri uri = activity.photoUri;
                    if (uri != null) {
                        activity.editPhotoLauncher.launch(new bj.UriAction(uri, 4));
                    }
                }
                return;
            }
            default: {
                // Every kind other than 5, 6 and 7 lands here, so target must be a
                // SeeWorkoutActivity. The flow matches kind 6, except that the extra is read with
                // getParcelableExtra directly.
                ActivityResult activityResult = (ActivityResult) result;
                SeeWorkoutActivity activity = (SeeWorkoutActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    WorkoutDataDto workoutDataDto = null;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        workoutDataDto = (WorkoutDataDto) intent.getParcelableExtra("WORKOUT_SCREEN");
                    }
                    if (workoutDataDto != null) {
                        SeeWorkoutViewModel viewModel = activity.getViewModel();
                        viewModel.getClass();
                        viewModel.onWorkoutResult(workoutDataDto);
                    }
                }
            }
        }
    }
}
