/*
 * Declares the home and ads Koin bindings and lists every module the application loads.
 */
package com.proyecto.fit.tgcustom

import android.content.Context
import api.AdsApi
import app.repository.ads.AdsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.AdsViewModel
import presentation.ColorConfig
import presentation.HomeViewModel
import retrofit2.Retrofit

/**
 * The preferences that the app's settings and flags share.
 */
const val APP_PREFERENCES = "app_preferences"

val homeModule = module {
    single { androidContext().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE) }
    // The default colour becomes an uppercase #AARRGGBB string: 0xFF3366CC gives "#FF3366CC".
    single { ColorConfig(get(), "#%08X".format(androidContext().getColor(R.color.custom_color_default))) }
    // HomeViewModel gets the app's Resources rather than a Context.
    viewModel { HomeViewModel(get(), androidContext().resources, get()) }
    // Built once from the Retrofit another module provides.
    single { get<Retrofit>().create(AdsApi::class.java) }
    single { AdsRepository(androidContext(), get()) }
    viewModel { AdsViewModel(get()) }
}

/**
 * Only modules in this list are loaded at start.
 */
val appModules = listOf(
    homeModule, screensModule, healthModule, settingsDataModule, loginModule, settingsModule, twoFactorModule,
    shopModule, trainingModule, chatModule, diaryModule, workoutsModule
)
