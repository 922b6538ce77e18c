/*
 * Inflates the empty sign-up step layout and keeps its top view, which getRoot hands back
 * unchanged.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * Binding of R.layout.steps_blank, an empty page of the sign-up steps.
 */
public final class StepsBlankBinding implements ViewBinding {

  /**
   * Set once at construction and never null.
   */
  @NonNull
  private final View rootView;

  private StepsBlankBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated without attaching, for the caller to return from onCreateView. */
  @NonNull
  public static StepsBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With a parent, its layout parameters size the root; with null, the root's XML layout
    // attributes are ignored.
    return new StepsBlankBinding(inflater.inflate(R.layout.steps_blank, parent, false));
  }
}
