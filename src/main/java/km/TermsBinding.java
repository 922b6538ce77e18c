/*
 * Wraps the terms screen's inflated views. The constructor takes a binding that is already built
 * for the included consent block, finds the accept button by id in the root, and registers the
 * include as contained. inflate passes the work to DataBindingUtil, which returns whatever binding
 * the data-binding mapper produces for fragment_terms_conditions.
 */
package km;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of the terms and privacy screen (R.layout.fragment_terms_conditions), which holds the
 * consents as an include, and the button that saves them.
 */
public class TermsBinding extends ViewDataBinding {

  @NonNull
  public final TermsContentBinding termsContent;

  @NonNull
  public final Button acceptButton;

  public TermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull TermsContentBinding termsContent) {
    // The 0 is the number of observable local fields, and this binding watches none.
    super(bindingComponent, root, 0);
    this.termsContent = termsContent;
    this.acceptButton = root.findViewById(R.id.terms_accept);
    // Links the include to this binding, so a rebind that the include requests is forwarded here
    // instead of being run on its own.
    setContainedBinding(termsContent);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_terms_conditions, root, attachToRoot);
  }
}
