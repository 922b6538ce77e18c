/*
 * Called as a function: each call builds a new shop filter dialog for categoryId from the state's
 * category response, with no listener attached.
 */
package app.shop.di

import app.shop.ui.ShopFilterDialogFragment

class ShopFilterDialogProvider(val origin: String, val state: ShopFilterDialogState, val categoryId: String) :
    () -> ShopFilterDialogFragment {
    override operator fun invoke(): ShopFilterDialogFragment {
        return ShopFilterDialogFragment(
            origin,
            state.categoryResponse,
            categoryId,
            null,
            null,
        )
    }
}
