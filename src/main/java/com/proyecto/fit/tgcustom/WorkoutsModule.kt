/*
 * Koin definitions for the workout view models. Each takes one caller-passed parameter and one
 * dependency from the graph.
 */
package com.proyecto.fit.tgcustom

import fs.BookingWorkoutViewModel
import fs.CreateWorkoutViewModel
import fs.SeeWorkoutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The workout screens' view models, over the training repository; those that the screens build
 * through a ViewModelLazy ask Koin for the repository themselves.
 */
val workoutsModule = module {
    // getOrNull lets the booking and viewing models be requested with no parameter.
    // CreateWorkoutViewModel uses get(), so it needs one or fails.
    viewModel { params -> BookingWorkoutViewModel(params.getOrNull(), get()) }
    viewModel { params -> CreateWorkoutViewModel(params.get(), get()) }
    viewModel { params -> SeeWorkoutViewModel(params.getOrNull(), get()) }
}
