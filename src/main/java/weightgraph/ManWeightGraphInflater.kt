/*
 * Builds the typed view holder for the man body-weight layout by hand. inflate inflates the
 * layout, attaches it when asked, and then fetches each id the layout must hold. It fails fast
 * with a NullPointerException that names a missing id, or with a ClassCastException for a wrong
 * view type, and passes the views it keeps to ManWeightPartDataGraphBinding. Its signature matches
 * the factory that AndroidViewBinding expects.
 */
package weightgraph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.proyecto.fit.tgcustom.R
import databinding.ManWeightPartDataGraphBinding

object ManWeightGraphInflater {
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ManWeightPartDataGraphBinding {
        // Inflating with false returns the layout's own root instead of parent, which the
        // ConstraintLayout cast below depends on. The parent is still passed so the root gets
        // layout params from it, and attaching is done through addView instead.
        val root = inflater.inflate(R.layout.layout_person_man_weight_part_data_graph, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }

        // Looks up a child view that the layout must contain, failing with its resource name otherwise
        fun required(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(root, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        val greaseAbdomen = required(R.id.greaseAbdomen) as TextView
        val greaseLeftArm = required(R.id.greaseLeftArm) as TextView
        val greaseLeftLeg = required(R.id.greaseLeftLeg) as TextView
        val greaseRightArm = required(R.id.greaseRightArm) as TextView
        val greaseRightLeg = required(R.id.greaseRightLeg) as TextView
        // These ids are only checked for presence and type. The binding keeps no reference to
        // them, yet removing one from the layout still makes inflation throw.
        required(R.id.guideline) as Guideline
        required(R.id.icon_left) as FrameLayout
        required(R.id.icon_right) as FrameLayout
        val muscleAbdomen = required(R.id.muscleAbdomen) as TextView
        val muscleLeftArm = required(R.id.muscleLeftArm) as TextView
        val muscleLeftLeg = required(R.id.muscleLeftLeg) as TextView
        val muscleRightArm = required(R.id.muscleRightArm) as TextView
        val muscleRightLeg = required(R.id.muscleRightLeg) as TextView
        val personFilled = required(R.id.person_filled) as ImageView
        required(R.id.personIcon) as FrameLayout
        val personStroke = required(R.id.person_stroke) as ImageView
        val selectorAbdomen = required(R.id.selectorAbdomen) as ImageView
        required(R.id.selectorLeftArm) as LinearLayout
        val selectorLeftArmArrow = required(R.id.selectorLeftArmArrow) as ImageView
        required(R.id.selectorLeftLeg) as LinearLayout
        val selectorLeftLegArrow = required(R.id.selectorLeftLegArrow) as ImageView
        required(R.id.selectorRightArm) as LinearLayout
        val selectorRightArmArrow = required(R.id.selectorRightArmArrow) as ImageView
        required(R.id.selectorRightLeg) as LinearLayout
        val selectorRightLegArrow = required(R.id.selectorRightLegArrow) as ImageView

        // The arguments are positional, so their order must match the binding constructor exactly.
        // The root cast throws if the layout's top element is not a ConstraintLayout.
        return ManWeightPartDataGraphBinding(
            root as ConstraintLayout,
            greaseAbdomen, greaseLeftArm, greaseLeftLeg, greaseRightArm, greaseRightLeg,
            muscleAbdomen, muscleLeftArm, muscleLeftLeg, muscleRightArm, muscleRightLeg,
            personFilled, personStroke, selectorAbdomen, selectorLeftArmArrow, selectorLeftLegArrow,
            selectorRightArmArrow, selectorRightLegArrow,
        )
    }
}
