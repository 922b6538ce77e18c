/*
 * A Material circular spinner tinted from a colour packed in a Long.
 */
package components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A spinner in the screen's colour ([color], ARGB, as the screens that call it hold it). */
@Composable
fun LoadingIndicator(color: Long) {
    // Color(Long) reads the low 32 bits as ARGB.
    CircularProgressIndicator(color = Color(color))
}
