/*
 * Holds the views of the sign-up form and the two colours it is themed with. inflate goes through
 * DataBindingUtil, which creates the concrete subclass generated for fragment_register; that
 * subclass hands each view to the protected constructor, and the screen then reads the public
 * fields directly. Colours arrive through the abstract setters, which that subclass implements,
 * and the getters read back the protected fields it writes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import loginbinding.IncludeLoadingBinding;

/**
 * Base type of the sign-up form (R.layout.fragment_register). Last names, birthday and password
 * start hidden; the screen shows those its settings ask for.
 */
public abstract class RegisterBinding extends ViewDataBinding {

  /** The chosen centre's name; the centre itself is chosen for the member, not typed. */
  @NonNull
  public final TextInputEditText centers;

  /**
   * The loading overlay comes from an included layout, so its views are reached through this
   * nested binding rather than directly.
   */
  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final TextInputEditText signInSignUpBirthday;

  /** Not typed in: a click opens the country code picker. */
  @NonNull
  public final TextInputEditText signInSignUpCountryCode;

  @NonNull
  public final TextInputEditText signInSignUpDNI;

  @NonNull
  public final TextInputEditText signInSignUpEmail;

  /**
   * Changing a TextInputLayout's visibility also hides the field inside it, together with its hint
   * and error text.
   */
  @NonNull
  public final TextInputLayout signInSignUpLastBirtdayLayout;

  @NonNull
  public final TextInputEditText signInSignUpLastnames;

  @NonNull
  public final TextInputLayout signInSignUpLastnamesLayout;

  @NonNull
  public final TextInputEditText signInSignUpName;

  @NonNull
  public final TextInputLayout signInSignUpPassLayout;

  @NonNull
  public final TextView signInSignUpPassTxt;

  @NonNull
  public final TextInputEditText signInSignUpPassword;

  @NonNull
  public final TextInputEditText signInSignUpPhoneNumber;

  @NonNull
  public final CustomButton signInSignUpSubmit;

  // variables
  protected int mMainColor;
  /**
   * Both colours are 0, fully transparent in ARGB, until a subclass writes them.
   */
  protected int mSecondaryColor;

  protected RegisterBinding(Object _bindingComponent, View _root, TextInputEditText centers,
      IncludeLoadingBinding loading, TextInputEditText signInSignUpBirthday,
      TextInputEditText signInSignUpCountryCode, TextInputEditText signInSignUpDNI,
      TextInputEditText signInSignUpEmail, TextInputLayout signInSignUpLastBirtdayLayout,
      TextInputEditText signInSignUpLastnames, TextInputLayout signInSignUpLastnamesLayout,
      TextInputEditText signInSignUpName, TextInputLayout signInSignUpPassLayout,
      TextView signInSignUpPassTxt, TextInputEditText signInSignUpPassword,
      TextInputEditText signInSignUpPhoneNumber, CustomButton signInSignUpSubmit) {
    // The 0 tells ViewDataBinding that no observable fields are watched, so data changes never
    // reach the views on their own.
    super(_bindingComponent, _root, 0);
    // The fields are final and annotated @NonNull, so callers use them without null checks; the
    // subclass must pass every view.
    this.centers = centers;
    this.loading = loading;
    this.signInSignUpBirthday = signInSignUpBirthday;
    this.signInSignUpCountryCode = signInSignUpCountryCode;
    this.signInSignUpDNI = signInSignUpDNI;
    this.signInSignUpEmail = signInSignUpEmail;
    this.signInSignUpLastBirtdayLayout = signInSignUpLastBirtdayLayout;
    this.signInSignUpLastnames = signInSignUpLastnames;
    this.signInSignUpLastnamesLayout = signInSignUpLastnamesLayout;
    this.signInSignUpName = signInSignUpName;
    this.signInSignUpPassLayout = signInSignUpPassLayout;
    this.signInSignUpPassTxt = signInSignUpPassTxt;
    this.signInSignUpPassword = signInSignUpPassword;
    this.signInSignUpPhoneNumber = signInSignUpPhoneNumber;
    this.signInSignUpSubmit = signInSignUpSubmit;
  }

  /** mainColor is the centre's colour as ARGB; it fills the submit button. */
  public abstract void setMainColor(int mainColor);

  public int getMainColor() {
    return mMainColor;
  }

  /** secondaryColor is drawn on the centre's colour: the submit button's text. */
  public abstract void setSecondaryColor(int secondaryColor);

  public int getSecondaryColor() {
    return mSecondaryColor;
  }

  /**
   * DataBindingUtil finds the binding class generated for fragment_register and returns it as this
   * type; with attachToRoot false, root only lends layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot);
  }
}
