/*
 * Supplies a lazy-list item body that draws nothing but one empty Spacer with 12 dp of padding on
 * every side, leaving blank room in the list.
 */
package app.samples

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.padding(12.dp))
}
