/*
 * Finds the two views by id through viewIndexMap, casts them into the fields, and tags the root
 * with this binding.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.fragment_assistant_config, built by com.zalnerix.settings.DataBinderMapperImpl:
 * the toolbar and the switch that turns the assistant on or off.
 */
public class FragmentAssistantConfigBinding extends ViewDataBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; the constructor reads slots
   * 1 and 2.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.toolbar_component, 1);
    viewIndexMap.put(R.id.switch_assistant_config, 2);
  }

  public final ToolbarComponent toolbarComponent;

  public final CustomCompactSwitch assistantSwitch;

  public FragmentAssistantConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array's size, so slots 1 and 2 fit; slot 0 is not read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
  }

  private FragmentAssistantConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarComponent = (ToolbarComponent) bindings[1];
    this.assistantSwitch = (CustomCompactSwitch) bindings[2];
    root.setTag(null);
    // The dataBinding tag is how DataBindingUtil.getBinding later finds this binding from the root
    // view.
    root.setTag(R.id.dataBinding, this);
  }
}
