package com.proyecto.fit.tgcustom

import com.zalnerix.local.settings.SettingsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import weighthistory.WeightRepository
import weighthistory.WeightViewModel

/**
 * Health screens. The settings and the measurements are single instances, so a value saved on one
 * screen is what the next one reads.
 */
val healthModule = module {
    single { SettingsManager(get(), get()) }
    single { WeightRepository() }
    viewModel { WeightViewModel(get(), get()) }
}
