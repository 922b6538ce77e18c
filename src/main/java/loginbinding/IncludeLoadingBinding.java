/*
 * View binding for a loading overlay whose root is itself the FrameLayout. bind checks the view
 * for null, casts it to FrameLayout and returns a binding in which rootView and loading are the
 * same object. A view of any other class makes the cast throw ClassCastException.
 */
package loginbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.include_loading, the progress overlay that a screen includes and shows while
 * its request runs. Its root is the overlay itself.
 */
public final class IncludeLoadingBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loading;

  private IncludeLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout loading = (FrameLayout) rootView;
    return new IncludeLoadingBinding((FrameLayout) rootView, loading);
  }
}
