/*
 * Builds the terms screen's binding from the inflated root. It looks up the included consent block
 * and its two check boxes by id and wraps them in a TermsContentBinding, which it passes to
 * TermsBinding. It then registers itself on the root under R.id.dataBinding.
 */
package loginbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

import km.TermsBinding;
import km.TermsContentBinding;

/**
 * Binding of R.layout.fragment_terms_conditions, built by com.zalnerix.login.DataBinderMapperImpl.
 */
public class FragmentTermsConditionsBinding extends TermsBinding {

  public FragmentTermsConditionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, new TermsContentBinding(bindingComponent, root.findViewById(R.id.terms_content),
        root.findViewById(R.id.terms_check_box), root.findViewById(R.id.privacy_check_box)));
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }
}
