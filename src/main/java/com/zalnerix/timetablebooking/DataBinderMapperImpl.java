/*
 * Maps this module's eleven layout resources to their binding classes, so that an inflated root
 * view can be turned into the right binding object. getDataBinder turns an R.layout id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one tag string expected for that layout, and either constructs the binding or throws.
 * getLayoutId works the other way, from a tag string back to an R.layout id, through the map in
 * InnerLayoutIdLookup. collectDependencies returns the mappers of the other packages this one is
 * listed with.
 */
package com.zalnerix.timetablebooking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timetablebinding.DialogWaitingListOptionsFragmentBinding;
import timetablebinding.DialogFragmentScheduleDescriptionBinding;
import timetablebinding.FragmentMainTimetableBookingBinding;
import timetablebinding.FragmentMyReservationsBinding;
import timetablebinding.FragmentTimetableBookingBinding;
import timetablebinding.ItemBookingDetailBinding;
import timetablebinding.ItemBookingDetailButtonBinding;
import timetablebinding.ItemBookingDetailFavoritesBinding;
import timetablebinding.ItemDateMyReservationBinding;
import timetablebinding.ItemSeachActivitiesBinding;
import timetablebinding.LayoutHeaderTimetableBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 11 with no gaps or repeats, and 0 is never used. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION = 1;

  private static final int LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTMAINTIMETABLEBOOKING = 3;

  private static final int LAYOUT_FRAGMENTMYRESERVATIONS = 4;

  private static final int LAYOUT_FRAGMENTTIMETABLEBOOKING = 5;

  private static final int LAYOUT_ITEMBOOKINGDETAIL = 6;

  private static final int LAYOUT_ITEMBOOKINGDETAILBUTTON = 7;

  private static final int LAYOUT_ITEMBOOKINGDETAILFAVORITES = 8;

  private static final int LAYOUT_ITEMDATEMYRESERVATION = 9;

  private static final int LAYOUT_ITEMSEACHACTIVITIES = 10;

  private static final int LAYOUT_LAYOUTHEADERTIMETABLE = 11;

  /**
   * Keyed by R.layout id, valued by the local ids above; its capacity of 11 matches the eleven
   * puts below. Each value also needs a case in the switch of getDataBinder, or that layout would
   * drop out of the switch and yield null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_schedule_description, LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_list_options_fragment, LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_timetable_booking, LAYOUT_FRAGMENTMAINTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reservations, LAYOUT_FRAGMENTMYRESERVATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_booking, LAYOUT_FRAGMENTTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail, LAYOUT_ITEMBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_button, LAYOUT_ITEMBOOKINGDETAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_favorites, LAYOUT_ITEMBOOKINGDETAILFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_my_reservation, LAYOUT_ITEMDATEMYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_activities, LAYOUT_ITEMSEACHACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_timetable, LAYOUT_LAYOUTHEADERTIMETABLE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_booking_detail gives 6, while a layout id from another module gives
    // 0. In that case the method returns null without touching the view, so an untagged view is
    // only an error for this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here. A null tag then fails at once
      // with a RuntimeException, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION: {
          // The literal is on the left of equals, so a tag that is not a String, or a String
          // naming another layout, fails the test and reaches the throw below rather than raising
          // a ClassCastException.
          if ("layout/dialog_fragment_schedule_description_0".equals(tag)) {
            return new DialogFragmentScheduleDescriptionBinding(component, view);
          }
          // Every case either returns or throws, so no case can fall through into the next one.
          throw new IllegalArgumentException("The tag for dialog_fragment_schedule_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT: {
          if ("layout/dialog_waiting_list_options_fragment_0".equals(tag)) {
            return new DialogWaitingListOptionsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_list_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTIMETABLEBOOKING: {
          if ("layout/fragment_main_timetable_booking_0".equals(tag)) {
            return new FragmentMainTimetableBookingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRESERVATIONS: {
          if ("layout/fragment_my_reservations_0".equals(tag)) {
            return new FragmentMyReservationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reservations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLEBOOKING: {
          if ("layout/fragment_timetable_booking_0".equals(tag)) {
            return new FragmentTimetableBookingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAIL: {
          if ("layout/item_booking_detail_0".equals(tag)) {
            return new ItemBookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILBUTTON: {
          if ("layout/item_booking_detail_button_0".equals(tag)) {
            return new ItemBookingDetailButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILFAVORITES: {
          if ("layout/item_booking_detail_favorites_0".equals(tag)) {
            return new ItemBookingDetailFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEMYRESERVATION: {
          if ("layout/item_date_my_reservation_0".equals(tag)) {
            return new ItemDateMyReservationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_my_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHACTIVITIES: {
          if ("layout/item_seach_activities_0".equals(tag)) {
            return new ItemSeachActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERTIMETABLE: {
          if ("layout/layout_header_timetable_0".equals(tag)) {
            return new LayoutHeaderTimetableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_timetable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id has no
    // matching case.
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
      // Only the first view's tag is checked here. Whether the id belongs here or not, this
      // overload ends by returning null unless the null-tag check throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new mapper instances on every call; the capacity of 10 matches the ten
    // entries added. Compared with the training mapper's list, this one includes the qr and wallet
    // mappers and leaves out the workout one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys is what initializes InnerLayoutIdLookup, so its map is built on the
    // first tag lookup. Example: "layout/fragment_my_reservations_0" gives
    // R.layout.fragment_my_reservations.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * Each key is the exact tag accepted for that layout in getDataBinder, mapped to the same
   * R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 11 becomes a table of 16 with
     * a resize threshold of 12, so the eleven entries fit without growing the table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dialog_fragment_schedule_description_0", com.proyecto.fit.tgcustom.R.layout.dialog_fragment_schedule_description);
      sKeys.put("layout/dialog_waiting_list_options_fragment_0", com.proyecto.fit.tgcustom.R.layout.dialog_waiting_list_options_fragment);
      sKeys.put("layout/fragment_main_timetable_booking_0", com.proyecto.fit.tgcustom.R.layout.fragment_main_timetable_booking);
      sKeys.put("layout/fragment_my_reservations_0", com.proyecto.fit.tgcustom.R.layout.fragment_my_reservations);
      sKeys.put("layout/fragment_timetable_booking_0", com.proyecto.fit.tgcustom.R.layout.fragment_timetable_booking);
      sKeys.put("layout/item_booking_detail_0", com.proyecto.fit.tgcustom.R.layout.item_booking_detail);
      sKeys.put("layout/item_booking_detail_button_0", com.proyecto.fit.tgcustom.R.layout.item_booking_detail_button);
      sKeys.put("layout/item_booking_detail_favorites_0", com.proyecto.fit.tgcustom.R.layout.item_booking_detail_favorites);
      sKeys.put("layout/item_date_my_reservation_0", com.proyecto.fit.tgcustom.R.layout.item_date_my_reservation);
      sKeys.put("layout/item_seach_activities_0", com.proyecto.fit.tgcustom.R.layout.item_seach_activities);
      sKeys.put("layout/layout_header_timetable_0", com.proyecto.fit.tgcustom.R.layout.layout_header_timetable);
    }
  }
}
