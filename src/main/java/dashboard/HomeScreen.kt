package dashboard

import androidx.compose.runtime.Composable
import com.proyecto.fit.tgcustom.R
import presentation.TabTitle

@Composable
fun HomeScreen() {
    TabTitle(R.string.tab_home)
}
