package qj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding2.DetailHeaderBindingBase
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PollViewModel

/**
 * A star-rating poll about a class, with the class's details. A tapped star fills the stars up to
 * it and enables the submit button (ClickHandler 11), which sends the rating; the screen closes
 * once the server has it.
 */
class PollFragment : DialogFragment() {

    lateinit var binding: DetailHeaderBindingBase

    private val viewModel: PollViewModel by viewModel()

    /** Index in [starViews] of the star the member gave; -1 until a star is tapped. */
    @JvmField
    var selectedStarIndex: Int = -1

    /** The five stars, lowest rating first. */
    val starViews: List<ImageView>
        get() = with(binding) { listOf(startIcon1, startIcon2, startIcon3, startIcon4, startIcon5) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_poll_face_block_with_details, container, false)
        // The binding's own pass writes a see-through text colour and no points; it runs now, so
        // that what follows stays.
        binding.executePendingBindings()
        binding.submitButton.setTextColor(requireContext().getColor(R.color.white))
        starViews.forEach { it.setOnClickListener(ClickHandler(11, this)) }
        binding.submitButton.setOnClickListener { viewModel.answer(selectedStarIndex + 1) }
        viewModel.poll.observe(viewLifecycleOwner) { poll ->
            binding.classNameView.text = poll.className
            binding.questionView.text = poll.question
            binding.submitButton.text = getString(R.string.txt_send_with_points, poll.points)
        }
        viewModel.answered.observe(viewLifecycleOwner) { if (it) requireActivity().onBackPressed() }
        return binding.root
    }
}
