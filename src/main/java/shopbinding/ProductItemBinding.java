/*
 * Finds the four views of one product in an already inflated view and keeps them in fields. bind
 * is the only way to build one, and it does no inflating of its own.
 */
package shopbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * View binding of one product (R.layout.item_product) in the plain product list.
 */
public final class ProductItemBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivShopProductImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBeforeDiscount;

  private ProductItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivShopProductImage = ViewCompat.requireViewById(rootView, R.id.iv_shop_product_image);
    // Field names differ from the ids; for example, name is tv_shop_product_name. Each lookup
    // throws if its id is missing, so a wrong layout fails in bind.
    this.name = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_name);
    this.price = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_price);
    this.priceBeforeDiscount = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_price_before_discount);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    return new ProductItemBinding(rootView);
  }
}
