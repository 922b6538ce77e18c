/*
 * Registers sign-in, sign-up and centre configuration dependencies with Koin, sharing repositories
 * as singles and creating view models per screen.
 */
package com.proyecto.fit.tgcustom

import android.graphics.Color
import api.AccessApi
import app.repository.login.AccessRepository
import app.repository.register.RegisterRepository
import app.repository.settings.CenterConfigurationRepository
import emailverification.VerifyEmailViewModel
import loginviewmodels.AccountSelectorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.AppConfig
import presentation.AppSession
import recoverdata.RecoverDataViewModel
import retrofit2.Retrofit
import verifyviewmodel.ConfigVerifyAccess2faViewModel
import viewmodel.RegisterViewModel

/**
 * Sign-in and sign-up, the centres that take new members and the member's centre configuration,
 * all from the members server through the settings data module's client.
 */
val loginModule = module {
    // Texts and icons drawn on the centre's colour are white.
    single { AppSession(get(), Color.WHITE) }
    // AppConfig gets the same white on-colour as AppSession.
    single { AppConfig(get(), Color.WHITE) }
    single { RegisterRepository(androidContext(), get()) }
    // Takes the context and two other graph instances, resolved by type.
    single { CenterConfigurationRepository(androidContext(), get(), get()) }
    // Created once from the Retrofit declared elsewhere.
    single { get<Retrofit>().create(AccessApi::class.java) }
    single { AccessRepository(androidContext(), get(), get()) }
    // Each get() resolves by its parameter's type; Koin fails when the view model is created if a
    // type has no definition in the loaded modules.
    viewModel { RegisterViewModel(get(), get(), get()) }
    viewModel { AccountSelectorViewModel(get(), get(), get()) }
    viewModel { VerifyEmailViewModel(get(), get(), get()) }
    viewModel { ConfigVerifyAccess2faViewModel(get(), get(), get()) }
    viewModel { RecoverDataViewModel(get()) }
}
