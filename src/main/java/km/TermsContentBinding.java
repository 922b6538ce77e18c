/*
 * Holds the two consent check boxes of the included terms block. The caller finds both boxes and
 * hands them in; FragmentTermsConditionsBinding, for example, looks them up from the screen root.
 * It watches no observable fields and applies no bindings of its own.
 */
package km;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included terms content: one check box per consent.
 */
public class TermsContentBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox privacyCheckBox;

  public TermsContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull CheckBox termsCheckBox, @NonNull CheckBox privacyCheckBox) {
    super(bindingComponent, root, 0);
    this.termsCheckBox = termsCheckBox;
    this.privacyCheckBox = privacyCheckBox;
  }
}
