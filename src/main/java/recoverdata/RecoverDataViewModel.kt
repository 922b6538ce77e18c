/*
 * Sends one recovery request per call and queues a string resource describing its outcome for the
 * screen to show.
 */
package recoverdata

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.login.AccessRepository
import com.proyecto.fit.tgcustom.R
import data.Resource
import kotlinx.coroutines.launch

/**
 * Recovering the access details of a login: the members server sends the steps to its e-mail.
 */
class RecoverDataViewModel(private val accessRepository: AccessRepository) : ViewModel() {

    /** The outcomes (string resources) that the member has not yet acknowledged, oldest first. */
    val clearEvent = mutableStateListOf<Int>()

    fun recover(email: String) {
        viewModelScope.launch {
            // Any result other than Resource.Success yields txt_recover_access_unknown; the append
            // runs on viewModelScope's main dispatcher, where Compose reads the list.
            clearEvent += if (accessRepository.recover(email) is Resource.Success) {
                R.string.txt_recover_access_sent
            } else {
                R.string.txt_recover_access_unknown
            }
        }
    }
}
