/*
 * Registers the diary API, repository and the diary and poll view models with Koin.
 */
package com.proyecto.fit.tgcustom

import api.DiaryApi
import app.repository.diary.DiaryRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import viewmodel.DiaryViewModel
import viewmodel.PollViewModel

/**
 * The diary and the screens it leads to, over the settings data module's members-server client.
 */
val diaryModule = module {
    // One service instance, built from the Retrofit another module declares.
    single { get<Retrofit>().create(DiaryApi::class.java) }
    single { DiaryRepository(androidContext(), get()) }
    viewModel { DiaryViewModel(get()) }
    // View models are built per owner, while the singles above are shared.
    viewModel { PollViewModel(get()) }
}
