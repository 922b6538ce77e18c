/*
 * Binds the shop header: it maps fourteen views plus an included filter card, and turns two ints
 * into the root's horizontal padding. setValue and setState store a number, mark a bit and
 * schedule a rebind. executeBindings takes and clears the bits, sets both paddings if any bit is
 * set, and then runs the card's own pending bindings. The card is a contained binding, so
 * invalidateAll and hasPendingBindings reach into it too.
 */
package shopbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.SearchComponent;

/**
 * Binding of R.layout.header_category_shop, the first row of the shop's product list, built by
 * com.zalnerix.shop.DataBinderMapperImpl. value and state are the start and end padding, in pixels,
 * of the header. Dirty bits: 0x1 is value, 0x2 state and 0x4 the full rebind.
 */
public class HeaderCategoryShopBinding extends ViewDataBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // There are 15 slots: the root takes 0, the ids below take 1 to 5 and 7 to 14, and slot 6 is
    // kept for the included card's binding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    // The filter card sits in layout_filters (slot 5) and fills slot 6 with its own binding.
    INCLUDES.setIncludes(5, new String[]{"component_filter_shop"}, new int[]{6}, new int[]{R.layout.component_filter_shop});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.search_component, 1);
    VIEW_ID_MAP.put(R.id.tab_categories, 2);
    VIEW_ID_MAP.put(R.id.tv_highlights_title, 3);
    VIEW_ID_MAP.put(R.id.rv_highlights, 4);
    VIEW_ID_MAP.put(R.id.layout_filters, 5);
    VIEW_ID_MAP.put(R.id.layout_filter_labels, 7);
    VIEW_ID_MAP.put(R.id.tv_filter_labels, 8);
    VIEW_ID_MAP.put(R.id.btn_see_more_filters, 9);
    VIEW_ID_MAP.put(R.id.layout_order, 10);
    VIEW_ID_MAP.put(R.id.tv_products_title, 11);
    VIEW_ID_MAP.put(R.id.layout_order_type, 12);
    VIEW_ID_MAP.put(R.id.tv_order_type, 13);
    VIEW_ID_MAP.put(R.id.tv_sort_action, 14);
  }

  @NonNull
  public final TextView btnSeeMoreFilters;

  /**
   * The included filter card has its own binding. It is registered as contained, so its rebind
   * requests go through this binding and its bindings run inside this binding's pass.
   */
  @NonNull
  public final ComponentFilterShopBinding card;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout layoutFilterLabels;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutOrderType;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final SearchComponent searchComponent;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final TextView tvFilterLabels;

  @NonNull
  public final TextView tvHighlightsTitle;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvSortAction;

  // variables
  public int value;
  public int state;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public HeaderCategoryShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
  }

  private HeaderCategoryShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnSeeMoreFilters = (TextView) bindings[9];
    // Slot 6 is filled from INCLUDES, not VIEW_ID_MAP, with a binding built for
    // component_filter_shop.
    this.card = (ComponentFilterShopBinding) bindings[6];
    setContainedBinding(this.card);
    // Slot 0 is the root view itself, so the padding set in executeBindings lands on the root.
    this.headerContainer = (LinearLayout) bindings[0];
    this.headerContainer.setTag(null);
    this.layoutFilterLabels = (LinearLayout) bindings[7];
    this.layoutFilters = (LinearLayout) bindings[5];
    this.layoutOrder = (LinearLayout) bindings[10];
    this.layoutOrderType = (LinearLayout) bindings[12];
    this.rvHighlights = (RecyclerView) bindings[4];
    this.searchComponent = (SearchComponent) bindings[1];
    this.tabCategories = (TabLayout) bindings[2];
    this.tvFilterLabels = (TextView) bindings[8];
    this.tvHighlightsTitle = (TextView) bindings[3];
    this.tvOrderType = (TextView) bindings[13];
    this.tvProductsTitle = (TextView) bindings[11];
    this.tvSortAction = (TextView) bindings[14];
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static HeaderCategoryShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The mapper picks the binding class from the layout id. The result is cast to this type by
    // inference, so that layout must map to this class.
    return DataBindingUtil.inflate(inflater, R.layout.header_category_shop, root, attachToRoot);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 passes the 0x7 mask, so the first pass after construction applies both paddings even
      // if neither setter has run.
      dirtyFlags = 0x4L;
    }
    // The card is invalidated together with this binding, so a full rebind also redoes every card
    // binding.
    card.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own bits are checked first under the lock; the card is asked only when they
    // are all clear.
    return card.hasPendingBindings();
  }

  public final void setValue(int value) {
    // For example, setValue(16) then setState(24) before the next frame leave the flags at 0x3,
    // and one pass sets start 16 and end 24.
    this.value = value;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  public final void setState(int state) {
    this.state = state;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int value = this.value;
    int state = this.state;
    // Both paddings are set together: either bit or a full rebind passes the mask.
    if ((dirtyFlags & 0x7L) != 0) {
      // Top and bottom are read back from the view, so only start and end change. With relative
      // padding, start is the right side in a right-to-left layout.
      headerContainer.setPaddingRelative(value, headerContainer.getPaddingTop(), state, headerContainer.getPaddingBottom());
    }
    // This runs on every pass, even when none of this binding's bits was set, so the card's
    // pending bindings run in the same pass.
    executeBindingsOn(card);
  }
}
