package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Stand-in for Compose's view-binding interop (ui-viewbinding), which the registry does not
 * serve: inflates the binding once through [factory] and shows its root as an AndroidView;
 * [update] runs on the binding after inflation and on each recomposition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val binding = remember { arrayOfNulls<ViewBinding>(1) }
    // When the view leaves composition, this stub removes no fragments from FragmentContainerViews
    // in the binding, unlike the library, which does.
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).also { binding[0] = it }.root },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (binding[0] as T).update()
        }
    )
}
