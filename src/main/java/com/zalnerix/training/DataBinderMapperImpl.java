/*
 * Maps this module's thirty-one layout resources to their binding classes, so that an inflated
 * root view can be turned into the right binding object. getDataBinder converts an R.layout id
 * into a local id from 1 to 31 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's
 * tag to equal the single tag string for that layout before constructing the binding, and throws
 * on a missing or mismatched tag. getLayoutId reverses the tag step, mapping a tag string to its
 * R.layout id through InnerLayoutIdLookup. Both tables are static and are filled in static
 * initializers, and collectDependencies returns the mappers of the other packages listed with this
 * one.
 */
package com.zalnerix.training;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import trainingbinding.ContentAddNewElementCustomBinding;
import trainingbinding.ContentAddOrReplaceExerciseHeaderBinding;
import trainingbinding.ContentWorkoutDetailsFooterBinding;
import trainingbinding.ContentWorkoutDetailsHeaderBinding;
import trainingbinding.DialogPercentLoadPickerBinding;
import trainingbinding.FragmentAddOrReplaceExerciseBinding;
import trainingbinding.FragmentAddOrReplaceExerciseDetailBinding;
import trainingbinding.FragmentAddOrReplaceSportActivityBinding;
import trainingbinding.FragmentHistoricalSessionsBinding;
import trainingbinding.FragmentRegisterSportActivityInCalendarBinding;
import trainingbinding.FragmentObsaLinBinding;
import trainingbinding.FragmentObsaLinContentListBinding;
import trainingbinding.FragmentObsaLinDeprecatedBinding;
import trainingbinding.FragmentSessionsTrainingBinding;
import trainingbinding.FragmentTabCalendarBinding;
import trainingbinding.FragmentTypeRegisterSportActivityBinding;
import trainingbinding.FragmentWorkoutBinding;
import trainingbinding.FragmentWorkoutDetailsBinding;
import trainingbinding.ItemAddOrReplaceActivityBinding;
import trainingbinding.ItemAddOrReplaceElementBinding;
import trainingbinding.ItemEditParametersBinding;
import trainingbinding.ItemOptionButtonOnlyTextCustomBinding;
import trainingbinding.ItemOptionButtonWithTextCustomBinding;
import trainingbinding.ItemSportOrActivityBinding;
import trainingbinding.ItemUnitTrainingExerciseBinding;
import trainingbinding.ItemviewCalendarBinding;
import trainingbinding.ItemviewContentSessionHistoryBinding;
import trainingbinding.ItemviewContentWorkoutsCalendarBinding;
import trainingbinding.ItemviewEditSerieBinding;
import trainingbinding.LayoutCalendarBinding;
import trainingbinding.SnackbarTrainingProgressBinding;

/**
 * Every method reads only the static tables, so all instances share the same lookup state and
 * behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 31 with no gaps or repeats, so the switch in getDataBinder has exactly
   * one case per id. 0 is never used, because SparseIntArray.get returns 0 for a missing key, and
   * that 0 means "not one of these layouts".
   */
  private static final int LAYOUT_CONTENTADDNEWELEMENTCUSTOM = 1;

  private static final int LAYOUT_CONTENTADDOREREPLACEEXERCISEHEADER = 2;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSFOOTER = 3;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSHEADER = 4;

  private static final int LAYOUT_DIALOGPERCENTLOADPICKER = 5;

  private static final int LAYOUT_FRAGMENTADDOREREPLACEEXERCISE = 6;

  private static final int LAYOUT_FRAGMENTADDOREREPLACEEXERCISEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTADDOREREPLACESPORTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTHISTORICALSESSIONS = 9;

  private static final int LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR = 10;

  /**
   * This id and the next two keep the fragment_self_training layout names. Their cases below,
   * however, build the FragmentObsaLin binding classes, so the constant follows the layout name
   * and not the class name.
   */
  private static final int LAYOUT_FRAGMENTSELFTRAINING = 11;

  private static final int LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST = 12;

  private static final int LAYOUT_FRAGMENTSELFTRAININGDEPRECATED = 13;

  private static final int LAYOUT_FRAGMENTSESSIONSTRAINING = 14;

  private static final int LAYOUT_FRAGMENTTABCALENDAR = 15;

  private static final int LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTWORKOUT = 17;

  private static final int LAYOUT_FRAGMENTWORKOUTDETAILS = 18;

  private static final int LAYOUT_ITEMADDOREREPLACEACTIVITY = 19;

  private static final int LAYOUT_ITEMADDOREREPLACEELEMENT = 20;

  private static final int LAYOUT_ITEMEDITPARAMETERS = 21;

  private static final int LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM = 22;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM = 23;

  private static final int LAYOUT_ITEMSPORTORACTIVITY = 24;

  private static final int LAYOUT_ITEMUNITTRAININGEXERCISE = 25;

  private static final int LAYOUT_ITEMVIEWCALENDAR = 26;

  private static final int LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY = 27;

  private static final int LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR = 28;

  private static final int LAYOUT_ITEMVIEWEDITSERIE = 29;

  private static final int LAYOUT_LAYOUTCALENDAR = 30;

  private static final int LAYOUT_SNACKBARTRAININGPROGRESS = 31;

  /**
   * Capacity 31 matches the thirty-one puts below. SparseIntArray keeps its keys sorted and finds
   * them by binary search, so a lookup takes at most about five comparisons here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // The order of the puts does not affect lookups, but each R.layout id must appear only once,
    // because a second put with the same key replaces the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_new_element_custom, LAYOUT_CONTENTADDNEWELEMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_or_replace_exercise_header, LAYOUT_CONTENTADDOREREPLACEEXERCISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_footer, LAYOUT_CONTENTWORKOUTDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_header, LAYOUT_CONTENTWORKOUTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_percent_load_picker, LAYOUT_DIALOGPERCENTLOADPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise, LAYOUT_FRAGMENTADDOREREPLACEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise_detail, LAYOUT_FRAGMENTADDOREREPLACEEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_sport_activity, LAYOUT_FRAGMENTADDOREREPLACESPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_sessions, LAYOUT_FRAGMENTHISTORICALSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_sport_activity_in_calendar, LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training, LAYOUT_FRAGMENTSELFTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_content_list, LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_deprecated, LAYOUT_FRAGMENTSELFTRAININGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions_training, LAYOUT_FRAGMENTSESSIONSTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_calendar, LAYOUT_FRAGMENTTABCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_register_sport_activity, LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout, LAYOUT_FRAGMENTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details, LAYOUT_FRAGMENTWORKOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_activity, LAYOUT_ITEMADDOREREPLACEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_element, LAYOUT_ITEMADDOREREPLACEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_parameters, LAYOUT_ITEMEDITPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_only_text_custom, LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_with_text_custom, LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_or_activity, LAYOUT_ITEMSPORTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_training_exercise, LAYOUT_ITEMUNITTRAININGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_calendar, LAYOUT_ITEMVIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_session_history, LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_workouts_calendar, LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_edit_serie, LAYOUT_ITEMVIEWEDITSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_training_progress, LAYOUT_SNACKBARTRAININGPROGRESS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_workout gives 17, so the expected tag is
    // "layout/fragment_workout_0" and the result is a FragmentWorkoutBinding. An id not in the
    // table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from outside this module skip the tag read entirely and end at the final return null, so
    // another mapper can be asked about them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only views that have no tag at all end here. A tag of the wrong value or type passes this
      // check and is rejected inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 31 local ids have a case, and each case either returns a binding or throws, so for a
      // known id the code never reaches the return null after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTADDNEWELEMENTCUSTOM: {
          // The match is exact equality with the literal on the left, so a tag that is not a
          // String simply compares unequal and leads to the throw below.
          if ("layout/content_add_new_element_custom_0".equals(tag)) {
            return new ContentAddNewElementCustomBinding(component, view);
          }
          // The message carries the received tag. For example, a view tagged
          // "layout/content_workout_details_header_0" passed with
          // R.layout.content_add_new_element_custom ends here and shows that other tag.
          throw new IllegalArgumentException("The tag for content_add_new_element_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDOREREPLACEEXERCISEHEADER: {
          if ("layout/content_add_or_replace_exercise_header_0".equals(tag)) {
            return new ContentAddOrReplaceExerciseHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_or_replace_exercise_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSFOOTER: {
          if ("layout/content_workout_details_footer_0".equals(tag)) {
            return new ContentWorkoutDetailsFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSHEADER: {
          if ("layout/content_workout_details_header_0".equals(tag)) {
            return new ContentWorkoutDetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERCENTLOADPICKER: {
          if ("layout/dialog_percent_load_picker_0".equals(tag)) {
            return new DialogPercentLoadPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_percent_load_picker is invalid. Received: " + tag);
        }
        // Because the test is exact equality, "layout/fragment_add_or_replace_exercise_detail_0"
        // does not satisfy this case even though it starts with the same text; that tag belongs
        // only to case 7.
        case  LAYOUT_FRAGMENTADDOREREPLACEEXERCISE: {
          if ("layout/fragment_add_or_replace_exercise_0".equals(tag)) {
            return new FragmentAddOrReplaceExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOREREPLACEEXERCISEDETAIL: {
          if ("layout/fragment_add_or_replace_exercise_detail_0".equals(tag)) {
            return new FragmentAddOrReplaceExerciseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise_detail is invalid. Received: " + tag);
        }
        // The layout id and the tag must name the same layout: passing
        // R.layout.fragment_add_or_replace_sport_activity with a view tagged for
        // fragment_add_or_replace_exercise throws here rather than building either binding.
        case  LAYOUT_FRAGMENTADDOREREPLACESPORTACTIVITY: {
          if ("layout/fragment_add_or_replace_sport_activity_0".equals(tag)) {
            return new FragmentAddOrReplaceSportActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_sport_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALSESSIONS: {
          if ("layout/fragment_historical_sessions_0".equals(tag)) {
            return new FragmentHistoricalSessionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR: {
          if ("layout/fragment_register_sport_activity_in_calendar_0".equals(tag)) {
            return new FragmentRegisterSportActivityInCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_sport_activity_in_calendar is invalid. Received: " + tag);
        }
        // Local id 11: the tag and the error message use the layout name fragment_self_training,
        // while the object built is a FragmentObsaLinBinding.
        case  LAYOUT_FRAGMENTSELFTRAINING: {
          if ("layout/fragment_self_training_0".equals(tag)) {
            return new FragmentObsaLinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training is invalid. Received: " + tag);
        }
        // Local id 12 pairs the fragment_self_training_content_list layout with
        // FragmentObsaLinContentListBinding; its tag differs from case 11 only by the added
        // suffix, which exact equality keeps apart.
        case  LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST: {
          if ("layout/fragment_self_training_content_list_0".equals(tag)) {
            return new FragmentObsaLinContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_content_list is invalid. Received: " + tag);
        }
        // Local id 13 still has a full tag check and binding, so this layout can be bound the same
        // way as the others while it remains in both tables.
        case  LAYOUT_FRAGMENTSELFTRAININGDEPRECATED: {
          if ("layout/fragment_self_training_deprecated_0".equals(tag)) {
            return new FragmentObsaLinDeprecatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_deprecated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSTRAINING: {
          if ("layout/fragment_sessions_training_0".equals(tag)) {
            return new FragmentSessionsTrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sessions_training is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCALENDAR: {
          if ("layout/fragment_tab_calendar_0".equals(tag)) {
            return new FragmentTabCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY: {
          if ("layout/fragment_type_register_sport_activity_0".equals(tag)) {
            return new FragmentTypeRegisterSportActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_register_sport_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUT: {
          if ("layout/fragment_workout_0".equals(tag)) {
            return new FragmentWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        // fragment_workout_details and fragment_workout (case 17) are separate entries with
        // separate ids; a view inflated from one cannot be bound through the other's id.
        case  LAYOUT_FRAGMENTWORKOUTDETAILS: {
          if ("layout/fragment_workout_details_0".equals(tag)) {
            return new FragmentWorkoutDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDOREREPLACEACTIVITY: {
          if ("layout/item_add_or_replace_activity_0".equals(tag)) {
            return new ItemAddOrReplaceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDOREREPLACEELEMENT: {
          if ("layout/item_add_or_replace_element_0".equals(tag)) {
            return new ItemAddOrReplaceElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPARAMETERS: {
          if ("layout/item_edit_parameters_0".equals(tag)) {
            return new ItemEditParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM: {
          if ("layout/item_option_button_only_text_custom_0".equals(tag)) {
            return new ItemOptionButtonOnlyTextCustomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_only_text_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM: {
          if ("layout/item_option_button_with_text_custom_0".equals(tag)) {
            return new ItemOptionButtonWithTextCustomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_with_text_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTORACTIVITY: {
          if ("layout/item_sport_or_activity_0".equals(tag)) {
            return new ItemSportOrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_or_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITTRAININGEXERCISE: {
          if ("layout/item_unit_training_exercise_0".equals(tag)) {
            return new ItemUnitTrainingExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_training_exercise is invalid. Received: " + tag);
        }
        // itemview_calendar (26), itemview_content_workouts_calendar (28) and layout_calendar (30)
        // are three distinct layouts, each with its own tag and binding class.
        case  LAYOUT_ITEMVIEWCALENDAR: {
          if ("layout/itemview_calendar_0".equals(tag)) {
            return new ItemviewCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY: {
          if ("layout/itemview_content_session_history_0".equals(tag)) {
            return new ItemviewContentSessionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_session_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR: {
          if ("layout/itemview_content_workouts_calendar_0".equals(tag)) {
            return new ItemviewContentWorkoutsCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_workouts_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWEDITSERIE: {
          if ("layout/itemview_edit_serie_0".equals(tag)) {
            return new ItemviewEditSerieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_edit_serie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALENDAR: {
          if ("layout/layout_calendar_0".equals(tag)) {
            return new LayoutCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
        }
        // Local id 31, the highest value in the table and the last case, matching the capacity of
        // 31 given to both lookup tables.
        case  LAYOUT_SNACKBARTRAININGPROGRESS: {
          if ("layout/snackbar_training_progress_0".equals(tag)) {
            return new SnackbarTrainingProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_training_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP or when a local id has no case
    // in the switch.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any table lookup or tag read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Apart from the null-tag throw, this overload
      // returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list of fresh mapper instances on each call, with its capacity of 9 matching the
    // nine entries. Compared with the timetable booking mapper's list, this one includes the
    // workout mapper and leaves out the qr and wallet ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, which is also the value SparseIntArray
    // uses for "missing" in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers initialization of InnerLayoutIdLookup, so the reverse map
    // is built on the first call here and not when this class loads. Example:
    // "layout/itemview_edit_serie_0" gives R.layout.itemview_edit_serie.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * Each key is the exact tag string accepted for its layout in getDataBinder, mapped to the same
   * R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs an entry here, a
   * local id, a put in that table and a switch case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 31 becomes a table of 32 with
     * a resize threshold of 24, so adding all 31 entries grows the table once while this class
     * initializes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/content_add_new_element_custom_0", com.proyecto.fit.tgcustom.R.layout.content_add_new_element_custom);
      sKeys.put("layout/content_add_or_replace_exercise_header_0", com.proyecto.fit.tgcustom.R.layout.content_add_or_replace_exercise_header);
      sKeys.put("layout/content_workout_details_footer_0", com.proyecto.fit.tgcustom.R.layout.content_workout_details_footer);
      sKeys.put("layout/content_workout_details_header_0", com.proyecto.fit.tgcustom.R.layout.content_workout_details_header);
      sKeys.put("layout/dialog_percent_load_picker_0", com.proyecto.fit.tgcustom.R.layout.dialog_percent_load_picker);
      sKeys.put("layout/fragment_add_or_replace_exercise_0", com.proyecto.fit.tgcustom.R.layout.fragment_add_or_replace_exercise);
      sKeys.put("layout/fragment_add_or_replace_exercise_detail_0", com.proyecto.fit.tgcustom.R.layout.fragment_add_or_replace_exercise_detail);
      sKeys.put("layout/fragment_add_or_replace_sport_activity_0", com.proyecto.fit.tgcustom.R.layout.fragment_add_or_replace_sport_activity);
      sKeys.put("layout/fragment_historical_sessions_0", com.proyecto.fit.tgcustom.R.layout.fragment_historical_sessions);
      sKeys.put("layout/fragment_register_sport_activity_in_calendar_0", com.proyecto.fit.tgcustom.R.layout.fragment_register_sport_activity_in_calendar);
      // The key uses the layout name fragment_self_training, the same string tested in case 11,
      // even though the binding built for it is FragmentObsaLinBinding.
      sKeys.put("layout/fragment_self_training_0", com.proyecto.fit.tgcustom.R.layout.fragment_self_training);
      sKeys.put("layout/fragment_self_training_content_list_0", com.proyecto.fit.tgcustom.R.layout.fragment_self_training_content_list);
      sKeys.put("layout/fragment_self_training_deprecated_0", com.proyecto.fit.tgcustom.R.layout.fragment_self_training_deprecated);
      sKeys.put("layout/fragment_sessions_training_0", com.proyecto.fit.tgcustom.R.layout.fragment_sessions_training);
      sKeys.put("layout/fragment_tab_calendar_0", com.proyecto.fit.tgcustom.R.layout.fragment_tab_calendar);
      sKeys.put("layout/fragment_type_register_sport_activity_0", com.proyecto.fit.tgcustom.R.layout.fragment_type_register_sport_activity);
      sKeys.put("layout/fragment_workout_0", com.proyecto.fit.tgcustom.R.layout.fragment_workout);
      sKeys.put("layout/fragment_workout_details_0", com.proyecto.fit.tgcustom.R.layout.fragment_workout_details);
      sKeys.put("layout/item_add_or_replace_activity_0", com.proyecto.fit.tgcustom.R.layout.item_add_or_replace_activity);
      sKeys.put("layout/item_add_or_replace_element_0", com.proyecto.fit.tgcustom.R.layout.item_add_or_replace_element);
      sKeys.put("layout/item_edit_parameters_0", com.proyecto.fit.tgcustom.R.layout.item_edit_parameters);
      sKeys.put("layout/item_option_button_only_text_custom_0", com.proyecto.fit.tgcustom.R.layout.item_option_button_only_text_custom);
      sKeys.put("layout/item_option_button_with_text_custom_0", com.proyecto.fit.tgcustom.R.layout.item_option_button_with_text_custom);
      sKeys.put("layout/item_sport_or_activity_0", com.proyecto.fit.tgcustom.R.layout.item_sport_or_activity);
      sKeys.put("layout/item_unit_training_exercise_0", com.proyecto.fit.tgcustom.R.layout.item_unit_training_exercise);
      sKeys.put("layout/itemview_calendar_0", com.proyecto.fit.tgcustom.R.layout.itemview_calendar);
      sKeys.put("layout/itemview_content_session_history_0", com.proyecto.fit.tgcustom.R.layout.itemview_content_session_history);
      sKeys.put("layout/itemview_content_workouts_calendar_0", com.proyecto.fit.tgcustom.R.layout.itemview_content_workouts_calendar);
      sKeys.put("layout/itemview_edit_serie_0", com.proyecto.fit.tgcustom.R.layout.itemview_edit_serie);
      sKeys.put("layout/layout_calendar_0", com.proyecto.fit.tgcustom.R.layout.layout_calendar);
      sKeys.put("layout/snackbar_training_progress_0", com.proyecto.fit.tgcustom.R.layout.snackbar_training_progress);
    }
  }
}
