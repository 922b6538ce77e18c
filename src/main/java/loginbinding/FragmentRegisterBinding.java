/*
 * Binds the registration form's views and its two colours. The constructor has the layout's tagged
 * views mapped into a 16-slot array and casts each slot to the type RegisterBinding expects. It
 * wraps slot 2 as the loading overlay, then requests a full bind. setMainColor and
 * setSecondaryColor each store a value, set a dirty bit and ask for a rebind. executeBindings
 * swaps the bits out to zero under the lock and applies only the matching update to the submit
 * button.
 */
package loginbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import databinding.RegisterBinding;

/**
 * Binding of R.layout.fragment_register, built by com.zalnerix.login.DataBinderMapperImpl.
 * Dirty bits: 0x1 is mainColor, 0x2 secondaryColor and 0x4 the full rebind.
 */
public class FragmentRegisterBinding extends RegisterBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Each id is paired with its slot in the array that mapBindings fills, and the constructor
    // reads slot n for the matching argument. A new id therefore needs the next free slot and a
    // larger count in the mapBindings call.
    VIEW_ID_MAP.put(R.id.centers, 1);
    VIEW_ID_MAP.put(R.id.loading, 2);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_birthday, 3);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_country_code, 4);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_DNI, 5);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_email, 6);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_last_birtday_layout, 7);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_lastnames, 8);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_lastnames_layout, 9);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_name, 10);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_pass_layout, 11);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_pass_txt, 12);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_password, 13);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_phone_number, 14);
    VIEW_ID_MAP.put(R.id.sign_in_sign_up_submit, 15);
  }

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: slot 0 for the tagged root and slots 1 to 15 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
  }

  private FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the included overlay's root, wrapped in its own binding.
    super(bindingComponent, root, (TextInputEditText) bindings[1],
        IncludeLoadingBinding.bind((View) bindings[2]), (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[4], (TextInputEditText) bindings[5],
        (TextInputEditText) bindings[6], (TextInputLayout) bindings[7],
        (TextInputEditText) bindings[8], (TextInputLayout) bindings[9],
        (TextInputEditText) bindings[10], (TextInputLayout) bindings[11], (TextView) bindings[12],
        (TextInputEditText) bindings[13], (TextInputEditText) bindings[14],
        (CustomButton) bindings[15]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting 0x4 makes both masks in executeBindings match, so the button state and the text
      // colour are both applied even if no setter has run.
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
  public final void setMainColor(int mainColor) {
    this.mMainColor = mainColor;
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
    int mainColor = this.mMainColor;
    int secondaryColor = this.mSecondaryColor;
    // After setSecondaryColor alone the flags are 0x2. Then 0x2 & 0x5 is 0, so the button state is
    // skipped, while 0x2 & 0x6 is 2, so the text colour is reapplied.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindButtonState(signInSignUpSubmit, mainColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.bindTextColor(signInSignUpSubmit, secondaryColor);
    }
  }
}
