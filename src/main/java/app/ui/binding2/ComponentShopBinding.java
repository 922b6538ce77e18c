/*
 * Holds the shop component's views as they were found: a loading layout, the products list, the
 * included go-to-shop button and the binding shown when there is no data. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.MixedLayoutBinding;

/**
 * View binding of the shop component (component_shop); the root is the second argument, as DiaryAdapter builds it.
 */
public final class ComponentShopBinding implements ViewBinding {
    public final LinearLayout layoutLoading;
    public final ConstraintLayout rootView;
    public final RecyclerView products;
    public final MixedLayoutBinding btnGoToShop;
    public final DiaryItemBinding contentLayoutNotData;

    /**
     * The loading LinearLayout comes first and the ConstraintLayout root second; since their types
     * differ, swapping them does not compile.
     */
    public ComponentShopBinding(LinearLayout layoutLoading, ConstraintLayout rootView, RecyclerView products, MixedLayoutBinding btnGoToShop, DiaryItemBinding contentLayoutNotData) {
        this.layoutLoading = layoutLoading;
        this.rootView = rootView;
        this.products = products;
        this.btnGoToShop = btnGoToShop;
        this.contentLayoutNotData = contentLayoutNotData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
