/*
 * Resolves the three layouts of this package to binding classes. getDataBinder maps a layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local index 1–3 and, after checking the root view's tag,
 * constructs the binding. getLayoutId uses InnerLayoutIdLookup to turn a tag string back into a
 * layout id. collectDependencies returns new instances of six other mappers, and the chat and
 * diary mappers in this document both list this one.
 */
package com.zalnerix.commonfunctions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import commonbinding.FragmentEditPhotoProfileBinding;
import commonbinding.FragmentMyCentersBinding;
import commonbinding.FragmentNotificationPushBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 marks a
   * layout id that is not this package's.
   */
  private static final int LAYOUT_FRAGMENTEDITPHOTOPROFILE = 1;

  private static final int LAYOUT_FRAGMENTMYCENTERS = 2;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPUSH = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_photo_profile, LAYOUT_FRAGMENTEDITPHOTOPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_centers, LAYOUT_FRAGMENTMYCENTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_push, LAYOUT_FRAGMENTNOTIFICATIONPUSH);
  }

  /**
   * Capacity 6 matches the six add calls; a new list and new mapper objects are built on each
   * call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the fragment_my_centers layout id gives 2, so the second case runs and requires the
    // tag "layout/fragment_my_centers_0". An unknown id gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns only on an exact tag match. Otherwise it throws IllegalArgumentException
      // with the received tag, so a mismatched tag never yields a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITPHOTOPROFILE: {
          if("layout/fragment_edit_photo_profile_0".equals(tag)) {
            return new FragmentEditPhotoProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_photo_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCENTERS: {
          if("layout/fragment_my_centers_0".equals(tag)) {
            return new FragmentMyCentersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_centers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONPUSH: {
          if("layout/fragment_notification_push_0".equals(tag)) {
            return new FragmentNotificationPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_push is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null at once. Otherwise, views[0] must carry a tag for this package's
    // layouts, and no path here constructs a binding.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // A missing entry comes back as a null Integer; unboxing it would throw, so it is turned into
    // 0 explicitly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_edit_photo_profile_0", com.proyecto.fit.tgcustom.R.layout.fragment_edit_photo_profile);
      sKeys.put("layout/fragment_my_centers_0", com.proyecto.fit.tgcustom.R.layout.fragment_my_centers);
      sKeys.put("layout/fragment_notification_push_0", com.proyecto.fit.tgcustom.R.layout.fragment_notification_push);
    }
  }
}
