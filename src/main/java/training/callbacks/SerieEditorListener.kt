/*
 * Extends SerieEditListener with callbacks for a changed or repeated serie, a new index, a note
 * change and a delete request.
 */
package training.callbacks

import com.zalnerix.common.entities.api.training.series.EditSerie

interface SerieEditorListener : SerieEditListener {
    fun onSerieChanged(serie: EditSerie)
    fun onSerieRepeated(serie: EditSerie)
    fun onSerieIndexChanged(index: Int)
    fun onSerieNoteChanged(note: String)
    fun onSerieDeleteRequested()
}
