/*
 * Maps ten settings layouts to their generated bindings: assistant and bascule config, language,
 * data access, data download, account deletion, main menu, notifications and personal information.
 * getDataBinder converts a layout resource id into a local index from 1 to 10 through layoutIds.
 * It then requires the root view's tag to read "layout/<name>_0" and constructs the binding for
 * that case. getLayoutId goes from such a tag back to the resource id through InnerLayoutIdLookup,
 * which is filled lazily. Adding a layout means changing layoutIds, the switch and sKeys together.
 */
package com.zalnerix.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.DataDownloadBinding;
import app.settings.binding.DeleteAccountBinding;
import app.settings.binding.FragmentAssistantConfigBinding;
import app.settings.binding.FragmentBasculeConfigBinding;
import app.settings.binding.FragmentChangeLanguageBinding;
import app.settings.binding.FragmentDataAccessSettingsBinding;
import app.settings.binding.FragmentPersonalInformationSettingsBinding;
import app.settings.binding.ItemChangeLanguageBinding;
import app.settings.binding.NotificationsBinding;
import app.settings.binding.SettingsMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local binding indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // The local indices 1 to 10 follow alphabetical layout names here, and each must equal a case
    // label below. A skipped index leaves a layout with no binding, and a duplicated one builds
    // the wrong binding.
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_assistant_config, 1);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_bascule_config, 2);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_change_language, 3);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_data_access_settings, 4);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_data_download_settings, 5);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_delete_account, 6);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_main_settings, 7);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_notification_notices_settings, 8);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_personal_information_settings, 9);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_change_language, 10);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the initial capacity, and each call creates a new list and
    // new mapper instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, and 0 fails the check below, so
    // layouts from other modules get null here without their view being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a known layout throws a plain RuntimeException, which is different from the
      // IllegalArgumentException thrown for a wrong non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_main_settings looks up 7, and a view tagged
      // "layout/fragment_main_settings_0" gets a SettingsMenuBinding. The same view tagged
      // "layout/fragment_main_settings_1" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_assistant_config_0".equals(tag)) {
            return new FragmentAssistantConfigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assistant_config is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_bascule_config_0".equals(tag)) {
            return new FragmentBasculeConfigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bascule_config is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_change_language_0".equals(tag)) {
            return new FragmentChangeLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_data_access_settings_0".equals(tag)) {
            return new FragmentDataAccessSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_access_settings is invalid. Received: " + tag);
        }
        // Several cases build classes whose names differ from the layout:
        // fragment_data_download_settings gives DataDownloadBinding, fragment_delete_account gives
        // DeleteAccountBinding, and fragment_notification_notices_settings gives
        // NotificationsBinding.
        case  5: {
          if("layout/fragment_data_download_settings_0".equals(tag)) {
            return new DataDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_download_settings is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_main_settings_0".equals(tag)) {
            return new SettingsMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_notification_notices_settings_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_notices_settings is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_personal_information_settings_0".equals(tag)) {
            return new FragmentPersonalInformationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_information_settings is invalid. Received: " + tag);
        }
        case  10: {
          // Case 10 is the last index. An index in layoutIds with no case here would skip the
          // switch and return null.
          if("layout/item_change_language_0".equals(tag)) {
            return new ItemChangeLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_language is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning on an empty array keeps views[0] below in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and when it is non-null every path still ends in
      // null.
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
    // A null tag returns 0 before the map is reached. Otherwise the map is read, and its holder
    // class is initialized on this first access.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // The keys are the same tag strings the switch compares against, so they must be renamed
      // together.
      sKeys.put("layout/fragment_assistant_config_0", com.proyecto.fit.tgcustom.R.layout.fragment_assistant_config);
      sKeys.put("layout/fragment_bascule_config_0", com.proyecto.fit.tgcustom.R.layout.fragment_bascule_config);
      sKeys.put("layout/fragment_change_language_0", com.proyecto.fit.tgcustom.R.layout.fragment_change_language);
      sKeys.put("layout/fragment_data_access_settings_0", com.proyecto.fit.tgcustom.R.layout.fragment_data_access_settings);
      sKeys.put("layout/fragment_data_download_settings_0", com.proyecto.fit.tgcustom.R.layout.fragment_data_download_settings);
      sKeys.put("layout/fragment_delete_account_0", com.proyecto.fit.tgcustom.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_main_settings_0", com.proyecto.fit.tgcustom.R.layout.fragment_main_settings);
      sKeys.put("layout/fragment_notification_notices_settings_0", com.proyecto.fit.tgcustom.R.layout.fragment_notification_notices_settings);
      sKeys.put("layout/fragment_personal_information_settings_0", com.proyecto.fit.tgcustom.R.layout.fragment_personal_information_settings);
      sKeys.put("layout/item_change_language_0", com.proyecto.fit.tgcustom.R.layout.item_change_language);
    }
  }
}
