/*
 * Maps this module's eighteen health-test layouts to their binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a local constant through layoutIds,
 * switches on it, and builds the binding only when the root view's tag equals "layout/<name>_0"
 * for that same layout. A missing tag throws a RuntimeException, and a wrong tag throws an
 * IllegalArgumentException. getLayoutId maps a tag string back to its resource id through
 * InnerLayoutIdLookup. collectDependencies lists the mappers of the other modules this one relies
 * on. Adding a layout means keeping the constants, layoutIds, the switch and sKeys in step.
 */
package com.zalnerix.healthtest;

import healthtestbinding.ContentMeasurementsTestBinding;
import healthtestbinding.ContentStrengthTestBinding;
import healthtestbinding.ContentWeigingHistoryBinding;
import healthtestbinding.FragmentBloodPressureTestBinding;
import healthtestbinding.FragmentCooperTestBinding;
import healthtestbinding.FragmentFlexibilityTestBinding;
import healthtestbinding.FragmentMeasurementsBinding;
import healthtestbinding.FragmentMicrofitBinding;
import healthtestbinding.FragmentNutritionalAnalysisBinding;
import healthtestbinding.FragmentParQBinding;
import healthtestbinding.FragmentRockportTestBinding;
import healthtestbinding.FragmentStrengthTestBinding;
import healthtestbinding.FragmentTracingBindingImpl;
import healthtestbinding.FragmentV02TestBinding;
import healthtestbinding.FragmentWeigingHistoryBinding;
import healthtestbinding.ItemInfoWeigingHistoryBinding;
import healthtestbinding.ItemResourceDownloadBinding;
import healthtestbinding.SnackInfoHealthTestBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 18, one per layout. None is 0, because SparseIntArray.get returns
   * 0 for an id not in layoutIds, and that value must not select a case. Every value must be
   * distinct for the switch to compile.
   */
  private static final int LAYOUT_CONTENTMEASUREMENTSTEST = 1;
  private static final int LAYOUT_CONTENTSTRENGTHTEST = 2;
  private static final int LAYOUT_CONTENTWEIGINGHISTORY = 3;
  private static final int LAYOUT_FRAGMENTBLOODPRESSURETEST = 4;
  private static final int LAYOUT_FRAGMENTCOOPERTEST = 5;
  private static final int LAYOUT_FRAGMENTFLEXIBILITYTEST = 6;
  private static final int LAYOUT_FRAGMENTMEASUREMENTS = 7;
  private static final int LAYOUT_FRAGMENTMICROFIT = 8;
  private static final int LAYOUT_FRAGMENTNUTRITIONALANALYSIS = 9;
  private static final int LAYOUT_FRAGMENTPARQ = 10;
  private static final int LAYOUT_FRAGMENTROCKPORTTEST = 11;
  private static final int LAYOUT_FRAGMENTSTRENGTHTEST = 12;
  private static final int LAYOUT_FRAGMENTTRACING = 13;
  private static final int LAYOUT_FRAGMENTV02TEST = 14;
  private static final int LAYOUT_FRAGMENTWEIGINGHISTORY = 15;
  private static final int LAYOUT_ITEMINFOWEIGINGHISTORY = 16;
  private static final int LAYOUT_ITEMRESOURCEDOWNLOAD = 17;
  private static final int LAYOUT_SNACKINFOHEALTHTEST = 18;

  /**
   * Holds one entry per layout, keyed by the resource id from the imported R class. Because the
   * array is public and static, a write from outside changes the mapping for every instance.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each put pairs a resource id with its constant. A layout missing here makes getDataBinder
    // return null for it even when a case exists below.
    layoutIds.put(R.layout.content_measurements_test, LAYOUT_CONTENTMEASUREMENTSTEST);
    layoutIds.put(R.layout.content_strength_test, LAYOUT_CONTENTSTRENGTHTEST);
    layoutIds.put(R.layout.content_weiging_history, LAYOUT_CONTENTWEIGINGHISTORY);
    layoutIds.put(R.layout.fragment_blood_pressure_test, LAYOUT_FRAGMENTBLOODPRESSURETEST);
    layoutIds.put(R.layout.fragment_cooper_test, LAYOUT_FRAGMENTCOOPERTEST);
    layoutIds.put(R.layout.fragment_flexibility_test, LAYOUT_FRAGMENTFLEXIBILITYTEST);
    layoutIds.put(R.layout.fragment_measurements, LAYOUT_FRAGMENTMEASUREMENTS);
    layoutIds.put(R.layout.fragment_microfit, LAYOUT_FRAGMENTMICROFIT);
    layoutIds.put(R.layout.fragment_nutritional_analysis, LAYOUT_FRAGMENTNUTRITIONALANALYSIS);
    layoutIds.put(R.layout.fragment_par_q, LAYOUT_FRAGMENTPARQ);
    layoutIds.put(R.layout.fragment_rockport_test, LAYOUT_FRAGMENTROCKPORTTEST);
    layoutIds.put(R.layout.fragment_strength_test, LAYOUT_FRAGMENTSTRENGTHTEST);
    layoutIds.put(R.layout.fragment_tracing, LAYOUT_FRAGMENTTRACING);
    layoutIds.put(R.layout.fragment_v02_test, LAYOUT_FRAGMENTV02TEST);
    layoutIds.put(R.layout.fragment_weiging_history, LAYOUT_FRAGMENTWEIGINGHISTORY);
    layoutIds.put(R.layout.item_info_weiging_history, LAYOUT_ITEMINFOWEIGINGHISTORY);
    layoutIds.put(R.layout.item_resource_download, LAYOUT_ITEMRESOURCEDOWNLOAD);
    layoutIds.put(R.layout.snack_info_health_test, LAYOUT_SNACKINFOHEALTHTEST);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list with new instances in the order added. The nine entries match
    // the initial capacity. This list has charts and settings but neither qr nor calendaritem.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.charts.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_par_q gives 10, and a tag of "layout/fragment_par_q_0" then
    // builds FragmentParQBinding. An id owned by another module gives 0, so the switch is skipped
    // and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in this module is identified by its tag, so a root view without a tag cannot
      // be bound and fails here before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with the one string expected for that
        // layout, return the binding on a match, and otherwise throw with the received tag.
        case  LAYOUT_CONTENTMEASUREMENTSTEST: {
          // The literal is the receiver of equals, so a tag of another type, or the tag string of
          // another layout, never matches and leads to the throw below.
          if ("layout/content_measurements_test_0".equals(tag)) {
            return new ContentMeasurementsTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_measurements_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTRENGTHTEST: {
          if ("layout/content_strength_test_0".equals(tag)) {
            return new ContentStrengthTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_strength_test is invalid. Received: " + tag);
        }
        // Example: R.layout.content_weiging_history gives 3, but a view tagged
        // "layout/fragment_weiging_history_0" fails this comparison, so the
        // IllegalArgumentException is thrown rather than the binding for the wrong layout being
        // built.
        case  LAYOUT_CONTENTWEIGINGHISTORY: {
          if ("layout/content_weiging_history_0".equals(tag)) {
            return new ContentWeigingHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSURETEST: {
          if ("layout/fragment_blood_pressure_test_0".equals(tag)) {
            return new FragmentBloodPressureTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOOPERTEST: {
          if ("layout/fragment_cooper_test_0".equals(tag)) {
            return new FragmentCooperTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cooper_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLEXIBILITYTEST: {
          if ("layout/fragment_flexibility_test_0".equals(tag)) {
            return new FragmentFlexibilityTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flexibility_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTS: {
          if ("layout/fragment_measurements_0".equals(tag)) {
            return new FragmentMeasurementsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROFIT: {
          if ("layout/fragment_microfit_0".equals(tag)) {
            return new FragmentMicrofitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microfit is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_nutritional_analysis gives 9, so only a tag of
        // "layout/fragment_nutritional_analysis_0" reaches the FragmentNutritionalAnalysisBinding
        // constructor.
        case  LAYOUT_FRAGMENTNUTRITIONALANALYSIS: {
          if ("layout/fragment_nutritional_analysis_0".equals(tag)) {
            return new FragmentNutritionalAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nutritional_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARQ: {
          if ("layout/fragment_par_q_0".equals(tag)) {
            return new FragmentParQBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_par_q is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKPORTTEST: {
          if ("layout/fragment_rockport_test_0".equals(tag)) {
            return new FragmentRockportTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rockport_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRENGTHTEST: {
          if ("layout/fragment_strength_test_0".equals(tag)) {
            return new FragmentStrengthTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strength_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACING: {
          if ("layout/fragment_tracing_0".equals(tag)) {
            // The binding class here is FragmentTracingBindingImpl, while the tag and the layout name
            // still use fragment_tracing.
            return new FragmentTracingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracing is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_v02_test gives 14. The tag string keeps the same spelling as
        // the layout name.
        case  LAYOUT_FRAGMENTV02TEST: {
          if ("layout/fragment_v02_test_0".equals(tag)) {
            return new FragmentV02TestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v02_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGINGHISTORY: {
          if ("layout/fragment_weiging_history_0".equals(tag)) {
            return new FragmentWeigingHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOWEIGINGHISTORY: {
          if ("layout/item_info_weiging_history_0".equals(tag)) {
            return new ItemInfoWeigingHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOURCEDOWNLOAD: {
          if ("layout/item_resource_download_0".equals(tag)) {
            return new ItemResourceDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_download is invalid. Received: " + tag);
        }
        // This is the last of the 18 cases. A constant that has no case here would leave the
        // switch without a match and end in the final null.
        case  LAYOUT_SNACKINFOHEALTHTEST: {
          if ("layout/snack_info_health_test_0".equals(tag)) {
            return new SnackInfoHealthTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_info_health_test is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id. This happens for any id not put in
    // layoutIds, and for a constant that no case handles.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view whose tag could be read, so the method returns null before
    // any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here. A missing tag throws, and every path that does not
      // throw ends in the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value that layoutIds returns for an id
    // it does not hold.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_tracing_0" gives R.layout.fragment_tracing, the same id that
    // getDataBinder routes to the FragmentTracingBindingImpl case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * The Java runtime initializes this nested class only when sKeys is first read, so the 18-entry
   * map is built on the first getLayoutId call with a non-null tag, not when the outer class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be exactly the tag string tested in the matching getDataBinder case. A
      // mismatch would make the two lookups disagree about the same layout.
      sKeys.put("layout/content_measurements_test_0", com.proyecto.fit.tgcustom.R.layout.content_measurements_test);
      sKeys.put("layout/content_strength_test_0", com.proyecto.fit.tgcustom.R.layout.content_strength_test);
      sKeys.put("layout/content_weiging_history_0", com.proyecto.fit.tgcustom.R.layout.content_weiging_history);
      sKeys.put("layout/fragment_blood_pressure_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_blood_pressure_test);
      sKeys.put("layout/fragment_cooper_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_cooper_test);
      sKeys.put("layout/fragment_flexibility_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_flexibility_test);
      sKeys.put("layout/fragment_measurements_0", com.proyecto.fit.tgcustom.R.layout.fragment_measurements);
      sKeys.put("layout/fragment_microfit_0", com.proyecto.fit.tgcustom.R.layout.fragment_microfit);
      sKeys.put("layout/fragment_nutritional_analysis_0", com.proyecto.fit.tgcustom.R.layout.fragment_nutritional_analysis);
      sKeys.put("layout/fragment_par_q_0", com.proyecto.fit.tgcustom.R.layout.fragment_par_q);
      sKeys.put("layout/fragment_rockport_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_rockport_test);
      sKeys.put("layout/fragment_strength_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_strength_test);
      sKeys.put("layout/fragment_tracing_0", com.proyecto.fit.tgcustom.R.layout.fragment_tracing);
      sKeys.put("layout/fragment_v02_test_0", com.proyecto.fit.tgcustom.R.layout.fragment_v02_test);
      sKeys.put("layout/fragment_weiging_history_0", com.proyecto.fit.tgcustom.R.layout.fragment_weiging_history);
      sKeys.put("layout/item_info_weiging_history_0", com.proyecto.fit.tgcustom.R.layout.item_info_weiging_history);
      sKeys.put("layout/item_resource_download_0", com.proyecto.fit.tgcustom.R.layout.item_resource_download);
      sKeys.put("layout/snack_info_health_test_0", com.proyecto.fit.tgcustom.R.layout.snack_info_health_test);
    }
  }
}
