/*
 * Binds the new-password screen's two colours to its submit button. The constructor maps the
 * layout's tagged views into a three-slot array: slot 0 is the tagged LinearLayout, 1 the included
 * password form and 2 the button. It hands them to PasswordBinding and then marks everything
 * dirty. Each setter records a colour, sets that colour's dirty bit and requests a rebind.
 * executeBindings takes the bits and clears them under the lock, then reapplies only what changed;
 * after invalidateAll it reapplies both colours.
 */
package loginbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import km.PasswordBinding;
import km.PasswordFieldsBinding;

/**
 * Binding of R.layout.fragment_create_new_password, built by com.zalnerix.login.DataBinderMapperImpl.
 * Dirty bits: 0x1 is primaryColor, 0x2 secondaryColor and 0x4 the full rebind.
 */
public class FragmentCreateNewPasswordBinding extends PasswordBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.password_fields, 1);
    VIEW_ID_MAP.put(R.id.submit_button, 2);
  }

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentCreateNewPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: slot 0 for the tagged root view plus the two ids in VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private FragmentCreateNewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds the included form's root, wrapped in its own binding.
    super(bindingComponent, root, PasswordFieldsBinding.bind((View) bindings[1]),
        (CustomButton) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 the field starts with by the full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x4 on its own already selects both colour updates in
      // executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setPrimaryColor(int primaryColor) {
    this.mPrimaryColor = primaryColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setSecondaryColor(int secondaryColor) {
    this.mSecondaryColor = secondaryColor;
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
    int primaryColor = this.mPrimaryColor;
    int secondaryColor = this.mSecondaryColor;
    // 0x5 is primaryColor's bit or the full-rebind bit. After setPrimaryColor alone the flags are
    // 0x1, so the button state is applied here while the text colour (mask 0x6) is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindButtonState(submitButton, primaryColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.bindTextColor(submitButton, secondaryColor);
    }
  }
}
