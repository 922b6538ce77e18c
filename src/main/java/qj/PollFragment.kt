/*
 * Builds the poll dialog's view from two data-binding layouts: the details header, and the points
 * footer inflated into the header's frame_content. The stars, the footer's submit and the
 * toolbar's close are all wired in onCreateView. The poll's texts and points come from
 * PollViewModel's poll LiveData. selectedStarIndex is the state that the star handler and the
 * submit share.
 */
package qj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding2.DetailHeaderBindingBase
import app.ui.binding2.PointsBindingBase
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import diary.ui.CloseDialogContent
import diary.ui.LoadingViewHolder
import diaryactions.DiaryAction
import diaryactions.DiaryActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PollViewModel

/**
 * A star-rating poll about a class, with the class's details. A tapped star fills the stars up to
 * it (ClickHandler 11) and enables the points footer's submit, which sends the rating; the screen
 * closes once the server has it. Its close leaves without sending.
 */
class PollFragment : DialogFragment(), DiaryActionListener {

    lateinit var binding: DetailHeaderBindingBase

    /** The points footer, whose submit stays off until a star is chosen. */
    lateinit var footer: LoadingViewHolder

    private val viewModel: PollViewModel by viewModel()

    /** Index in [starViews] of the star the member gave; -1 until a star is tapped. */
    @JvmField
    var selectedStarIndex: Int = -1

    /** The five stars, lowest rating first. */
    val starViews: List<ImageView>
        get() = with(binding) { listOf(starIcon1, starIcon2, starIcon3, starIcon4, starIcon5) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated into container without attaching it, because the dialog fragment adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_poll_face_block_with_details, container, false)
        // attachToRoot true puts the footer straight into the header's frame_content.
        val points = DataBindingUtil.inflate<PointsBindingBase>(
            inflater, R.layout.footer_custom_poll, binding.root.findViewById<FrameLayout>(R.id.frame_content), true
        )
        points.setTextColor(requireContext().getColor(R.color.white))
        footer = LoadingViewHolder(points)
        footer.setEnabled(false)
        // CloseDialogContent receives this fragment as its DiaryActionListener, so the toolbar's
        // close reaches onAction.
        binding.root.findViewById<ComposeView>(R.id.toolbar_compose_view)!!.setContent { CloseDialogContent(this)() }
        val rate = ClickHandler(11, this)
        // Each star click runs the rating handler first and then enables the footer, so submit
        // stays off until some star is tapped.
        starViews.forEach { star -> star.setOnClickListener { rate.onClick(it); footer.setEnabled(true) } }
        // Adding 1 turns the 0-based index into a 1-to-5 rating. For example, the third star has
        // index 2 and sends 3.
        points.submitButton.setOnClickListener { viewModel.answer(selectedStarIndex + 1) }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, even if
        // the fragment lives on.
        viewModel.poll.observe(viewLifecycleOwner) { poll ->
            binding.classNameView.text = poll.className
            binding.questionView.text = poll.question
            points.setPoints(poll.points)
        }
        // Only true closes the dialog. A false value leaves it open.
        viewModel.answered.observe(viewLifecycleOwner) { if (it) requireActivity().onBackPressed() }
        return binding.root
    }

    override fun onAction(action: DiaryAction) {
        // Every action other than CLOSE is ignored.
        if (action == DiaryAction.CLOSE) requireActivity().onBackPressed()
    }
}
