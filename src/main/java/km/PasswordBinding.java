/*
 * The abstract base of the create-new-password screen's binding: it holds the binding of the
 * included password form, the submit button and two colours. Subclasses implement the colour
 * setters, and the getters return the protected fields as they stand, 0 until written. inflate
 * returns whatever binding DataBindingUtil builds for the layout, typed as this base.
 */
package km;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Base type of the "create new password" screen (R.layout.fragment_create_new_password): the
 * password form as an include, and submit.
 */
public abstract class PasswordBinding extends ViewDataBinding {

  @NonNull
  public final PasswordFieldsBinding passwordFields;

  @NonNull
  public final CustomButton submitButton;

  // variables
  protected int mPrimaryColor;
  protected int mSecondaryColor;

  /**
   * The component is passed to ViewDataBinding untouched, and 0 means no observed fields. The
   * include's binding and the button are received ready-made and not checked for null.
   */
  protected PasswordBinding(Object _bindingComponent, View _root,
      PasswordFieldsBinding passwordFields, CustomButton submitButton) {
    super(_bindingComponent, _root, 0);
    this.passwordFields = passwordFields;
    this.submitButton = submitButton;
  }

  /** primaryColor is the centre's colour as ARGB; it fills submit. */
  public abstract void setPrimaryColor(int primaryColor);

  /**
   * This returns the field directly, so a value given to setPrimaryColor shows up here only if
   * that setter stores it.
   */
  public int getPrimaryColor() {
    return mPrimaryColor;
  }

  /** secondaryColor is drawn on the centre's colour: submit's text. */
  public abstract void setSecondaryColor(int secondaryColor);

  public int getSecondaryColor() {
    return mSecondaryColor;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged; with a root and false, the screen takes
    // root's layout parameters without being added.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_password, root, attachToRoot);
  }
}
