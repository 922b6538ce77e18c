/*
 * Holds the weighing history header's five views, found once by id, and selects the tab at
 * selectedIndex on each rebind. setSelectedIndex stores the index and requests a rebind.
 * executeBindings runs later, takes and clears the dirty bits under the lock, and selects the tab
 * if one exists there. The full-rebind bit triggers the same step, so the first pass selects the
 * tab at the current index, which is 0 if it was never set.
 */
package healthtestbinding;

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

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding of R.layout.content_weiging_history, the header row of the weighing history, built by
 * com.zalnerix.healthtest.DataBinderMapperImpl. selectedIndex is the measurement tab to show
 * selected. Dirty bits: 0x1 is selectedIndex and 0x2 the full rebind.
 */
public class ContentWeigingHistoryBinding extends ViewDataBinding {

  /**
   * Slot 0 is the root LinearLayout and the five ids take slots 1 to 5, so the array from
   * mapBindings has 6 entries.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.header, 1);
    VIEW_ID_MAP.put(R.id.tv_title, 2);
    VIEW_ID_MAP.put(R.id.tab_layout_tabs_fragment, 3);
    VIEW_ID_MAP.put(R.id.line_chart_weight_info, 4);
    VIEW_ID_MAP.put(R.id.not_data, 5);
  }

  @NonNull
  public final HeaderAssistant header;

  @NonNull
  public final LineChartExt lineChartWeightInfo;

  @NonNull
  public final TextView notData;

  @NonNull
  public final TabLayout tabLayoutTabsFragment;

  @NonNull
  public final TextView tvTitle;

  // variables
  public int selectedIndex;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public ContentWeigingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 must be one more than the highest slot, 5, or the reads below go past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  private ContentWeigingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slots are read by the numbers in VIEW_ID_MAP; each cast must match the view type in the
    // layout.
    this.header = (HeaderAssistant) bindings[1];
    this.lineChartWeightInfo = (LineChartExt) bindings[4];
    this.notData = (TextView) bindings[5];
    this.tabLayoutTabsFragment = (TabLayout) bindings[3];
    this.tvTitle = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the full rebind so the first pass applies selectedIndex.
    invalidateAll();
  }

  @NonNull
  public static ContentWeigingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate inflates the layout and returns its binding.
    return DataBindingUtil.inflate(inflater, R.layout.content_weiging_history, root, attachToRoot);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; executeBindings tests it together with 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public final void setSelectedIndex(int selectedIndex) {
    // The index is stored before the bit is set, so the rebind reads the new value.
    this.selectedIndex = selectedIndex;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setter call made during the pass sets a new
      // bit for the next rebind.
      this.dirtyFlags = 0;
    }
    int selectedIndex = this.selectedIndex;
    // Runs after the caller has added the tabs; with no tab at that index, the selection stays.
    if ((dirtyFlags & 0x3L) != 0) {
      // getTabAt returns null for an index out of range. With three tabs, 2 selects the last one,
      // while 3 or -1 selects nothing.
      TabLayout.Tab tab = tabLayoutTabsFragment.getTabAt(selectedIndex);
      if (tab != null) {
        tab.select();
      }
    }
  }
}
