/*
 * A hand-written ViewBinding that wraps an inflated search item and its one EditText.
 */
package searchbinding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.proyecto.fit.tgcustom.R

/** Binding of item_search_training_plan: the self-training search field. */
class ItemSearchTrainingPlanBinding(private val rootView: View, val etObsaLin: EditText) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when et_obsa_lin is absent from view.
         */
        @JvmStatic fun bind(view: View) = ItemSearchTrainingPlanBinding(view, view.requireViewById(R.id.et_obsa_lin))
    }
}
