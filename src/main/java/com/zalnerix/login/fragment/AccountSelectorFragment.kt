/*
 * Shows a list of accounts from the view model and lets the user pick one. onCreateView inflates
 * the layout and tints it with the theme colors. onViewCreated then builds the list adapter with
 * this fragment as the selection listener, wires the select button and subscribes three observers
 * to the account, loading and error state. onAccountSelected stores the pick in the public account
 * field and enables the select button, and onDestroyView detaches the same observer instances.
 */
package com.zalnerix.login.fragment

import accounts.AccountSelectorListener
import accounts.AccountsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnerix.common.entities.api.login.Account
import databinding.AccountSelectorBinding
import ni.LoadingDialog
import loginviewmodels.AccountSelectorViewModel
import observers.ErrorObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import selectclicks.HeaderRightClickListener
import stateobservers.AccountsObserver
import stateobservers.LoadingObserver

class AccountSelectorFragment : Fragment(), AccountSelectorListener {

    private val viewModel by viewModel<AccountSelectorViewModel>()
    private lateinit var binding: AccountSelectorBinding
    private val navController by lazy { findNavController() }
    /**
     * Lazy, so neither the view model nor childFragmentManager is touched until first use, which
     * must come after the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(childFragmentManager, viewModel.appConfig.theme.primaryColor()) }
    /**
     * The observers are built once and kept as fields so that onDestroyView can remove exactly the
     * instances that onViewCreated registered.
     */
    private val errorObserver = ErrorObserver(17, this)
    private val loadingObserver = LoadingObserver(27, this)
    private val accountsObserver = AccountsObserver(20, this)
    /**
     * Stays null until onAccountSelected runs.
     */
    var account: Account? = null

    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Assigns the lateinit binding, so any use of binding before onCreateView throws.
        binding = AccountSelectorBinding.inflate(layoutInflater, container, false)
        binding.setPrimaryColor(viewModel.appConfig.theme.primaryColor())
        binding.setSecondaryColor(viewModel.appConfig.theme.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // These observers were registered with viewLifecycleOwner, which already ends them when
        // the view is destroyed; removing them here does the same thing explicitly.
        viewModel.accountState.removeObserver(accountsObserver)
        viewModel.loadingState.removeObserver(loadingObserver)
        viewModel.errorState.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onAccountSelected(account: Account) {
        this.account = account
        binding.selectButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the list is null or empty, no adapter is set and the list stays blank.
        viewModel.accountList.value?.let {
            if (it.isNotEmpty()) {
                // The adapter gets a mutable copy of the view model's list rather than the list
                // itself.
                val adapter = AccountsAdapter(
                    viewModel.accountList.value!!.toMutableList(),
                    this,
                    viewModel.appConfig.theme.primaryColor()
                )
                binding.accountsList.adapter = adapter
            }
        }

        binding.selectButton.setOnClickListener(HeaderRightClickListener(13, this))
        // Observation starts only after the adapter and button are set up, so updates arrive on a
        // ready view.
        viewModel.accountState.observe(viewLifecycleOwner, accountsObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver)
    }
}
