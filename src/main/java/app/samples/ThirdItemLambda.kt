/*
 * Supplies a lazy-list item body that emits one empty Spacer with a fixed height of 54 dp, giving
 * a fixed vertical gap in the list.
 */
package app.samples

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public val thirdItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(54.dp))
}
