/*
 * Debounces typing in the header search box: every change cancels the pending task, and
 * afterTextChanged schedules a new one for 1500 ms later. Only when that task fires is the
 * keyboard hidden and onSearchChanged called with the chosen objective ID and the normalized text.
 */
package app.obsalin.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import textutil.TextNormalizer
import java.util.Timer
import java.util.TimerTask

class SearchTextWatcher(private val holder: RoutineHeaderViewHolder) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        holder.debounceTimer?.cancel()
        holder.debounceTimer = Timer()
        // Typing "r", "u", "n" quickly runs only the task scheduled after "n", 1.5 s after the
        // last edit.
        holder.debounceTimer?.schedule(object : TimerTask() {
            override fun run() {
                val context = holder.itemView.context
                val itemView = holder.itemView
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(itemView.windowToken, 0)
                holder.delegate.onSearchChanged(
                    holder.selectedRoutineId,
                    TextNormalizer.normalize(holder.searchInput.text.toString())
                )
            }
        }, 1500)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancels as soon as the text starts changing, before afterTextChanged schedules the
        // replacement.
        holder.debounceTimer?.cancel()
    }
}
