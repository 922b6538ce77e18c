/*
 * Supplies a lazy-list item body identical to firstItemLambda: one empty Spacer padded 12 dp on
 * every side, adding blank room to the list.
 */
package app.samples

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.padding(12.dp))
}
