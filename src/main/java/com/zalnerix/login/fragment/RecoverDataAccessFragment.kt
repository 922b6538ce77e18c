/*
 * Hosts a Compose screen that renders RecoverDataContent inside ComposableContainer. It passes
 * this fragment to the content so the content can reach the fragment's members, such as
 * recoverViewModel.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnerix.commonfunctions.composable.ComposableContainer
import org.koin.androidx.viewmodel.ext.android.viewModel
import recoverdata.RecoverDataViewModel

class RecoverDataAccessFragment : Fragment() {

    /**
     * Resolved through Koin on first access. It is public so that content holding the fragment can
     * read it.
     */
    val recoverViewModel: RecoverDataViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                ComposableContainer {
                    RecoverDataContent(fragment = this@RecoverDataAccessFragment)
                }
            }
        }
    }
}
