/*
 * Shows the recover-data screen and passes it a clear action that is built once for each fragment.
 */
package com.zalnerix.login.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import recoverdata.RecoverDataAccessScreen

@Composable
fun RecoverDataContent(fragment: RecoverDataAccessFragment) {
    // Keyed on the fragment, so recompositions reuse the same action.
    val clearAction = remember(fragment) {
        RecoverDataClearAction(fragment)
    }

    RecoverDataAccessScreen(clearAction)
}
