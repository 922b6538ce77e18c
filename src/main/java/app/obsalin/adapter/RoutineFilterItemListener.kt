/*
 * Handles a choice in the header's objective popup. It records the chosen objective ID on the
 * header holder and shows its title. It then re-runs the search with the current normalized text
 * and closes the popup.
 */
package app.obsalin.adapter

import app.dialog.SingleSelectorDialogFragment
import com.proyecto.fit.tgcustom.R
import textutil.TextNormalizer

class RoutineFilterItemListener(private val holder: RoutineHeaderViewHolder, private val filterPopup: SingleSelectorDialogFragment) :
    SingleSelectorDialogFragment.OnSelectionListener {
    /**
     * Index 0 is the "All" entry and resets the ID to -1. Index 2 picks the second key of
     * routineTitles, matching the order in which ObsaLinAdapter filled the popup.
     */
    override fun onSelected(i: Int) {
        val showingRoutines = holder.binding.tvShowingRoutines
        if (i == 0) {
            showingRoutines.setText(R.string.txt_all_routine)
            holder.selectedRoutineId = -1
            holder.delegate.onSearchChanged(-1, TextNormalizer.normalize(holder.searchInput.text.toString()))
        } else {
            holder.selectedRoutineId = holder.routineTitles.keys.elementAt(i - 1) // -1 because the first item is the fake "All" item
            showingRoutines.text = holder.routineTitles[holder.selectedRoutineId]
            holder.delegate.onSearchChanged(holder.selectedRoutineId, TextNormalizer.normalize(holder.searchInput.text.toString()))
        }
        filterPopup.dismiss()
    }
}
