/*
 * Finds the five views of one highlighted product once, when the binding is built, and keeps them
 * in fields. The constructor is private, so inflate is the only way to build one.
 */
package shopbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * View binding of one highlighted product (R.layout.item_highlight_product).
 */
public final class HighlightProductItemBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivShopHighlightProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final TextView price;

  private HighlightProductItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // requireViewById throws if the layout lacks an id, so a mismatch fails at inflation instead
    // of leaving a null field.
    this.ivShopHighlightProduct = ViewCompat.requireViewById(rootView, R.id.iv_shop_highlight_product);
    this.name = ViewCompat.requireViewById(rootView, R.id.name);
    this.description = ViewCompat.requireViewById(rootView, R.id.description);
    this.priceBeforeDiscount = ViewCompat.requireViewById(rootView, R.id.price_before_discount);
    this.price = ViewCompat.requireViewById(rootView, R.id.price);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent but not attached here, so the parent still supplies
    // layout params. Attaching, when asked for, is then done by addView.
    View root = inflater.inflate(R.layout.item_highlight_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HighlightProductItemBinding(root);
  }
}
