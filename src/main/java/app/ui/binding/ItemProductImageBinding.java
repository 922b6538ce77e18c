/*
 * Keeps one product picture's zoomable PhotoView together with the FrameLayout that wraps it. Both
 * are passed in already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of one picture of a product's gallery (R.layout.item_image_product). Its first
 * argument, which the gallery gives as 3, is read by nothing.
 */
public final class ItemProductImageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivShopImageProduct;

  public ItemProductImageBinding(int variant, @NonNull PhotoView ivShopImageProduct, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.ivShopImageProduct = ivShopImageProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The frame, not the PhotoView, is the root given to whatever holds this view.
    return rootView;
  }
}
