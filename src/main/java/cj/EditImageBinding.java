/*
 * Binding for the image editor screen that exposes the editor view as a field.
 */
package cj;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.commonfunctions.ui.ImageEditorView;

/**
 * Binding of the image editor screen: the picture being edited.
 */
public class EditImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageEditorView imageEditor;

  /**
   * The caller passes the editor view in; the constructor does not look it up.
   */
  public EditImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ImageEditorView imageEditor) {
    // Zero observable fields are watched.
    super(bindingComponent, root, 0);
    this.imageEditor = imageEditor;
  }
}
