/*
 * Maps sixteen layout resources to their binding classes for the Android data binding library, in
 * both directions. A static SparseIntArray turns each R.layout id into a local number from 1 to
 * 16. getDataBinder switches on that number and checks the root view's tag before it constructs
 * the matching binding. InnerLayoutIdLookup holds the reverse table, from tag string to R.layout
 * id, which getLayoutId reads. The constants, both tables and the switch cover the same layouts,
 * so adding or removing a layout means editing all four in step.
 */
package com.zaltalin.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityWebviewBinding;
import app.ui.binding.ComponentSelectorButtonCustomBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.DialogLoadingMessageLayoutBinding;
import app.ui.binding.DialogModalLayoutTryAgainBinding;
import app.ui.binding.DialogSimpleLayoutConfirmationBinding;
import app.ui.binding.DialogTimeDurationPickerBinding;
import app.ui.binding.DirectionSelectorBinding;
import app.ui.binding.FeeAndCreditsDialogWithThreeButtonBinding;
import app.ui.binding.FeeAndCreditsDialogWithTwoButtonBinding;
import app.ui.binding.FragmentInfoBinding;
import app.ui.binding.FragmentPermissionsDialogBinding;
import app.ui.binding.ItemOptionButtonWithTextBinding;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.ProgressIndicatorBinding;
import app.ui.binding.SingleSelectorItemBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are 1 to 16, and all are distinct. They must stay positive because getDataBinder
   * treats 0, which SparseIntArray returns for a missing key, as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_COMPONENTSELECTORBUTTONCUSTOM = 2;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATION = 3;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON = 4;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 5;

  private static final int LAYOUT_DIALOGLOADINGMESSAGELAYOUT = 6;

  private static final int LAYOUT_DIALOGMODALLAYOUTTRYAGAIN = 7;

  private static final int LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION = 8;

  private static final int LAYOUT_DIALOGTIMEDURATIONPICKER = 9;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON = 10;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON = 11;

  private static final int LAYOUT_FRAGMENTINFO = 12;

  private static final int LAYOUT_FRAGMENTPERMISSIONSDIALOG = 13;

  private static final int LAYOUT_ITEMCHECKSELECTOR = 14;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXT = 15;

  private static final int LAYOUT_SINGLESELECTORITEM = 16;

  /**
   * The initial capacity of 16 matches the sixteen put calls below. The array is public and
   * static, so every instance and any caller share the same table.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(16);

  static {
    // Each entry links a resource id to the local constant used by the switch in getDataBinder. A
    // layout left out here is never bound by this class, even if it has a case in the switch.
    layoutIdLookup.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIdLookup.put(R.layout.component_selector_button_custom, LAYOUT_COMPONENTSELECTORBUTTONCUSTOM);
    layoutIdLookup.put(R.layout.dialog_layout_confirmation, LAYOUT_DIALOGLAYOUTCONFIRMATION);
    layoutIdLookup.put(R.layout.dialog_layout_confirmation_single_button, LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON);
    layoutIdLookup.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    layoutIdLookup.put(R.layout.dialog_loading_message_layout, LAYOUT_DIALOGLOADINGMESSAGELAYOUT);
    layoutIdLookup.put(R.layout.dialog_modal_layout_try_again, LAYOUT_DIALOGMODALLAYOUTTRYAGAIN);
    layoutIdLookup.put(R.layout.dialog_simple_layout_confirmation, LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION);
    layoutIdLookup.put(R.layout.dialog_time_duration_picker, LAYOUT_DIALOGTIMEDURATIONPICKER);
    layoutIdLookup.put(R.layout.fee_and_credits_dialog_with_three_button, LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON);
    layoutIdLookup.put(R.layout.fee_and_credits_dialog_with_two_button, LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON);
    layoutIdLookup.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    layoutIdLookup.put(R.layout.fragment_permissions_dialog, LAYOUT_FRAGMENTPERMISSIONSDIALOG);
    layoutIdLookup.put(R.layout.item_check_selector, LAYOUT_ITEMCHECKSELECTOR);
    layoutIdLookup.put(R.layout.item_option_button_with_text, LAYOUT_ITEMOPTIONBUTTONWITHTEXT);
    layoutIdLookup.put(R.layout.single_selector_item, LAYOUT_SINGLESELECTORITEM);
  }

  /**
   * Returns a new one-element list on each call, holding the base-adapters mapper from the
   * androidx data binding library, so that mapper is used alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_info gives 12 (LAYOUT_FRAGMENTINFO), while an id from another
    // module gives the SparseIntArray default 0, skips the whole block and ends in null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the single root view passed in is checked. Its tag must be the exact string recorded
      // for the layout, and each case compares it with equals.
      final Object tag = view.getTag();
      if(tag == null) {
        // A matched layout whose root view has no tag fails here, before any case runs, rather
        // than falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not always follow layout names. For example,
      // dialog_layout_confirmation builds ConfirmDialogBinding, dialog_loading_layout builds
      // ProgressIndicatorBinding, and item_check_selector builds DirectionSelectorBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // For example, the tag "layout/activity_webview_0" yields ActivityWebviewBinding, while
          // any other non-null tag, such as "layout/activity_webview_1", throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSELECTORBUTTONCUSTOM: {
          if ("layout/component_selector_button_custom_0".equals(tag)) {
            return new ComponentSelectorButtonCustomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_selector_button_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATION: {
          if ("layout/dialog_layout_confirmation_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON: {
          if ("layout/dialog_layout_confirmation_single_button_0".equals(tag)) {
            return new MessageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_confirmation_single_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new ProgressIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGMESSAGELAYOUT: {
          if ("layout/dialog_loading_message_layout_0".equals(tag)) {
            return new DialogLoadingMessageLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODALLAYOUTTRYAGAIN: {
          if ("layout/dialog_modal_layout_try_again_0".equals(tag)) {
            return new DialogModalLayoutTryAgainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal_layout_try_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION: {
          if ("layout/dialog_simple_layout_confirmation_0".equals(tag)) {
            return new DialogSimpleLayoutConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_layout_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEDURATIONPICKER: {
          if ("layout/dialog_time_duration_picker_0".equals(tag)) {
            return new DialogTimeDurationPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_duration_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON: {
          if ("layout/fee_and_credits_dialog_with_three_button_0".equals(tag)) {
            return new FeeAndCreditsDialogWithThreeButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fee_and_credits_dialog_with_three_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON: {
          if ("layout/fee_and_credits_dialog_with_two_button_0".equals(tag)) {
            return new FeeAndCreditsDialogWithTwoButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fee_and_credits_dialog_with_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSDIALOG: {
          if ("layout/fragment_permissions_dialog_0".equals(tag)) {
            return new FragmentPermissionsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKSELECTOR: {
          if ("layout/item_check_selector_0".equals(tag)) {
            return new DirectionSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXT: {
          if ("layout/item_option_button_with_text_0".equals(tag)) {
            return new ItemOptionButtonWithTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLESELECTORITEM: {
          if ("layout/single_selector_item_0".equals(tag)) {
            return new SingleSelectorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for single_selector_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdLookup, because every matched case either
    // returns a binding or throws.
    return null;
  }

  /**
   * This overload takes several root views for one layout but reads the tag from the first view
   * only.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null at once, which also keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so unknown layout ids skip the tag check
    // and return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup returns a boxed Integer that is null for an unknown tag. The ternary maps
    // that null to 0 instead of unboxing it, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * Under the language's class initialization rules, this nested class and its map are built only
   * on the first call to getLayoutId that reaches the map, so a null tag never triggers it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds sixteen entries. Its keys must match, character for character, the tag strings tested
     * in getDataBinder, or getLayoutId and getDataBinder will disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each value is the full R.layout id, not the local constant used by layoutIdLookup, so this
      // table maps straight back to resource ids.
      sKeys.put("layout/activity_webview_0", com.proyecto.fit.tgcustom.R.layout.activity_webview);
      sKeys.put("layout/component_selector_button_custom_0", com.proyecto.fit.tgcustom.R.layout.component_selector_button_custom);
      sKeys.put("layout/dialog_layout_confirmation_0", com.proyecto.fit.tgcustom.R.layout.dialog_layout_confirmation);
      sKeys.put("layout/dialog_layout_confirmation_single_button_0", com.proyecto.fit.tgcustom.R.layout.dialog_layout_confirmation_single_button);
      sKeys.put("layout/dialog_loading_layout_0", com.proyecto.fit.tgcustom.R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_loading_message_layout_0", com.proyecto.fit.tgcustom.R.layout.dialog_loading_message_layout);
      sKeys.put("layout/dialog_modal_layout_try_again_0", com.proyecto.fit.tgcustom.R.layout.dialog_modal_layout_try_again);
      sKeys.put("layout/dialog_simple_layout_confirmation_0", com.proyecto.fit.tgcustom.R.layout.dialog_simple_layout_confirmation);
      sKeys.put("layout/dialog_time_duration_picker_0", com.proyecto.fit.tgcustom.R.layout.dialog_time_duration_picker);
      sKeys.put("layout/fee_and_credits_dialog_with_three_button_0", com.proyecto.fit.tgcustom.R.layout.fee_and_credits_dialog_with_three_button);
      sKeys.put("layout/fee_and_credits_dialog_with_two_button_0", com.proyecto.fit.tgcustom.R.layout.fee_and_credits_dialog_with_two_button);
      sKeys.put("layout/fragment_info_0", com.proyecto.fit.tgcustom.R.layout.fragment_info);
      sKeys.put("layout/fragment_permissions_dialog_0", com.proyecto.fit.tgcustom.R.layout.fragment_permissions_dialog);
      sKeys.put("layout/item_check_selector_0", com.proyecto.fit.tgcustom.R.layout.item_check_selector);
      sKeys.put("layout/item_option_button_with_text_0", com.proyecto.fit.tgcustom.R.layout.item_option_button_with_text);
      sKeys.put("layout/single_selector_item_0", com.proyecto.fit.tgcustom.R.layout.single_selector_item);
    }
  }
}
