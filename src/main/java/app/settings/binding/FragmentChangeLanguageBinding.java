/*
 * Looks up the toolbar and the language list by id in one mapBindings pass, then tags the root so
 * that the binding can be found from it.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.fragment_change_language, built by com.zalnerix.settings.DataBinderMapperImpl:
 * the toolbar and the list of languages.
 */
public class FragmentChangeLanguageBinding extends ViewDataBinding {

  /**
   * Keys are view ids; values are their indexes in the array that mapBindings returns.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.toolbar_component, 1);
    viewIndexMap.put(R.id.rv_languages, 2);
  }

  public final ToolbarComponent toolbarComponent;

  public final RecyclerView languageList;

  public FragmentChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots; the fields use 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
  }

  private FragmentChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarComponent = (ToolbarComponent) bindings[1];
    this.languageList = (RecyclerView) bindings[2];
    // The plain tag is cleared before the binding is stored under the dataBinding tag, the one
    // DataBindingUtil.getBinding reads.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }
}
