/*
 * Keeps the shop tab's root view. It does not implement ViewBinding, so callers read root
 * directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of the shop tab: only its root, from which the tab reaches its context.
 */
public final class ShopBinding {

  @NonNull
  public final View root;

  public ShopBinding(@NonNull View root) {
    this.root = root;
  }
}
