/*
 * Two view bindings that only hold views the caller has already found, and return the root they
 * were given. They inflate nothing, so every view passed in must come from the same inflated
 * layout. The header binding nests two other bindings and a toolbar component, and both bindings
 * keep variant as given.
 */
package trainingbinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import app.ui.binding.CardImageBaseBinding
import com.zalnerix.common.ui.ToolbarComponent
import searchbinding.ItemSearchTrainingPlanBinding

/** Binding of content_self_training_header, built by hand from its views. */
class ContentObsaLinHeaderBinding(
    private val rootView: LinearLayout,
    val btnFilterTrainingPlan: CardImageBaseBinding,
    val itemSearchTrainingPlan: ItemSearchTrainingPlanBinding,
    val toolbarComponent: ToolbarComponent,
    val tvShowingRoutines: TextView,
    val tvShowingRoutinesTitle: TextView,
    val variant: Int
) : ViewBinding {
    override fun getRoot() = rootView
}

/** Binding of item_self_training_template, built by hand from its views. */
class ItemObsaLinTemplateBinding(
    private val rootView: FrameLayout,
    val guideline: Guideline,
    val ivObsaLinTemplate: ImageView,
    val tvObsaLinTemplate: TextView,
    val variant: Int
) : ViewBinding {
    override fun getRoot() = rootView
}
