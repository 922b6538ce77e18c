/*
 * Wraps caller content in a rounded, elevated Material card.
 */
package cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width raised card around the caller's content. */
@Composable
fun ContentCard(content: @Composable () -> Unit) {
    // Padding follows fillMaxWidth, so the card is inset 16 dp on every side: in a 360 dp wide
    // parent it is 328 dp wide.
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        content = content
    )
}
