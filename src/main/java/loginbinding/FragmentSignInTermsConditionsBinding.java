/*
 * Holds the sign-up terms check box and the submit button, both looked up by id in the inflated
 * root; it observes no fields and binds no variables. The root is retagged under R.id.dataBinding
 * so the binding can be recovered from the view. inflate goes through DataBindingUtil so that the
 * layout's registered mapper builds the binding.
 */
package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.fragment_sign_in_terms_conditions, built by
 * com.zalnerix.login.DataBinderMapperImpl: the sign-up's terms check and the submit it enables.
 */
public class FragmentSignInTermsConditionsBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox signInSignUpTerms;

  @NonNull
  public final Button signInSignUpSubmit;

  public FragmentSignInTermsConditionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.signInSignUpTerms = root.findViewById(R.id.sign_in_sign_up_terms);
    this.signInSignUpSubmit = root.findViewById(R.id.sign_in_sign_up_submit);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @NonNull
  public static FragmentSignInTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_terms_conditions, root, attachToRoot);
  }
}
