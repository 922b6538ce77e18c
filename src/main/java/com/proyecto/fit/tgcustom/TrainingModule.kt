/*
 * Koin definitions for the training screens. The training API is created inline from
 * settingsDataModule's Retrofit and handed straight to the repository, so no other definition can
 * ask Koin for TrainingApi. Stores and repositories are singletons shared by every training
 * screen, while view models are built per owner.
 */
package com.proyecto.fit.tgcustom

import api.TrainingApi
import app.repository.training.TrainingRepository
import com.zalnerix.training.viewmodel.ActivityLogsViewModel
import com.zalnerix.training.viewmodel.AddOrReplaceViewModel
import com.zalnerix.training.viewmodel.CalendarRepository
import com.zalnerix.training.viewmodel.ExerciseDetailsViewModel
import com.zalnerix.training.viewmodel.HistoricalSessionsViewModel
import com.zalnerix.training.viewmodel.ObsaLinViewModel
import com.zalnerix.training.viewmodel.SessionsTrainingViewModel
import com.zalnerix.training.viewmodel.TrainingSettings
import gm.PreferenceStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import viewmodels.WorkoutDetailsViewModel
import xq.CenterRepository
import xq.ViewReferences
import xq.WorkoutViewModel

/** The training tab and its flows: the members server's training API and the screens' view models. */
val trainingModule = module {
    single { TrainingRepository(androidContext(), get<Retrofit>().create(TrainingApi::class.java)) }
    single { TrainingSettings(get()) }
    // Takes no dependencies; the one instance is shared.
    single { CalendarRepository() }
    single { PreferenceStore(get()) }
    single { ViewReferences(get(), get()) }
    single { CenterRepository(get()) }
    viewModel { SessionsTrainingViewModel(get(), get(), get()) }
    // The first argument comes from the parameters the caller passes when asking Koin for this
    // view model, so a request without them fails at creation. The other arguments are the app
    // context and three instances resolved from the graph.
    viewModel { params -> WorkoutViewModel(params.get(), androidContext(), get(), get(), get()) }
    viewModel { WorkoutDetailsViewModel(get(), get()) }
    viewModel { ExerciseDetailsViewModel(get()) }
    viewModel { HistoricalSessionsViewModel(get(), get()) }
    viewModel { AddOrReplaceViewModel(get(), get()) }
    viewModel { ActivityLogsViewModel(get()) }
    viewModel { ObsaLinViewModel(get()) }
}
