/*
 * Registers the chat API, repository and home view model with Koin.
 */
package com.proyecto.fit.tgcustom

import app.chat.network.ChatApiService
import app.repository.chat.ChatRepository
import chathome.ChatHomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The chat tab and the screens it opens, over the members server client of the settings data
 * module.
 */
val chatModule = module {
    // Created once from the shared Retrofit.
    single { get<Retrofit>().create(ChatApiService::class.java) }
    single { ChatRepository(androidContext(), get()) }
    // A new view model for each owning screen, unlike the singles above.
    viewModel { ChatHomeViewModel(get()) }
}
