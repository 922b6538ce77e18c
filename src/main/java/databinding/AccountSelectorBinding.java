/*
 * Abstract data binding of the account-selector layout that exposes its account list and select
 * button. The two colour setters apply the centre's colours to the button straight away through
 * BindingAdapters. inflate lets DataBindingUtil build the concrete binding for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Base type of the account selector (R.layout.fragment_account_selector): the accounts of a login
 * and the button that selects the chosen one.
 */
public abstract class AccountSelectorBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final CustomButton selectButton;

  protected AccountSelectorBinding(Object _bindingComponent, View _root, RecyclerView accountsList,
      CustomButton selectButton) {
    // Zero local field observers, because the colours are pushed by the setters and not observed.
    super(_bindingComponent, _root, 0);
    this.accountsList = accountsList;
    this.selectButton = selectButton;
  }

  /** primaryColor is the centre's colour as ARGB; it fills select. */
  public void setPrimaryColor(int primaryColor) {
    // The fill is applied to the button on each call and nothing is stored, so the last call wins.
    BindingAdapters.bindButtonState(selectButton, primaryColor);
  }

  /** secondaryColor is drawn on the centre's colour: select's text. */
  public void setSecondaryColor(int secondaryColor) {
    // Same as the fill: applied now and not kept.
    BindingAdapters.bindTextColor(selectButton, secondaryColor);
  }

  @NonNull
  public static AccountSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil builds the concrete binding for this layout; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_account_selector, root, attachToRoot);
  }
}
