package app.shop.di

/**
 * Each call builds a new dialog from the stored category response, with the last two arguments
 * always null.
 */
class ShopFilterDialogProvider(val origin: String, val state: ShopFilterDialogState, val categoryId: String) :
    () -> ShopFilterDialog {
    override operator fun invoke(): ShopFilterDialog {
        return ShopFilterDialog(
            origin,
            state.categoryResponse,
            categoryId,
            null,
            null,
        )
    }
}
