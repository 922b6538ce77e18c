/*
 * Declares the two-factor view model, whose single dependency Koin resolves by type from the
 * graph.
 */
package com.proyecto.fit.tgcustom

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.AuthViewModel

/**
 * Two-step verification. The code screen's view model is its own per visit, so a left-over
 * outcome never greets the next attempt; the repository is the settings data side's.
 */
val twoFactorModule = module {
    viewModel { AuthViewModel(get()) }
}
