/*
 * Maps this module's two weight layouts to their binding classes. getDataBinder turns a resource
 * id into a local constant through layoutIds, then requires the root view's tag to match
 * "layout/<name>_0" before building the binding. getLayoutId maps a tag back to its resource id
 * through InnerLayoutIdLookup. A new layout needs a constant, a layoutIds entry, a switch case and
 * an sKeys entry to be served both ways.
 */
package com.zalnerix.health;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import healthbinding.FragmentManualRegisterWeightBinding;
import healthbinding.FragmentWeighBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 so that the 0 returned by SparseIntArray.get for an unknown id never
   * matches a case.
   */
  private static final int LAYOUT_FRAGMENTMANUALREGISTERWEIGHT = 1;
  private static final int LAYOUT_FRAGMENTWEIGH = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_manual_register_weight, LAYOUT_FRAGMENTMANUALREGISTERWEIGHT);
    layoutIds.put(R.layout.fragment_weigh, LAYOUT_FRAGMENTWEIGH);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, matching the initial capacity. This list includes charts and
    // settings.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.charts.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_weigh gives 2, and a tag of "layout/fragment_weigh_0" then yields
    // FragmentWeighBinding. Any other module's id gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMANUALREGISTERWEIGHT: {
          // A tag that is a different string or not a String at all fails this test and throws,
          // with the received tag in the message.
          if ("layout/fragment_manual_register_weight_0".equals(tag)) {
            return new FragmentManualRegisterWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_register_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGH: {
          if ("layout/fragment_weigh_0".equals(tag)) {
            return new FragmentWeighBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weigh is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no tag to check, so the method returns null at once.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view throws; otherwise the method ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the value that also marks an unknown id in layoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * The map is built only when this nested class is first used by getLayoutId. Its two keys must
   * stay identical to the tag strings tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_manual_register_weight_0", com.proyecto.fit.tgcustom.R.layout.fragment_manual_register_weight);
      sKeys.put("layout/fragment_weigh_0", com.proyecto.fit.tgcustom.R.layout.fragment_weigh);
    }
  }
}
