/*
 * Binds the single fragment_app_fit layout and lists the fifteen other mappers this module relies
 * on. getDataBinder maps the layout id to index 1 through PROFILELAYOUTTYPES, then checks the
 * view's tag before building FragmentAppFitBinding. Any other layout id returns null. getLayoutId
 * maps the tag string back to the layout id through InnerLayoutIdLookup, and returns 0 for
 * anything else.
 */
package com.zalnerix.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import profilebinding.FragmentAppFitBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds only index 1; 0 is what SparseIntArray.get returns for a missing key, so it marks ids of
   * other layouts.
   */
  public static final SparseIntArray PROFILELAYOUTTYPES;

  // Maps layout resource ids to the local indices used when creating bindings.
  static {
    PROFILELAYOUTTYPES = new SparseIntArray(1);
    PROFILELAYOUTTYPES.put(R.layout.fragment_app_fit, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 15 equals the fifteen mappers added; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.healthtest.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Only R.layout.fragment_app_fit gives 1; any other id gives 0, and the method returns null.
    int localizedLayoutId = PROFILELAYOUTTYPES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag for this layout throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: the fragment_app_fit id with tag "layout/fragment_login_0" fails this match
          // and throws an IllegalArgumentException that prints the received tag.
          if ("layout/fragment_app_fit_0".equals(tag)) {
            return new FragmentAppFitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_fit is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No merged layouts here; only the tag of a known layout is validated.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload never builds a binding; it returns null or throws, and an empty array returns
    // before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = PROFILELAYOUTTYPES.get(layoutId);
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup runs its static initializer, so its one-entry map is built
    // on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its only key is the tag string getDataBinder expects for fragment_app_fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_app_fit_0", com.proyecto.fit.tgcustom.R.layout.fragment_app_fit);
    }
  }
}
