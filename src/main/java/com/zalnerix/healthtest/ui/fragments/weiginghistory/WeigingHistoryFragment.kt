/*
 * The view model owns the list state. The fragment reloads it on each new view, builds a fresh
 * adapter for every state and turns header and item events into view model calls. The selected
 * index is a WeightDataDetailsType ordinal, read back through position.
 */
package com.zalnerix.healthtest.ui.fragments.weiginghistory

import adapters.WeightHistoryAdapter
import adapters.WeightItemListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import formatting.DateFormatter
import headerdata.HeaderData
import headerdata.HeaderListener
import healthtestbinding.FragmentWeigingHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import weighthistory.WeightHistoryViewModel

/**
 * The member's weighings, newest first, with one tab per measurement and its chart; the header's
 * arrows step through the measurements. The add button opens the manual weight entry, and the
 * list loads again on return.
 */
class WeigingHistoryFragment : Fragment(), WeigingHistoryFragment.WeightHistoryListener, HeaderListener {

    /** Told of the weighing whose info was asked for. */
    interface WeightHistoryListener : WeightItemListener

    /**
     * Scoped to the fragment, so the state outlives the view while the manual entry screen is on
     * top.
     */
    private val viewModel: WeightHistoryViewModel by viewModel()
    private lateinit var binding: FragmentWeigingHistoryBinding
    /**
     * No state yet, or no selected index, counts as 0.
     */
    private val position get() = viewModel.weightsState.value?.selectedIndex ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weiging_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.btAddWeight.setOnClickListener { findNavController().navigate(R.id.action_to_manual_register_weight) }
        // Each state builds a new adapter; selectedIndex picks the type by ordinal, so index 2
        // means the third WeightDataDetailsType constant.
        viewModel.weightsState.observe(viewLifecycleOwner) { state ->
            val type = WeightDataDetailsType.values()[state.selectedIndex ?: 0]
            // A null list becomes an empty copy, and the header is told it is empty.
            val weights = ArrayList(state.weights.orEmpty())
            binding.recyclerView.adapter = WeightHistoryAdapter(
                weights, type, HeaderData(getString(type.resourceText), this, weights.isEmpty()),
                viewModel.chart(requireContext(), type), this, viewModel.regionalSettings(), state.selectedIndex ?: 0
            )
        }
        // Runs on each new view: the first time with null, and after a return with the tab that
        // was shown.
        viewModel.load(viewModel.weightsState.value?.selectedIndex)
    }

    override fun onPreviousClick() {
        // At index 0, previous does nothing.
        if (position > 0) viewModel.selectPosition(position - 1)
    }

    override fun onNextClick() {
        // With five types, for example, next stops at index 4.
        if (position < WeightDataDetailsType.values().size - 1) viewModel.selectPosition(position + 1)
    }

    /** Also reported when a new header shows its selected tab, which is already the one shown. */
    override fun onTabSelected(position: Int) {
        // Without this check, the same position would be selected again on every report.
        if (position != this.position) viewModel.selectPosition(position)
    }

    /** Shows every measurement of the weighing. */
    override fun onItemClick(item: WeightUnitData) {
        val level = ActivityLevel.getType(viewModel.member.userDetails().activityLevel)
        // Each row reads label, value and unit; trim() drops the trailing space when the unit is
        // empty, so a value of 70 ends in ": 70" and not ": 70 ".
        val rows = viewModel.details(item, viewModel.regionalSettings(), level)
            .map { "${getString(it.type.resourceText)}: ${it.value} ${it.unit}".trim() }
        // The dialog's title is the weighing's formatted date, and its only button is OK.
        AlertDialog.Builder(requireContext())
            .setTitle(DateFormatter.formatDate(requireContext(), item.dateScaleUTC))
            .setItems(rows.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
