/*
 * Shows the diary items from the Koin view model in a RecyclerView embedded in Compose, building a
 * fresh adapter whenever the item list changes.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import diary.ui.DiaryAdapter
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import viewmodel.DiaryViewModel

/** The home tab: the member's diary, one component a row. */
@Composable
fun HomeScreen() {
    // KoinContext hands koinViewModel the running Koin: the compose default is the first Koin the
    // process saw, stale once Koin is started anew.
    KoinContext {
        val viewModel: DiaryViewModel = koinViewModel()
        val items by viewModel.items.collectAsState()
        // A new adapter is built only when items changes; ArrayList copies the list, so the
        // adapter holds its own.
        val adapter = remember(items) { DiaryAdapter(ArrayList(items)) }
        AndroidView(
            factory = { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) } },
            modifier = Modifier.fillMaxSize(),
            update = { if (it.adapter !== adapter) it.adapter = adapter }
        )
    }
}
