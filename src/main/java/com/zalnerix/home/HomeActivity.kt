/*
 * Composes the home screen and then the ads in one content block and, on each creation, loads the
 * centre configuration in lifecycleScope.
 */
package com.zalnerix.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.repository.settings.CenterConfigurationRepository
import base.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.AdsViewModel
import presentation.HomeViewModel

/**
 * Main screen and launcher, with the centre's ads over it. The view model reads a push from the
 * extras this activity was started with; the controller and colour are set by HomeScreenContent
 * on first composition.
 */
class HomeActivity : BaseActivity() {

    /**
     * Both view models come from Koin, scoped to this activity, and are shared with the
     * composables that receive it.
     */
    val viewModel: HomeViewModel by viewModel()

    val adsViewModel: AdsViewModel by viewModel()

    /**
     * navController and colorCustom are lateinit: reading either before HomeScreenContent sets
     * them throws.
     */
    lateinit var navController: NavHostController

    lateinit var colorCustom: MutableState<Color>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HomeScreenContent(this)
            // Comes after HomeScreenContent, whose first composition sets the fields AdsContent
            // reads.
            AdsContent(this)
        }
        // A member who is already signed in gets the centre's configuration anew.
        lifecycleScope.launch { get<CenterConfigurationRepository>().load() }
    }
}
