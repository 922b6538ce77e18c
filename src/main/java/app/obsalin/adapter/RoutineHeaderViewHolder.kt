/*
 * Holds the header's binding plus the state that the popup listener and the search watcher share:
 * the chosen objective and the pending search timer.
 */
package app.obsalin.adapter

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import trainingbinding.ContentObsaLinHeaderBinding
import java.util.Timer

class RoutineHeaderViewHolder(
    val delegate: ObsaLinCallback,
    val routineTitles: Map<Int,String>, // id, title
    val childFragmentManager: FragmentManager,
    val binding: ContentObsaLinHeaderBinding,
    val filterMode: Int
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * -1 means no objective is chosen; RoutineFilterItemListener writes it and SearchTextWatcher
     * reads it.
     */
    var selectedRoutineId = -1
    /**
     * Kept here so each new edit can cancel the previous pending search.
     */
    var debounceTimer: Timer? = null
    val searchInput = binding.itemSearchTrainingPlan.etObsaLin

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
