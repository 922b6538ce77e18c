/*
 * Runs a deferred serie-row update.
 */
package ce

import zq.SeriesRecyclerHolder

/** Kind 2: marks a serie row as having an observation, or not. */
class ObservationRunnable(private val kind: Int, private val target: Any, private val value: Boolean) : Runnable {
    override fun run() {
        // Other kinds do nothing; kind 2 needs target to be a SeriesRecyclerHolder.
        if (kind == 2) (target as SeriesRecyclerHolder).showObservation(value)
    }
}
