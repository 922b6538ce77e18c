/*
 * A view binding for one row holding two products. Each product view is found in the row and
 * wrapped in a nested Product binding that looks up its image and three text views. Construction
 * is private: inflate creates the row, then every lookup runs once in the constructors, so later
 * access is only field reads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fit.tgcustom.R;

/**
 * View binding of one row of the shop's product list (R.layout.item_product_pair): two products
 * side by side, each an R.layout.item_product.
 */
public final class ItemProductPairBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final Product productLeft;

  @NonNull
  public final Product productRight;

  private ItemProductPairBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // requireViewById throws when an id is missing, so a layout lacking either product fails at
    // inflate time rather than on first use.
    this.productLeft = new Product(ViewCompat.requireViewById(rootView, R.id.product_left));
    this.productRight = new Product(ViewCompat.requireViewById(rootView, R.id.product_right));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The row is inflated for the list but not attached: the list attaches it. */
  @NonNull
  public static ItemProductPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new ItemProductPairBinding(inflater.inflate(R.layout.item_product_pair, parent, false));
  }

  /** The views of one of the two products. */
  public static final class Product implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivShopProductImage;

    @NonNull
    public final TextView tvShopProductName;

    @NonNull
    public final TextView tvShopProductPrice;

    @NonNull
    public final TextView tvShopProductPriceBeforeDiscount;

    /**
     * Package-private, so only the row binding builds products.
     */
    Product(@NonNull View rootView) {
      this.rootView = rootView;
      // Ids are looked up inside this product's own root, so the left and right products each get
      // their own views even though they share ids.
      this.ivShopProductImage = ViewCompat.requireViewById(rootView, R.id.iv_shop_product_image);
      this.tvShopProductName = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_name);
      this.tvShopProductPrice = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_price);
      this.tvShopProductPriceBeforeDiscount = ViewCompat.requireViewById(rootView, R.id.tv_shop_product_price_before_discount);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }
}
