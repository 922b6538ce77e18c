/*
 * Builds home's UI state once, at creation: the five bottom-bar items with labels read from
 * resources, and the push, if any, that opened the screen. The state is exposed as a read-only
 * StateFlow. Its only change is clearNotificationPush, which drops the push and keeps the items.
 */
package presentation

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.proyecto.fit.tgcustom.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.HomeTab
import navigation.NavItem

/**
 * Holds the bottom bar's items and the push that started the home screen, taken from the
 * PUSH_ID and PUSH_MESSAGE extras that a non-legacy push notification puts on its intent.
 */
class HomeViewModel(
    savedStateHandle: SavedStateHandle,
    resources: Resources,
    val colorConfig: ColorConfig
) : ViewModel() {

    data class NotificationPushUIModel(val idPush: Int, val message: String)

    data class UiState(
        val items: List<NavItem>,
        val notificationPush: NotificationPushUIModel?
    )

    /**
     * The labels are resolved now, so a change of language shows only in a new view model. The
     * order of the list is the order of the tabs in the bar.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            items = listOf(
                NavItem(HomeTab.HOME, resources.getString(R.string.tab_home), R.drawable.ic_tab_home),
                NavItem(HomeTab.SECOND, resources.getString(R.string.tab_training), R.drawable.ic_tab_training),
                NavItem(HomeTab.THIRD, resources.getString(R.string.tab_extra), R.drawable.ic_tab_extra),
                NavItem(HomeTab.FOURTH, resources.getString(R.string.tab_chat), R.drawable.ic_tab_chat),
                NavItem(HomeTab.FIFTH, resources.getString(R.string.txt_marketplace_label), R.drawable.ic_tab_shop),
            ),
            notificationPush = savedStateHandle.get<String>("PUSH_MESSAGE")?.let { message ->
                savedStateHandle.get<Int>("PUSH_ID")?.let { NotificationPushUIModel(it, message) }
            }
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Only the state changes. The PUSH_ID and PUSH_MESSAGE entries in savedStateHandle stay as
     * they were.
     */
    fun clearNotificationPush() {
        _uiState.update { it.copy(notificationPush = null) }
    }
}
