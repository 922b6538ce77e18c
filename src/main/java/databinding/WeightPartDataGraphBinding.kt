/*
 * Holds the views of a body figure: a grease and a muscle reading for each arm, each leg and the
 * abdomen, the filled and stroke images of the figure, and a selector image for each part. It is a
 * plain ViewBinding built from views handed to it, and it inflates nothing itself.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of a body figure (layout_person_{man,woman}_weight_part_data_graph) that are set. */
class ManWeightPartDataGraphBinding(
    private val rootView: ConstraintLayout,
    val greaseAbdomen: TextView,
    val greaseLeftArm: TextView,
    val greaseLeftLeg: TextView,
    val greaseRightArm: TextView,
    val greaseRightLeg: TextView,
    val muscleAbdomen: TextView,
    val muscleLeftArm: TextView,
    val muscleLeftLeg: TextView,
    val muscleRightArm: TextView,
    val muscleRightLeg: TextView,
    val personFilled: ImageView,
    val personStroke: ImageView,
    val selectorAbdomen: ImageView,
    val selectorLeftArmArrow: ImageView,
    val selectorLeftLegArrow: ImageView,
    val selectorRightArmArrow: ImageView,
    val selectorRightLegArrow: ImageView,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** The woman's figure has the same views as the man's. */
typealias WomanWeightPartDataGraphBinding = ManWeightPartDataGraphBinding
