/*
 * The add-or-replace flow: a list step loads elements by filter type into its own
 * AddOrReplaceViewModel and opens an exercise or activity detail step for the one tapped, passing
 * it as the "element" argument. Both steps read where to add or replace from the activity's intent
 * extras, not from their own arguments, and the detail step saves element, target and typed series
 * together.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.zalnerix.callbacks.ResultDispatcher
import app.zalnerix.callbacks2.CallbackDispatcher
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.Element
import com.zalnerix.training.viewmodel.AddOrReplaceViewModel
import databinding.AddOrReplaceBinding
import nq.AddOrReplaceExerciseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The add-or-replace steps' arguments: 0 to add ([navigation]), 1 to replace, and where. */
class AddOrReplaceArgs(@JvmField val navigation: Int, @JvmField val data: AddOrReplaceBasicData) {
    companion object {
        /**
         * A missing "actionCode" gives 0, read as add; a missing "addOrReplaceData" throws.
         */
        fun fromBundle(bundle: Bundle) = AddOrReplaceArgs(
            bundle.getInt("actionCode"), BundleCompat.getParcelable(bundle, "addOrReplaceData", AddOrReplaceBasicData::class.java)!!
        )
    }
}

/**
 * The exercises and activities to add or to put in place of one, under the filter the member picks
 * (one button per filter type); the list is flat or grouped as the filter is.
 */
class AddOrReplaceExerciseFragment : Fragment() {
    lateinit var binding: AddOrReplaceExerciseBinding
    @JvmField var listAdapter: uq.ElementListAdapter? = null
    @JvmField var groupAdapter: uq.ElementGroupAdapter? = null
    val viewModel: AddOrReplaceViewModel by viewModel()
    /**
     * Read from the hosting activity's intent on each access, so it works from any step of the
     * graph.
     */
    val args get() = AddOrReplaceArgs.fromBundle(requireActivity().intent.extras!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceExerciseBinding.inflate(inflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Buttons follow the array order, and that index is the filter type: the third name loads
        // type 2.
        resources.getStringArray(R.array.training_filters).forEachIndexed { filterType, name ->
            binding.filters.addView(Button(requireContext()).apply {
                text = name
                setOnClickListener { showLoading(); viewModel.load(filterType) }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.elements.observe(viewLifecycleOwner, CallbackDispatcher(1, this))
        showLoading()
        // The first load uses the stored preference, or type 1 when there is none.
        viewModel.load(viewModel.repository.preferences.value ?: 1)
    }

    fun onElementSelected(element: Element) {
        // isActivity picks the detail destination; the element travels as "element", which
        // AddOrReplaceDetailFragment reads.
        findNavController().navigate(
            if (element.isActivity) R.id.action_to_activity_detail else R.id.action_to_exercise_detail, bundleOf("element" to element)
        )
    }

    private fun showLoading() {
        binding.progressLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progressLoading.visibility = View.GONE
    }

    /** Lets the list show what it now holds. */
    fun refresh() {
        // Works on whichever adapter the list holds, and does nothing when it has none.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}

/** The step that saves the chosen element with the series (or minutes) the member writes. */
abstract class AddOrReplaceDetailFragment(private val layout: Int) : Fragment() {
    lateinit var binding: AddOrReplaceBinding
    /**
     * Koin's fragment-scoped viewModel: this step does not share the list step's model, so the
     * element comes only through the arguments.
     */
    val viewModel: AddOrReplaceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceBinding.inflate(inflater, layout)
        val element = BundleCompat.getParcelable(requireArguments(), "element", Element::class.java)!!
        binding.elementName.text = element.name
        binding.saveButton.setOnClickListener {
            binding.progressLoading.visibility = View.VISIBLE
            // The target data is read again at tap time; the series text goes unparsed, exactly as
            // written.
            viewModel.save(AddOrReplaceArgs.fromBundle(requireActivity().intent.extras!!).data, element, binding.seriesInput.text.toString())
        }
        return binding.root
    }

    fun hideLoading() {
        binding.progressLoading.visibility = View.GONE
    }
}

/**
 * The exercise version, with a ResultDispatcher observing the save.
 */
class AddOrReplaceExerciseDetailFragment : AddOrReplaceDetailFragment(R.layout.fragment_add_or_replace_exercise_detail) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.saved.observe(viewLifecycleOwner, ResultDispatcher(4, this))
    }
}

/**
 * The sport-activity version, whose save answer goes to a CallbackDispatcher instead.
 */
class AddOrReplaceActivityDetailFragment : AddOrReplaceDetailFragment(R.layout.fragment_add_or_replace_sport_activity) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.saved.observe(viewLifecycleOwner, CallbackDispatcher(0, this))
    }
}
