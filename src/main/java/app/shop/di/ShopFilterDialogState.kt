package app.shop.di

import app.shop.ui.ShopFilterDialogFragment
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto

/** The categories from which ShopFilterDialogProvider takes the one to filter. */
class ShopFilterDialogState(val categoryResponse: ShopCategoriesDto)

/** The provider's name for the category filter dialog. */
typealias ShopFilterDialog = ShopFilterDialogFragment
