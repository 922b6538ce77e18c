package app.shop.di

import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto

/** The categories from which ShopFilterDialogProvider takes the one to filter. */
class ShopFilterDialogState(val categoryResponse: ShopCategoriesDto)
