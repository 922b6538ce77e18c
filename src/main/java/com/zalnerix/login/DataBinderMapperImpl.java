/*
 * Turns an inflated root view of one of seventeen login and sign-up layouts into its binding
 * class, and lists the eight other mappers this module relies on. getDataBinder first maps the
 * layout resource id to a local index through LOGINLAYOUTTYPES. It then requires the view's tag to
 * equal that layout's "layout/<name>_0" string before building the binding. Unknown ids give null;
 * known ids with a missing or wrong tag throw. getLayoutId does the reverse lookup from tag to
 * layout id through InnerLayoutIdLookup. Adding a layout means a put here, a case in the switch
 * and a tag entry in sKeys, all with matching names and indices.
 */
package com.zalnerix.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import loginbinding.ContentTermsConditionsBinding;
import loginbinding.DialogCheckEmailDuplicateBinding;
import loginbinding.FragmentAccountSelectorBinding;
import loginbinding.FragmentCreateNewPasswordBinding;
import loginbinding.FragmentLoginBinding;
import loginbinding.FragmentRegisterBinding;
import loginbinding.FragmentResetPasswordBinding;
import loginbinding.FragmentSignInTermsConditionsBinding;
import loginbinding.FragmentSignUpSelectorCenterBinding;
import loginbinding.FragmentSignUpSelectorCountryPhoneCodeBinding;
import loginbinding.FragmentSingUpLoginBinding;
import loginbinding.FragmentStepsDateBirthdayBinding;
import loginbinding.FragmentStepsGenderBinding;
import loginbinding.FragmentStepsHeightBinding;
import loginbinding.FragmentTermsConditionsBinding;
import loginbinding.FragmentVerifyEmailBinding;
import loginbinding.ItemAccountSelectorBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values run from 1 to 17 in the order added; 0 is left out because SparseIntArray.get reports a
   * missing key as 0.
   */
  public static final SparseIntArray LOGINLAYOUTTYPES;

  // Maps layout resource ids to the local indices used when creating bindings.
  static {
    // Capacity 17 matches the seventeen puts, so the array never grows.
    LOGINLAYOUTTYPES = new SparseIntArray(17);
    // Each index here must equal the switch case that builds that layout's binding; for instance
    // fragment_login is 5, and case 5 builds FragmentLoginBinding.
    LOGINLAYOUTTYPES.put(R.layout.content_terms_conditions, 1);
    LOGINLAYOUTTYPES.put(R.layout.dialog_check_email_duplicate, 2);
    LOGINLAYOUTTYPES.put(R.layout.fragment_account_selector, 3);
    LOGINLAYOUTTYPES.put(R.layout.fragment_create_new_password, 4);
    LOGINLAYOUTTYPES.put(R.layout.fragment_login, 5);
    LOGINLAYOUTTYPES.put(R.layout.fragment_register, 6);
    LOGINLAYOUTTYPES.put(R.layout.fragment_reset_password, 7);
    LOGINLAYOUTTYPES.put(R.layout.fragment_sign_in_terms_conditions, 8);
    LOGINLAYOUTTYPES.put(R.layout.fragment_sign_up_selector_center, 9);
    LOGINLAYOUTTYPES.put(R.layout.fragment_sign_up_selector_country_phone_code, 10);
    LOGINLAYOUTTYPES.put(R.layout.fragment_sing_up_login, 11);
    LOGINLAYOUTTYPES.put(R.layout.fragment_steps_date_birthday, 12);
    LOGINLAYOUTTYPES.put(R.layout.fragment_steps_gender, 13);
    LOGINLAYOUTTYPES.put(R.layout.fragment_steps_height, 14);
    LOGINLAYOUTTYPES.put(R.layout.fragment_terms_conditions, 15);
    LOGINLAYOUTTYPES.put(R.layout.fragment_verify_email, 16);
    LOGINLAYOUTTYPES.put(R.layout.item_account_selector, 17);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the eight mappers added below; a fresh instance of each is made on every
    // call, and the list keeps the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.authentication2fa.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: the id of fragment_steps_gender gives 13, while an id from the induction or profile
    // mappers gives 0 and skips straight to the final return null.
    int localizedLayoutId = LOGINLAYOUTTYPES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag there is nothing to compare, so a known layout with an untagged view is an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index stored in LOGINLAYOUTTYPES has a case below that either returns or throws, so
      // once inside this branch the method never reaches the final return null.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver of equals, so a tag of any other type compares
          // false instead of raising a cast error, and the method then throws.
          if ("layout/content_terms_conditions_0".equals(tag)) {
            return new ContentTermsConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_terms_conditions is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_check_email_duplicate_0".equals(tag)) {
            return new DialogCheckEmailDuplicateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_email_duplicate is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_account_selector_0".equals(tag)) {
            return new FragmentAccountSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_selector is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_create_new_password_0".equals(tag)) {
            return new FragmentCreateNewPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_password is invalid. Received: " + tag);
        }
        case  5: {
          // Example: layoutId fragment_login with tag "layout/fragment_login_0" returns a
          // FragmentLoginBinding; the same id with tag "layout/fragment_register_0" throws, naming
          // fragment_login and printing the received tag.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_sign_in_terms_conditions_0".equals(tag)) {
            return new FragmentSignInTermsConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_terms_conditions is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_sign_up_selector_center_0".equals(tag)) {
            return new FragmentSignUpSelectorCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_selector_center is invalid. Received: " + tag);
        }
        case  10: {
          // The whole tag is compared, including the "layout/" prefix and the "_0" suffix, so a
          // tag holding only the layout name fails here.
          if ("layout/fragment_sign_up_selector_country_phone_code_0".equals(tag)) {
            return new FragmentSignUpSelectorCountryPhoneCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_selector_country_phone_code is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_sing_up_login_0".equals(tag)) {
            return new FragmentSingUpLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sing_up_login is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_steps_date_birthday_0".equals(tag)) {
            return new FragmentStepsDateBirthdayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_steps_date_birthday is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_steps_gender_0".equals(tag)) {
            return new FragmentStepsGenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_steps_gender is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_steps_height_0".equals(tag)) {
            return new FragmentStepsHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_steps_height is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_terms_conditions_0".equals(tag)) {
            return new FragmentTermsConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_verify_email_0".equals(tag)) {
            return new FragmentVerifyEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
        }
        case  17: {
          // The last index, 17, must stay equal to the array's size and to the number of entries
          // in sKeys for the three tables to cover the same layouts.
          if ("layout/item_account_selector_0".equals(tag)) {
            return new ItemAccountSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_selector is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No merged layouts here; only the tag of a known layout is validated.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload builds nothing: each path returns null or throws. An empty array returns at
    // once, before views[0] could be read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // For a known id, only the first view's tag is checked for presence; its value is not compared
    // with any layout string.
    int localizedLayoutId = LOGINLAYOUTTYPES.get(layoutId);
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
    // A null tag yields 0, the same value as an unknown tag, so 0 means "no layout of this mapper"
    // in both cases.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so the map of seventeen
    // entries is built on the first lookup of a non-null tag.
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
     * Keys are the exact tag strings that getDataBinder compares against; values are the same
     * layout ids that key LOGINLAYOUTTYPES.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Example: getLayoutId("layout/fragment_verify_email_0") returns
      // R.layout.fragment_verify_email; passing that id and tag to getDataBinder gives index 16
      // and builds FragmentVerifyEmailBinding.
      sKeys.put("layout/content_terms_conditions_0", com.proyecto.fit.tgcustom.R.layout.content_terms_conditions);
      sKeys.put("layout/dialog_check_email_duplicate_0", com.proyecto.fit.tgcustom.R.layout.dialog_check_email_duplicate);
      sKeys.put("layout/fragment_account_selector_0", com.proyecto.fit.tgcustom.R.layout.fragment_account_selector);
      sKeys.put("layout/fragment_create_new_password_0", com.proyecto.fit.tgcustom.R.layout.fragment_create_new_password);
      sKeys.put("layout/fragment_login_0", com.proyecto.fit.tgcustom.R.layout.fragment_login);
      sKeys.put("layout/fragment_register_0", com.proyecto.fit.tgcustom.R.layout.fragment_register);
      sKeys.put("layout/fragment_reset_password_0", com.proyecto.fit.tgcustom.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_sign_in_terms_conditions_0", com.proyecto.fit.tgcustom.R.layout.fragment_sign_in_terms_conditions);
      sKeys.put("layout/fragment_sign_up_selector_center_0", com.proyecto.fit.tgcustom.R.layout.fragment_sign_up_selector_center);
      sKeys.put("layout/fragment_sign_up_selector_country_phone_code_0", com.proyecto.fit.tgcustom.R.layout.fragment_sign_up_selector_country_phone_code);
      sKeys.put("layout/fragment_sing_up_login_0", com.proyecto.fit.tgcustom.R.layout.fragment_sing_up_login);
      sKeys.put("layout/fragment_steps_date_birthday_0", com.proyecto.fit.tgcustom.R.layout.fragment_steps_date_birthday);
      sKeys.put("layout/fragment_steps_gender_0", com.proyecto.fit.tgcustom.R.layout.fragment_steps_gender);
      sKeys.put("layout/fragment_steps_height_0", com.proyecto.fit.tgcustom.R.layout.fragment_steps_height);
      sKeys.put("layout/fragment_terms_conditions_0", com.proyecto.fit.tgcustom.R.layout.fragment_terms_conditions);
      sKeys.put("layout/fragment_verify_email_0", com.proyecto.fit.tgcustom.R.layout.fragment_verify_email);
      sKeys.put("layout/item_account_selector_0", com.proyecto.fit.tgcustom.R.layout.item_account_selector);
    }
  }
}
