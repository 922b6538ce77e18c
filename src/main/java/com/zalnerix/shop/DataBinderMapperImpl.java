/*
 * Resolves the shop layouts to their generated bindings: category filter dialogs, filter items at
 * three nesting levels, order-by dialog, product and highlight screens, headers and the main shop
 * screen. A layout resource id passes through layoutIds to a local index, and the root view's tag
 * is checked against "layout/<name>_0". The case for that index then constructs the binding.
 * getLayoutId maps such a tag back to the resource id via InnerLayoutIdLookup. collectDependencies
 * names ten mappers, including the qr and settings mappers. The tag strings appear both in the
 * switch and in sKeys and must stay in step.
 */
package com.zalnerix.shop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shopbinding.ComponentFilterShopBinding;
import shopbinding.DialogFilterInCategoryShopBinding;
import shopbinding.DialogOrderByShopBinding;
import shopbinding.FragmentCategoriesShopBinding;
import shopbinding.FragmentHighlightProductBinding;
import shopbinding.FragmentMainShopBinding;
import shopbinding.FragmentShopProductBinding;
import shopbinding.HeaderCategoryShopBinding;
import shopbinding.HeaderShopProductBinding;
import shopbinding.ItemFilterInCategoryBinding;
import shopbinding.ItemSubfilterInCategoryBinding;
import shopbinding.ItemSubsubfilterInCategoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps twelve shop layouts to their bindings. Layout ids not put in the static block get null from
 * both getDataBinder overloads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local binding indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // The values run 1 to 12, matching the initial capacity of 12 and the case labels below. A new
    // layout needs both a put here and a case there.
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.dialog_filter_in_category_shop, 1);
    // The puts follow no name order, and component_filter_shop comes last as index 12. The index,
    // not the position in this block, ties a layout to its case.
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.dialog_order_by_shop, 2);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_categories_shop, 3);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_highlight_product, 4);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_main_shop, 5);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.fragment_shop_product, 6);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.header_category_shop, 7);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.header_shop_product, 8);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_filter_in_category, 9);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_subfilter_in_category, 10);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.item_subsubfilter_in_category, 11);
    layoutIds.put(com.proyecto.fit.tgcustom.R.layout.component_filter_shop, 12);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Ten mappers follow, matching the capacity. Besides the common set, this list adds the qr,
    // settings and wallet mappers.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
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

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unregistered ids read as 0 from SparseIntArray.get and fall through to the null return
    // without touching the view, so view is dereferenced only for registered ids.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the id is known to be a shop layout, and a missing tag on such
      // a view throws RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.item_subfilter_in_category maps to 10, so only the tag
      // "layout/item_subfilter_in_category_0" returns an ItemSubfilterInCategoryBinding. Any other
      // tag throws IllegalArgumentException naming item_subfilter_in_category.
      switch(localizedLayoutId) {
        case  1: {
          // Each case calls equals on the string literal, so a non-String tag never matches and
          // throws.
          if("layout/dialog_filter_in_category_shop_0".equals(tag)) {
            return new DialogFilterInCategoryShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_in_category_shop is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_order_by_shop_0".equals(tag)) {
            return new DialogOrderByShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_by_shop is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_categories_shop_0".equals(tag)) {
            return new FragmentCategoriesShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories_shop is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_highlight_product_0".equals(tag)) {
            return new FragmentHighlightProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_highlight_product is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_main_shop_0".equals(tag)) {
            return new FragmentMainShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_shop is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_shop_product_0".equals(tag)) {
            return new FragmentShopProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_product is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/header_category_shop_0".equals(tag)) {
            return new HeaderCategoryShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_category_shop is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/header_shop_product_0".equals(tag)) {
            return new HeaderShopProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_shop_product is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_filter_in_category_0".equals(tag)) {
            return new ItemFilterInCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_in_category is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_subfilter_in_category_0".equals(tag)) {
            return new ItemSubfilterInCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subfilter_in_category is invalid. Received: " + tag);
        }
        // Index 11 is the deepest of the three filter item levels; item_filter, item_subfilter and
        // item_subsubfilter each have their own binding.
        case  11: {
          if("layout/item_subsubfilter_in_category_0".equals(tag)) {
            return new ItemSubsubfilterInCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subsubfilter_in_category is invalid. Received: " + tag);
        }
        // Case 12 is the highest index. A thirteenth layout needs a new put, a new case and ideally
        // a larger initial capacity.
        case  12: {
          if("layout/component_filter_shop_0".equals(tag)) {
            return new ComponentFilterShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filter_shop is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty input returns null at once, which keeps views[0] in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A known layout whose first view has a tag returns null, just
      // like an unknown one.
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
    // sKeys is built the first time InnerLayoutIdLookup is touched here. A tag the map lacks, such
    // as one ending in a suffix other than _0, gives 0.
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
     * The capacity of 12 equals the entry count, and later entries still fit because HashMap grows
     * as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Every key repeats a tag literal from the single-view getDataBinder switch. Renaming a
      // layout means editing both places, or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/dialog_filter_in_category_shop_0", com.proyecto.fit.tgcustom.R.layout.dialog_filter_in_category_shop);
      sKeys.put("layout/dialog_order_by_shop_0", com.proyecto.fit.tgcustom.R.layout.dialog_order_by_shop);
      sKeys.put("layout/fragment_categories_shop_0", com.proyecto.fit.tgcustom.R.layout.fragment_categories_shop);
      sKeys.put("layout/fragment_highlight_product_0", com.proyecto.fit.tgcustom.R.layout.fragment_highlight_product);
      sKeys.put("layout/fragment_main_shop_0", com.proyecto.fit.tgcustom.R.layout.fragment_main_shop);
      sKeys.put("layout/fragment_shop_product_0", com.proyecto.fit.tgcustom.R.layout.fragment_shop_product);
      sKeys.put("layout/header_category_shop_0", com.proyecto.fit.tgcustom.R.layout.header_category_shop);
      sKeys.put("layout/header_shop_product_0", com.proyecto.fit.tgcustom.R.layout.header_shop_product);
      sKeys.put("layout/item_filter_in_category_0", com.proyecto.fit.tgcustom.R.layout.item_filter_in_category);
      sKeys.put("layout/item_subfilter_in_category_0", com.proyecto.fit.tgcustom.R.layout.item_subfilter_in_category);
      sKeys.put("layout/item_subsubfilter_in_category_0", com.proyecto.fit.tgcustom.R.layout.item_subsubfilter_in_category);
      sKeys.put("layout/component_filter_shop_0", com.proyecto.fit.tgcustom.R.layout.component_filter_shop);
    }
  }
}
