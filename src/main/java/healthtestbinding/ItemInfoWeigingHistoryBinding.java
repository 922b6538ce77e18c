/*
 * One row of the weighing history: the date, time, value and info views are looked up once at
 * inflation, so whoever fills the row needs no further searches. inflate passes the parent and
 * attachToRoot straight through. With a parent and false, the row takes the parent's layout
 * parameters without being added, which is what RecyclerView expects. selectedIndex is stored and
 * announced, never drawn.
 */
package healthtestbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.item_info_weiging_history, one weighing of the history, built by
 * com.zalnerix.healthtest.DataBinderMapperImpl. The info button starts hidden; the adapter shows it
 * for the weighings that have details. selectedIndex is the measurement tab the row is listed
 * under; it is kept for the row's users and no view shows it.
 */
public class ItemInfoWeigingHistoryBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Four ids take slots 1 to 4; with the root at 0 that makes the 5 slots given to mapBindings,
    // and a fifth id would need a sixth slot.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.date_text, 1);
    VIEW_ID_MAP.put(R.id.time_text, 2);
    VIEW_ID_MAP.put(R.id.value_text, 3);
    VIEW_ID_MAP.put(R.id.info_button, 4);
  }

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  // variables
  public int selectedIndex;

  public ItemInfoWeigingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private ItemInfoWeigingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dateText = (TextView) bindings[1];
    // The cast needs an ImageView at info_button; any other type throws ClassCastException while
    // the row is built.
    this.infoButton = (ImageView) bindings[4];
    this.timeText = (TextView) bindings[2];
    this.valueText = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @NonNull
  public static ItemInfoWeigingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true would add the row to root at once, which RecyclerView does not
    // allow for its item views.
    return DataBindingUtil.inflate(inflater, R.layout.item_info_weiging_history, root, attachToRoot);
  }

  public final void setSelectedIndex(int selectedIndex) {
    // It is 0 until set; listeners are notified, and since no rebind is requested, nothing on
    // screen changes.
    this.selectedIndex = selectedIndex;
    notifyChange();
  }
}
