/*
 * Binds the manual weight register layout: its views are looked up once by id into numbered slots
 * and handed to RegisterWeightBinding, and the save button is then coloured from dmi and imc. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings runs later,
 * takes and clears the bits under the lock, and applies only the colours whose bits were set.
 */
package healthbinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fit.tgcustom.databinding.RegisterWeightBinding;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.fragment_manual_register_weight, built by com.zalnerix.health.DataBinderMapperImpl.
 * The save button is filled with dmi and written in imc. Dirty bits: 0x1 is dmi, 0x2 imc and 0x4
 * the full rebind.
 */
public class FragmentManualRegisterWeightBinding extends RegisterWeightBinding {

  /**
   * Maps each view id to its slot in the array returned by mapBindings. The ids take slots 1 to
   * 21, after the root in slot 0.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Slot 0 is the root; each id has its own slot.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.toolbar, 1);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_register_date, 2);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tiet_register_date, 3);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_weight, 4);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_weight_information, 5);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_height_internacional_information, 6);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_height_internacional_information, 7);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.layout_health_height_imperial, 8);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_health_height_feet_information, 9);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_height_feet_information, 10);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_health_height_inches_information, 11);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_height_inches_information, 12);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_imc, 13);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_imc_information, 14);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_percentage_grease, 15);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_percentage_grease_information, 16);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.til_muscle_mass, 17);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.et_health_muscle_mass_information, 18);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.tv_required_fields, 19);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.bt_save, 20);
    VIEW_ID_MAP.put(com.proyecto.fit.tgcustom.R.id.layout_loading, 21);
  }

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentManualRegisterWeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 22 must be one more than the highest slot, 21, or the reads below go past the
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_ID_MAP));
  }

  private FragmentManualRegisterWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own argument order, not slot order. Each cast must
    // match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[20], (TextInputEditText) bindings[10],
        (TextInputEditText) bindings[12], (TextInputEditText) bindings[14],
        (TextInputEditText) bindings[18], (TextInputEditText) bindings[16],
        (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (LinearLayout) bindings[8],
        (FrameLayout) bindings[21], (TextInputEditText) bindings[3], (TextInputLayout) bindings[9],
        (TextInputLayout) bindings[11], (TextInputLayout) bindings[6], (TextInputLayout) bindings[13],
        (TextInputLayout) bindings[17], (TextInputLayout) bindings[15], (TextInputLayout) bindings[2],
        (TextInputLayout) bindings[4], (ToolbarComponent) bindings[1], (TextView) bindings[19]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets it be looked up again from the view.
    root.setTag(com.proyecto.fit.tgcustom.R.id.dataBinding, this);
    // Marks the full rebind so that a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit, which executeBindings does not act on.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set means a rebind is pending.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setDmi(int dmi) {
    // The value is stored before the bit is set, so the rebind that follows reads the new colour.
    this.mDmi = dmi;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that a property changed.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setImc(int imc) {
    this.mImc = imc;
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
      // Copying and clearing under the lock means a setter call made during the pass sets a fresh
      // bit for the next rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The layout's own colours stand until the screen sets one: 0 would be transparent, so a full
    // rebind alone changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      // ColorStateList.valueOf gives the same ARGB tint in every button state.
      btSave.setBackgroundTintList(ColorStateList.valueOf(mDmi));
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // imc is applied as an ARGB text colour.
      btSave.setTextColor(mImc);
    }
  }
}
