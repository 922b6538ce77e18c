/*
 * Turns an inflated root view of one of three layouts into its binding class, and lists the other
 * mappers whose layouts the app also binds. getDataBinder looks the layout resource id up in
 * INDUCTIONLAYOUTTYPES, checks the view's tag against the expected "layout/<name>_0" string and
 * builds the matching binding. An id not in the table yields null rather than an error.
 * getLayoutId goes the other way, from a tag string to a layout id, through the
 * InnerLayoutIdLookup map. The tables must stay in step: each layout needs an index here, a case
 * in the switch and a tag entry in sKeys.
 */
package com.zalnerix.inductionassistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import inductionbinding.FragmentInductionAssistantListBinding;
import inductionbinding.FragmentInductionBookingDetailBinding;
import inductionbinding.SnackbarInductionAssistantProgressBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * the id is not one of these layouts.
   */
  public static final SparseIntArray INDUCTIONLAYOUTTYPES;

  // Maps layout resource ids to the local indices used when creating bindings.
  static {
    // Capacity 3 matches the three puts below, so the array never has to grow.
    INDUCTIONLAYOUTTYPES = new SparseIntArray(3);
    INDUCTIONLAYOUTTYPES.put(R.layout.fragment_induction_assistant_list, 1);
    INDUCTIONLAYOUTTYPES.put(R.layout.fragment_induction_booking_detail, 2);
    INDUCTIONLAYOUTTYPES.put(R.layout.snackbar_induction_assistant_progress, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the eleven mappers added; every call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.timetablebooking.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.fragment_induction_booking_detail gives 2, while an id of any layout not
    // listed gives 0 and falls through to the final return null.
    int localizedLayoutId = INDUCTIONLAYOUTTYPES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged view cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a non-String tag simply fails the match.
          // Example: the list layout's id with tag "layout/fragment_induction_booking_detail_0"
          // reaches the IllegalArgumentException below.
          if ("layout/fragment_induction_assistant_list_0".equals(tag)) {
            return new FragmentInductionAssistantListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_induction_assistant_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_induction_booking_detail_0".equals(tag)) {
            return new FragmentInductionBookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_induction_booking_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/snackbar_induction_assistant_progress_0".equals(tag)) {
            return new SnackbarInductionAssistantProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_induction_assistant_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No merged layouts here; only the tag of a known layout is validated.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload returns null on every path that does not throw; the empty check keeps views[0]
    // from being read out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INDUCTIONLAYOUTTYPES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in sKeys both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup runs its static initializer, so the map is built only when
    // a non-null tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every localId.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against; values are the layout ids that
     * key INDUCTIONLAYOUTTYPES.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_induction_assistant_list_0", com.proyecto.fit.tgcustom.R.layout.fragment_induction_assistant_list);
      sKeys.put("layout/fragment_induction_booking_detail_0", com.proyecto.fit.tgcustom.R.layout.fragment_induction_booking_detail);
      sKeys.put("layout/snackbar_induction_assistant_progress_0", com.proyecto.fit.tgcustom.R.layout.snackbar_induction_assistant_progress);
    }
  }
}
