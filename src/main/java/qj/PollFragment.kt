package qj

import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.ui.binding2.DetailHeaderBindingBase

/**
 * A star-rating poll about a class, with the class's details.
 */
class PollFragment : DialogFragment() {

    lateinit var binding: DetailHeaderBindingBase

    /** Index in [starViews] of the star the member gave; -1 until a star is tapped. */
    @JvmField
    var selectedStarIndex: Int = -1

    /** The five stars, lowest rating first. */
    val starViews: List<ImageView>
        get() = with(binding) { listOf(startIcon1, startIcon2, startIcon3, startIcon4, startIcon5) }
}
