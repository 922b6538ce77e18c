/*
 * Creates the shop's API from the Retrofit that settingsDataModule defines, and builds the
 * repository and view model on top of it.
 */
package com.proyecto.fit.tgcustom

import api.ShopApi
import app.repository.shop.ShopRepository
import com.zalnerix.common.entities.api.Currency
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import shop.ui.ShopViewModel

/** The shop: its catalogue from the members server (over settingsDataModule's client), in the centre's currency. */
val shopModule = module {
    single { get<Retrofit>().create(ShopApi::class.java) }
    single { ShopRepository(androidContext(), get()) }
    // The currency symbol is read from resources each time a view model is built.
    viewModel { ShopViewModel(get(), Currency(androidContext().getString(R.string.currency_symbol))) }
}
