/*
 * Binds the four layouts of this package to their binding classes. getDataBinder turns a layout id
 * into a local index 1–4 with INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against
 * the expected "layout/<name>_0" string before constructing the binding. getLayoutId reverses the
 * mapping, from tag to layout id, through InnerLayoutIdLookup. collectDependencies creates 24
 * other mappers anew on each call, among them the chat and commonfunctions mappers above. Binding
 * class names here do not follow the layout names, so the tag string and the case constant, not
 * the class name, tie each layout to its binding.
 */
package com.zalnerix.diary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.PollFaceBinding;
import app.ui.binding2.DetailContentBinding;
import app.ui.binding2.PointsBinding;
import app.ui.binding2.ItemPollRadioButtonBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes 1–4; 0 stays unused because SparseIntArray.get answers 0 for a layout id that
   * was never put.
   */
  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK = 1;

  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS = 2;

  private static final int LAYOUT_FOOTERCUSTOMPOLL = 3;

  private static final int LAYOUT_ITEMPOLLRADIOBUTTON = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_poll_face_block, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_poll_face_block_with_details, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_custom_poll, LAYOUT_FOOTERCUSTOMPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poll_radio_button, LAYOUT_ITEMPOLLRADIOBUTTON);
  }

  /**
   * Capacity 24 equals the number of add calls. Neither the chat list nor the commonfunctions list
   * includes this mapper, so the references among these three files never lead back here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.chat.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.diet.DataBinderMapperImpl());
    result.add(new com.zalnerix.externalactivities.DataBinderMapperImpl());
    result.add(new com.zalnerix.facerecognition.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.inductionassistant.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.notifications.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.questionnaires.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.rewards.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.shop.DataBinderMapperImpl());
    result.add(new com.zalnerix.timetablebooking.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.virtualclasses.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails here with RuntimeException instead of reaching a case, where it would
      // have produced IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the footer_custom_poll layout id gives 3. That case accepts only the tag
      // "layout/footer_custom_poll_0" and returns a PointsBinding; any other tag throws
      // IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK: {
          if("layout/dialog_layout_poll_face_block_0".equals(tag)) {
            return new PollFaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_poll_face_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS: {
          if("layout/dialog_layout_poll_face_block_with_details_0".equals(tag)) {
            return new DetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_poll_face_block_with_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERCUSTOMPOLL: {
          if("layout/footer_custom_poll_0".equals(tag)) {
            return new PointsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_custom_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLLRADIOBUTTON: {
          if("layout/item_poll_radio_button_0".equals(tag)) {
            return new ItemPollRadioButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poll_radio_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] is never read out of bounds. For
    // this package's layouts a tag is still required, and every path that does not throw returns
    // null.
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
    // Example: "layout/item_poll_radio_button_0" gives the item_poll_radio_button layout id. An
    // unknown tag gives a null Integer, which becomes 0 here because unboxing null would throw
    // NullPointerException.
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
     * Keys must match the tag strings tested in getDataBinder exactly, and values must be the ids
     * used as keys of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_layout_poll_face_block_0", com.proyecto.fit.tgcustom.R.layout.dialog_layout_poll_face_block);
      sKeys.put("layout/dialog_layout_poll_face_block_with_details_0", com.proyecto.fit.tgcustom.R.layout.dialog_layout_poll_face_block_with_details);
      sKeys.put("layout/footer_custom_poll_0", com.proyecto.fit.tgcustom.R.layout.footer_custom_poll);
      sKeys.put("layout/item_poll_radio_button_0", com.proyecto.fit.tgcustom.R.layout.item_poll_radio_button);
    }
  }
}
