/*
 * Maps this module's six diet layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a local constant through layoutIds, then getDataBinder
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * binding. getLayoutId runs the other way, from tag string back to resource id, through
 * InnerLayoutIdLookup. The two tables and the switch must list the same layouts: a layout left out
 * of layoutIds gets null, and one left out of sKeys cannot be found by tag. collectDependencies
 * names the mappers of the other modules this one relies on.
 */
package com.zalnerix.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dietbinding.ComponentInfoDietBinding;
import dietbinding.ComponentIntakeMenuDietBinding;
import dietbinding.FragmentDietBinding;
import dietbinding.FragmentDietLopdBinding;
import dietbinding.FragmentGenerateDietBinding;
import dietbinding.ItemIntakeMenuButtonDietBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that the layout is not one of these six.
   */
  private static final int LAYOUT_COMPONENTINFODIET = 1;
  private static final int LAYOUT_COMPONENTINTAKEMENUDIET = 2;
  private static final int LAYOUT_FRAGMENTDIET = 3;
  private static final int LAYOUT_FRAGMENTDIETLOPD = 4;
  private static final int LAYOUT_FRAGMENTGENERATEDIET = 5;
  private static final int LAYOUT_ITEMINTAKEMENUBUTTONDIET = 6;

  /**
   * Keys are resource ids from the imported R class and values are the constants above. The array
   * is public and static, so a write from anywhere changes lookups for every instance.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.component_info_diet, LAYOUT_COMPONENTINFODIET);
    layoutIds.put(R.layout.component_intake_menu_diet, LAYOUT_COMPONENTINTAKEMENUDIET);
    layoutIds.put(R.layout.fragment_diet, LAYOUT_FRAGMENTDIET);
    layoutIds.put(R.layout.fragment_diet_lopd, LAYOUT_FRAGMENTDIETLOPD);
    layoutIds.put(R.layout.fragment_generate_diet, LAYOUT_FRAGMENTGENERATEDIET);
    layoutIds.put(R.layout.item_intake_menu_button_diet, LAYOUT_ITEMINTAKEMENUBUTTONDIET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_diet gives 3, which selects the FragmentDietBinding case. An id
    // that belongs to another module gives 0 and skips straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here is matched by tag, so a root view without one fails at once with this
      // message rather than at the comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTINFODIET: {
          // The literal is the receiver of equals, so a tag that is not a String, or is the string
          // of another layout, falls through to the throw, which includes the received tag.
          if ("layout/component_info_diet_0".equals(tag)) {
            return new ComponentInfoDietBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_info_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTINTAKEMENUDIET: {
          if ("layout/component_intake_menu_diet_0".equals(tag)) {
            return new ComponentIntakeMenuDietBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_intake_menu_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIET: {
          if ("layout/fragment_diet_0".equals(tag)) {
            return new FragmentDietBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIETLOPD: {
          if ("layout/fragment_diet_lopd_0".equals(tag)) {
            return new FragmentDietLopdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_lopd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERATEDIET: {
          if ("layout/fragment_generate_diet_0".equals(tag)) {
            return new FragmentGenerateDietBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generate_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTAKEMENUBUTTONDIET: {
          if ("layout/item_intake_menu_button_diet_0".equals(tag)) {
            return new ItemIntakeMenuButtonDietBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intake_menu_button_diet is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id, as happens for any layout
    // not put in layoutIds.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so the method returns null before any
    // lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here, and a missing tag throws; every path that does not
      // throw reaches the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value that layoutIds uses for a layout
    // it does not hold.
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
   * The Java runtime initializes this nested class only when sKeys is first read, so the map is
   * built on the first getLayoutId call with a non-null tag. Each key is the exact string
   * getDataBinder expects for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/component_info_diet_0", com.proyecto.fit.tgcustom.R.layout.component_info_diet);
      sKeys.put("layout/component_intake_menu_diet_0", com.proyecto.fit.tgcustom.R.layout.component_intake_menu_diet);
      sKeys.put("layout/fragment_diet_0", com.proyecto.fit.tgcustom.R.layout.fragment_diet);
      sKeys.put("layout/fragment_diet_lopd_0", com.proyecto.fit.tgcustom.R.layout.fragment_diet_lopd);
      sKeys.put("layout/fragment_generate_diet_0", com.proyecto.fit.tgcustom.R.layout.fragment_generate_diet);
      sKeys.put("layout/item_intake_menu_button_diet_0", com.proyecto.fit.tgcustom.R.layout.item_intake_menu_button_diet);
    }
  }
}
