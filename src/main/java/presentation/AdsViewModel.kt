/*
 * Loads the member's ads into a StateFlow that home observes, and removes an ad from it when it is
 * closed.
 */
package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ads.AdsRepository
import com.zalnerix.common.entities.api.ads.AdsData
import data.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The member's ads still to show over home, asked for once (none when the server cannot be had). */
class AdsViewModel(private val repository: AdsRepository) : ViewModel() {

    private val _ads = MutableStateFlow<List<AdsData>>(emptyList())
    val ads: StateFlow<List<AdsData>> = _ads

    init {
        // The request starts as soon as the view model is built and runs in viewModelScope, so it
        // is cancelled when the view model is cleared.
        viewModelScope.launch { (repository.getAds() as? Resource.Success)?.let { _ads.value = it.data } }
    }

    /** Drops the ad and tells the server, so that it is not shown again; an ad no longer shown is left as it is. */
    fun close(id: String) {
        // An id that is not in the list returns before any request, so closing the same ad twice
        // calls closeAd once.
        if (_ads.value.none { it.id == id }) return
        // The ad leaves the list before the server answers, and this code does not put it back if
        // closeAd fails.
        _ads.value = _ads.value.filter { it.id != id }
        viewModelScope.launch { repository.closeAd(id) }
    }
}
