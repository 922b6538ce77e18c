/*
 * Holds the radio button of one language row. The public constructor lets mapBindings fill a
 * two-slot array from the root, and the private one takes the button from slot 1 and stores itself
 * on the root view.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.item_change_language, built by com.zalnerix.settings.DataBinderMapperImpl:
 * one language of the list.
 */
public class ItemChangeLanguageBinding extends ViewDataBinding {

  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.rb_language, 1);
  }

  public final RadioButton languageButton;

  public ItemChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
  }

  private ItemChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.languageButton = (RadioButton) bindings[1];
    // Clears the root's layout tag before the binding is stored under R.id.dataBinding, where it
    // can be fetched from the view.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }
}
