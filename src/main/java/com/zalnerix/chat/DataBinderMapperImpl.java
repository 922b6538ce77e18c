/*
 * Maps the fifteen layouts of this package to their binding classes in both directions. A static
 * SparseIntArray turns the layout id given to getDataBinder into a local index 1–15. A switch on
 * that index then checks the root view's tag and constructs the matching binding.
 * InnerLayoutIdLookup goes the other way, from a tag string back to a layout id, for getLayoutId.
 * Each layout therefore appears in four places (a constant, a lookup put, a switch case and an
 * sKeys entry), and these must be kept in step. collectDependencies returns new mapper instances
 * for ten other packages.
 */
package com.zalnerix.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chatbinding.ItemProfessionalCategoryBinding;
import chatbinding.BottomBarSendMessageConversationBinding;
import chatbinding.LayoutVideoParticipantBinding;
import chatbinding.FragmentConversationBinding;
import chatbinding.LayoutVideoViewParticipantBinding;
import chatbinding.ToolbarConversationBinding;
import chatbinding.FragmentMyChatBinding;
import chatbinding.FragmentProfessionalForNewChatBinding;
import chatbinding.FragmentScheduledVideoCallBinding;
import chatbinding.FragmentVideoCallBinding;
import chatbinding.FragmentVideoCallGroupBinding;
import chatbinding.HeaderMyChatBinding;
import chatbinding.ItemChooseProfessionalsForNewChatBinding;
import chatbinding.ItemInputMessageBinding;
import chatbinding.ItemOutputMessageBinding;

import com.proyecto.fit.tgcustom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run 1 to 15 without gaps. They start at 1 because SparseIntArray.get returns 0
   * for a key that was never put, so 0 is left free to mean the layout id does not belong to this
   * mapper.
   */
  private static final int LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION = 1;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 2;

  private static final int LAYOUT_FRAGMENTMYCHAT = 3;

  private static final int LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT = 4;

  private static final int LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL = 5;

  private static final int LAYOUT_FRAGMENTVIDEOCALL = 6;

  private static final int LAYOUT_FRAGMENTVIDEOCALLGROUP = 7;

  private static final int LAYOUT_HEADERMYCHAT = 8;

  private static final int LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT = 9;

  private static final int LAYOUT_ITEMINPUTMESSAGE = 10;

  private static final int LAYOUT_ITEMOUTPUTMESSAGE = 11;

  private static final int LAYOUT_ITEMPROFESSIONALCATEGORY = 12;

  private static final int LAYOUT_LAYOUTVIDEOPARTICIPANT = 13;

  private static final int LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT = 14;

  private static final int LAYOUT_TOOLBARCONVERSATION = 15;

  /**
   * Filled in the static block below, which runs when the class is loaded, so the table is
   * complete before any getDataBinder call reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are the layoutId values getDataBinder receives; values are the local indexes the switch
    // dispatches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_send_message_conversation, LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chat, LAYOUT_FRAGMENTMYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_professional_for_new_chat, LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_video_call, LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call, LAYOUT_FRAGMENTVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_group, LAYOUT_FRAGMENTVIDEOCALLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_my_chat, LAYOUT_HEADERMYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_professionals_for_new_chat, LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_message, LAYOUT_ITEMINPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_output_message, LAYOUT_ITEMOUTPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_professional_category, LAYOUT_ITEMPROFESSIONALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_participant, LAYOUT_LAYOUTVIDEOPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_view_participant, LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_conversation, LAYOUT_TOOLBARCONVERSATION);
  }

  /**
   * Builds a new list with ten newly created mappers on every call; the capacity 10 equals the
   * number of add calls. The list includes the commonfunctions mapper but not the diary mapper,
   * while the diary mapper lists this one, so the reference runs from diary to chat only.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Two checks guard the result: the layout id must be
   * one of this mapper's, and the view's tag must name that same layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the fragment_my_chat layout id yields 3, so the LAYOUT_FRAGMENTMYCHAT case runs. A
    // layout id that was never put yields 0, the check below fails, and the method returns null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this mapper's layouts. A null tag throws RuntimeException here,
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<layout name>_0". Any other value,
      // including a tag that is not a String, makes equals false, and the case throws
      // IllegalArgumentException carrying the received tag. Because every case either returns or
      // throws, none falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION: {
          if("layout/bottom_bar_send_message_conversation_0".equals(tag)) {
            return new BottomBarSendMessageConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bar_send_message_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHAT: {
          if("layout/fragment_my_chat_0".equals(tag)) {
            return new FragmentMyChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT: {
          if("layout/fragment_professional_for_new_chat_0".equals(tag)) {
            return new FragmentProfessionalForNewChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_for_new_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL: {
          if("layout/fragment_scheduled_video_call_0".equals(tag)) {
            return new FragmentScheduledVideoCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALL: {
          if("layout/fragment_video_call_0".equals(tag)) {
            return new FragmentVideoCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALLGROUP: {
          if("layout/fragment_video_call_group_0".equals(tag)) {
            return new FragmentVideoCallGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call_group is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERMYCHAT: {
          if("layout/header_my_chat_0".equals(tag)) {
            return new HeaderMyChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_my_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT: {
          if("layout/item_choose_professionals_for_new_chat_0".equals(tag)) {
            return new ItemChooseProfessionalsForNewChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_professionals_for_new_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTMESSAGE: {
          if("layout/item_input_message_0".equals(tag)) {
            return new ItemInputMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTPUTMESSAGE: {
          if("layout/item_output_message_0".equals(tag)) {
            return new ItemOutputMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_output_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFESSIONALCATEGORY: {
          if("layout/item_professional_category_0".equals(tag)) {
            return new ItemProfessionalCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_professional_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPARTICIPANT: {
          if("layout/layout_video_participant_0".equals(tag)) {
            return new LayoutVideoParticipantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT: {
          if("layout/layout_video_view_participant_0".equals(tag)) {
            return new LayoutVideoViewParticipantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_view_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCONVERSATION: {
          if("layout/toolbar_conversation_0".equals(tag)) {
            return new ToolbarConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_conversation is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layoutId with no entry in the lookup, which therefore gives 0.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. An empty array returns null before any
   * lookup, so views[0] is never read out of bounds. For this mapper's layouts, only views[0] is
   * inspected, and the method throws if it has no tag. No branch here constructs a binding, so
   * every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse of the switch: the tag "layout/toolbar_conversation_0" yields the toolbar_conversation
   * layout id. A null tag, or one not in sKeys, yields 0. The ternary is needed because returning
   * a null Integer as an int would throw NullPointerException on unboxing.
   */
  @Override
  public int getLayoutId(String tag) {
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
   * Holder class whose map is built the first time getLayoutId touches sKeys, since a nested class
   * is initialized on first use rather than with the outer class. Keys must equal the tag strings
   * the switch compares against. Values are the same layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/bottom_bar_send_message_conversation_0", com.proyecto.fit.tgcustom.R.layout.bottom_bar_send_message_conversation);
      sKeys.put("layout/fragment_conversation_0", com.proyecto.fit.tgcustom.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_my_chat_0", com.proyecto.fit.tgcustom.R.layout.fragment_my_chat);
      sKeys.put("layout/fragment_professional_for_new_chat_0", com.proyecto.fit.tgcustom.R.layout.fragment_professional_for_new_chat);
      sKeys.put("layout/fragment_scheduled_video_call_0", com.proyecto.fit.tgcustom.R.layout.fragment_scheduled_video_call);
      sKeys.put("layout/fragment_video_call_0", com.proyecto.fit.tgcustom.R.layout.fragment_video_call);
      sKeys.put("layout/fragment_video_call_group_0", com.proyecto.fit.tgcustom.R.layout.fragment_video_call_group);
      sKeys.put("layout/header_my_chat_0", com.proyecto.fit.tgcustom.R.layout.header_my_chat);
      sKeys.put("layout/item_choose_professionals_for_new_chat_0", com.proyecto.fit.tgcustom.R.layout.item_choose_professionals_for_new_chat);
      sKeys.put("layout/item_input_message_0", com.proyecto.fit.tgcustom.R.layout.item_input_message);
      sKeys.put("layout/item_output_message_0", com.proyecto.fit.tgcustom.R.layout.item_output_message);
      sKeys.put("layout/item_professional_category_0", com.proyecto.fit.tgcustom.R.layout.item_professional_category);
      sKeys.put("layout/layout_video_participant_0", com.proyecto.fit.tgcustom.R.layout.layout_video_participant);
      sKeys.put("layout/layout_video_view_participant_0", com.proyecto.fit.tgcustom.R.layout.layout_video_view_participant);
      sKeys.put("layout/toolbar_conversation_0", com.proyecto.fit.tgcustom.R.layout.toolbar_conversation);
    }
  }
}
