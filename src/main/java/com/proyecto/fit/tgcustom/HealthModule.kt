/*
 * Registers the health tests' API, repositories, settings and view models with Koin; singles are
 * built on first request and shared.
 */
package com.proyecto.fit.tgcustom

import adapters.HealthTestRepository
import api.HealthTestApi
import com.zalnerix.local.settings.SettingsManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import viewmodels.BloodPressureTestViewModel
import viewmodels.ParQViewModel
import viewmodels.RockportViewModel
import viewmodels.StrengthTestViewModel
import viewmodels.TracingViewModel
import viewmodels.VO2TestViewModel
import weighthistory.WeightHistoryViewModel
import weighthistory.WeightRepository
import weighthistory.WeightViewModel

/**
 * Health screens: the tests, the weighing history and the manual weight entry, over the members
 * server (settingsDataModule's client). The settings are a single instance, so a value saved on
 * one screen is what the next one reads.
 */
val healthModule = module {
    // Built once, on the first request for it.
    single { SettingsManager(get(), get()) }
    // The API is created once from the Retrofit declared elsewhere.
    single { get<Retrofit>().create(HealthTestApi::class.java) }
    single { HealthTestRepository(androidContext(), get()) }
    single { WeightRepository(androidContext(), get()) }
    // Each get() is resolved by the constructor parameter's type, so argument order follows the
    // constructor, not this file.
    viewModel { WeightViewModel(get(), get()) }
    viewModel { WeightHistoryViewModel(get(), get()) }
    viewModel { VO2TestViewModel(get(), get()) }
    viewModel { BloodPressureTestViewModel(get(), get()) }
    viewModel { ParQViewModel(get()) }
    viewModel { RockportViewModel(get()) }
    viewModel { StrengthTestViewModel(get(), get()) }
    // Every view model here is created anew for each owning screen or graph entry.
    viewModel { TracingViewModel(get(), get()) }
}
