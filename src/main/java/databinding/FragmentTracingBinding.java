/*
 * Abstract binding of the tracing layout. It holds the recycler view and a colour variable, and
 * its inflate builds a detached instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fit.tgcustom.R;

/**
 * Base type of the tracing screen's binding (R.layout.fragment_tracing); the mapper builds
 * healthtestbinding.FragmentTracingBindingImpl.
 */
public abstract class FragmentTracingBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView mTracingRecyclerView;

  // variables
  public int colorApp;

  public FragmentTracingBinding(Object _bindingComponent, View _root, RecyclerView mTracingRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.mTracingRecyclerView = mTracingRecyclerView;
  }

  @NonNull
  public static FragmentTracingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the root and no parent layout
    // params are applied.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_tracing, null, false);
  }

  /** colorApp is the centre's main colour as ARGB. */
  public abstract void setColorApp(int colorApp);
}
