/*
 * Callbacks for a serie being edited, added, or removed.
 */
package training.callbacks

import com.zalnerix.common.entities.api.training.series.EditSerie

interface SerieEditListener {
    fun onSerieEdited(serie: EditSerie)
    fun onSerieAdd()
    fun onSerieRemoved()
}
