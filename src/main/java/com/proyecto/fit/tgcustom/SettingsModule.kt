/*
 * Koin definitions for the settings screens. The preference, indicator and session objects are
 * singletons shared by every screen, and each view model is built per owner. Every get() is filled
 * from the graph by the matching constructor parameter's type.
 */
package com.proyecto.fit.tgcustom

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import session.SessionManager
import session.TokenStore
import settings.AppPreferences
import settings.NoticePreferences
import settings.SettingsIndicators
import settings.SettingsInformation
import viewmodel.AssistantConfigViewModel
import viewmodel.DeleteAccountViewModel
import viewmodel.MainSettingsViewModel
import viewmodel.NotificationNoticesSettingsViewModel
import viewmodel.PersonalInformationSettingsViewModel

/**
 * The settings screens' state and view models, over the app preferences and the settings data
 * module's repositories.
 */
val settingsModule = module {
    single { SettingsIndicators(get(), get()) }
    single { SettingsInformation(get()) }
    single { AppPreferences(get()) }
    single { NoticePreferences(get()) }
    single { TokenStore(get()) }
    // The session manager takes the application context from Koin plus two instances resolved by
    // type. As a singleton, it gives every settings view model the same session.
    single { SessionManager(androidContext(), get(), get()) }
    viewModel { MainSettingsViewModel(get(), get(), get(), get()) }
    viewModel { NotificationNoticesSettingsViewModel(get(), get()) }
    viewModel { PersonalInformationSettingsViewModel(get(), get()) }
    viewModel { DeleteAccountViewModel(get()) }
    viewModel { AssistantConfigViewModel(get(), get()) }
}
