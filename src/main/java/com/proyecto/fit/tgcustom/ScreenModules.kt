/*
 * Declares these screens' view models for Koin. The module has no singles of its own, so every
 * get() here is filled from the other modules loaded with it.
 */
package com.proyecto.fit.tgcustom

import android.graphics.Color
import bk.DietViewModel
import hp.DataDownloadViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import qm.CreatePasswordViewModel
import qm.TermsViewModel
import sn.InductionFormViewModel
import sn.QuestionnaireViewModel
import un.AppearanceViewModel
import viewmodel.AppFitViewModel
import viewmodel.VideoCallGroupViewModel

/**
 * View models of the screens whose buttons ClickHandler serves. They hold only screen state, so
 * each screen gets its own.
 */
val screensModule = module {
    // Texts and icons drawn on the centre's colour are white.
    viewModel { AppearanceViewModel(get(), Color.WHITE, get()) }
    // Its DiaryRepository is the single the diary module declares.
    viewModel { DietViewModel(get()) }
    viewModel { DataDownloadViewModel(get()) }
    viewModel { CreatePasswordViewModel(get(), get()) }
    viewModel { TermsViewModel(get()) }
    viewModel { InductionFormViewModel(get()) }
    viewModel { QuestionnaireViewModel(get()) }
    // These two take no dependencies, so they build without other modules.
    viewModel { AppFitViewModel() }
    viewModel { VideoCallGroupViewModel() }
}
