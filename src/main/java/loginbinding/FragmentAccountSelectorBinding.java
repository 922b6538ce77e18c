/*
 * Concrete binding for the account-selector screen. It finds the accounts list and the select
 * button by id in the root and passes both to AccountSelectorBinding. It then clears the root's
 * plain tag and registers itself under R.id.dataBinding for later lookup.
 */
package loginbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.proyecto.fit.tgcustom.R;

import databinding.AccountSelectorBinding;

/**
 * Binding of R.layout.fragment_account_selector, built by com.zalnerix.login.DataBinderMapperImpl.
 */
public class FragmentAccountSelectorBinding extends AccountSelectorBinding {

  public FragmentAccountSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, root.findViewById(R.id.accounts_list), root.findViewById(R.id.select_button));
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }
}
