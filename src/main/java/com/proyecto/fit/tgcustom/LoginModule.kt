package com.proyecto.fit.tgcustom

import android.graphics.Color
import app.repository.register.RegisterRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.AppConfig
import presentation.AppSession
import viewmodel.RegisterViewModel

/**
 * Sign-in and sign-up. The centres that take new members are kept in memory: this app signs
 * members up at its one centre.
 */
val loginModule = module {
    // Texts and icons drawn on the centre's colour are white.
    single { AppSession(get(), Color.WHITE) }
    single { AppConfig(get(), Color.WHITE) }
    single {
        RegisterRepository(
            listOf(CentersToRegisterItem(1, androidContext().getString(R.string.txt_sign_up_default_center), "center-1"))
        )
    }
    viewModel { RegisterViewModel(get(), get()) }
}
