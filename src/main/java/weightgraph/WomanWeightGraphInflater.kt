/*
 * Builds the typed view holder for the woman body-weight layout, with the same steps and the same
 * id list as the man inflater but a different layout resource. The layout is inflated, attached on
 * request and searched for each required id; a missing id throws a NullPointerException with its
 * resource name and a wrong type throws a ClassCastException. The views it keeps go to
 * WomanWeightPartDataGraphBinding. It is passed to AndroidViewBinding as the factory.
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
import databinding.WomanWeightPartDataGraphBinding

object WomanWeightGraphInflater {
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): WomanWeightPartDataGraphBinding {
        // Passing false keeps the returned view as the inflated root rather than parent, which the
        // later ConstraintLayout cast needs. The parent still supplies layout params, and manual
        // addView handles attachment.
        val root = inflater.inflate(R.layout.layout_person_woman_weight_part_data_graph, parent, false)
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
        // These ids are only checked for existence and view type and are not handed to the
        // binding. Dropping one from the woman layout still fails inflation.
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

        // The arguments are positional and must stay in the binding constructor's order. The root
        // must be a ConstraintLayout or this cast throws.
        return WomanWeightPartDataGraphBinding(
            root as ConstraintLayout,
            greaseAbdomen, greaseLeftArm, greaseLeftLeg, greaseRightArm, greaseRightLeg,
            muscleAbdomen, muscleLeftArm, muscleLeftLeg, muscleRightArm, muscleRightLeg,
            personFilled, personStroke, selectorAbdomen, selectorLeftArmArrow, selectorLeftLegArrow,
            selectorRightArmArrow, selectorRightLegArrow,
        )
    }
}
