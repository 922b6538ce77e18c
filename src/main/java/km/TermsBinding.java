package km;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the terms and privacy screen, which holds the consents as an include.
 */
public class TermsBinding extends ViewDataBinding {

  @NonNull
  public final TermsContentBinding termsContent;

  public TermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull TermsContentBinding termsContent) {
    super(bindingComponent, root, 0);
    this.termsContent = termsContent;
    setContainedBinding(termsContent);
  }
}
