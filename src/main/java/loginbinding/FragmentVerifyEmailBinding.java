/*
 * Binds the verify-email screen. The constructor maps six tagged views into a seven-slot array,
 * keeps each one as a public field and schedules a full bind. Only mainColor drives a view:
 * setMainColor sets its dirty bit and requests a rebind. executeBindings swaps the bits to zero
 * under the lock, then restyles the resend button when either that bit or the full-rebind bit is
 * set. inflate creates the binding through DataBindingUtil for fragment_verify_email.
 */
package loginbinding;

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

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.fragment_verify_email, built by com.zalnerix.login.DataBinderMapperImpl.
 * mainColor is the centre's main colour as ARGB and fills the resend button; theme holds the
 * centre's theme for the screen to read back, and no view shows it. Dirty bits: 0x1 is mainColor
 * and 0x2 the full rebind.
 */
public class FragmentVerifyEmailBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Slot numbers are the array indices the constructor reads, such as the toolbar from slot 1
    // and resend from slot 6. Fields are assigned by slot, not in the order listed here.
    VIEW_ID_MAP.put(R.id.toolbar, 1);
    VIEW_ID_MAP.put(R.id.header_layout, 2);
    VIEW_ID_MAP.put(R.id.message, 3);
    VIEW_ID_MAP.put(R.id.need_verify, 4);
    VIEW_ID_MAP.put(R.id.review_spam, 5);
    VIEW_ID_MAP.put(R.id.resend, 6);
  }

  @NonNull
  public final HeaderDoubleText headerLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView needVerify;

  @NonNull
  public final CustomButton resend;

  @NonNull
  public final TextView reviewSpam;

  @NonNull
  public final ToolbarComponent toolbar;

  // variables
  protected int mMainColor;
  @Nullable
  protected Object mTheme;

  // Bit set of bindings still to be applied
  public long dirtyFlags = -1L;

  public FragmentVerifyEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the tagged root LinearLayout in slot 0 and the six ids above in slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  private FragmentVerifyEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.headerLayout = (HeaderDoubleText) bindings[2];
    this.message = (TextView) bindings[3];
    this.needVerify = (TextView) bindings[4];
    this.resend = (CustomButton) bindings[6];
    this.reviewSpam = (TextView) bindings[5];
    this.toolbar = (ToolbarComponent) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_email, root, attachToRoot);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only 0x2, the full-rebind bit, is set. The 0x3 mask in executeBindings still matches it,
      // so the first pass colours the resend button.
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

  public final void setMainColor(int mainColor) {
    this.mMainColor = mainColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  public final int getMainColor() {
    return mMainColor;
  }

  /**
   * Sets no dirty bit and requests no rebind. Observers learn of the change through notifyChange,
   * but executeBindings never reads mTheme.
   */
  public final void setTheme(@Nullable Object theme) {
    this.mTheme = theme;
    notifyChange();
  }

  @Nullable
  public final Object getTheme() {
    return mTheme;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int mainColor = this.mMainColor;
    // A setMainColor call leaves the flags at 0x1. Since 0x1 & 0x3 is non-zero, bindButtonState
    // runs once with the new colour.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindButtonState(resend, mainColor);
    }
  }
}
