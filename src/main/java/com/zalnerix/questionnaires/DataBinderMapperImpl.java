/*
 * Maps six questionnaire and induction-form layouts to their generated bindings. A layout resource
 * id is first turned into a local index from 1 to 6 through layoutIds. The root view's tag is then
 * checked against "layout/<name>_0" before the matching binding is constructed. getLayoutId
 * reverses this, mapping such a tag back to the resource id through InnerLayoutIdLookup.
 * collectDependencies names the mappers of eight other modules. Each layout must appear under the
 * same name in layoutIds, the switch and sKeys.
 */
package com.zalnerix.questionnaires;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import questionnaire.FormBindingImpl;
import questionnaire.InductionFormBindingImpl;
import questionnaire.QuestionnaireFragmentBindingImpl;
import questionnaire.SelectQuestionnairesBindingImpl;
import questionnaire.RadioItemBindingImpl;
import questionnaire.QuestionnaireItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local binding indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    // Indices 1 to 6 line up with the case labels below. Index 0 cannot be used, because
    // SparseIntArray.get returns 0 for absent keys.
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.content_questionnaire_fragment, 1);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_induction_form, 2);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_questionnaire, 3);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_select_questionnaires, 4);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_form_radiobutton, 5);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_questionnaire, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.inductionassistant.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: layoutId R.layout.fragment_questionnaire gives 3, so a view tagged
    // "layout/fragment_questionnaire_0" yields a QuestionnaireFragmentBindingImpl. An unlisted id
    // gives 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Binding class names do not follow the layout names: content_questionnaire_fragment
          // builds FormBindingImpl, and item_form_radiobutton builds RadioItemBindingImpl.
          if("layout/content_questionnaire_fragment_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_induction_form_0".equals(tag)) {
            return new InductionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_induction_form is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_questionnaire_0".equals(tag)) {
            return new QuestionnaireFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_select_questionnaires_0".equals(tag)) {
            return new SelectQuestionnairesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_questionnaires is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_form_radiobutton_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_radiobutton is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_questionnaire_0".equals(tag)) {
            return new QuestionnaireItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_questionnaire is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a tagged first view still falls
      // through to null.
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
    // The nested holder class is initialized on first use, so sKeys is filled on the first
    // getLayoutId call rather than when this mapper loads. Unknown tags map to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares a variable, so there is no BR id to name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/content_questionnaire_fragment_0", com.proyecto.fit.tgcustom.R.layout.content_questionnaire_fragment);
      sKeys.put("layout/fragment_induction_form_0", com.proyecto.fit.tgcustom.R.layout.fragment_induction_form);
      sKeys.put("layout/fragment_questionnaire_0", com.proyecto.fit.tgcustom.R.layout.fragment_questionnaire);
      sKeys.put("layout/fragment_select_questionnaires_0", com.proyecto.fit.tgcustom.R.layout.fragment_select_questionnaires);
      sKeys.put("layout/item_form_radiobutton_0", com.proyecto.fit.tgcustom.R.layout.item_form_radiobutton);
      sKeys.put("layout/item_questionnaire_0", com.proyecto.fit.tgcustom.R.layout.item_questionnaire);
    }
  }
}
