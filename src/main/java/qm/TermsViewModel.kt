/*
 * Sends the member's privacy and terms consents to the repository and publishes whether they were
 * saved.
 */
package qm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.login.AccessRepository
import data.Resource
import signup.Event

/**
 * The member's answers to the terms and privacy notices. The two consents are kept apart because
 * the member may accept one and not the other.
 */
class TermsViewModel(private val accessRepository: AccessRepository) : ViewModel() {

    private val _saved = MutableLiveData<Event<Boolean>>()

    /** True once the members server has the answers, false when it did not take them. */
    val saved: LiveData<Event<Boolean>> = _saved

    suspend fun saveConsents(privacyAccepted: Boolean, termsAccepted: Boolean) {
        // Any result other than Resource.Success counts as false. Setting value requires the main
        // thread, so the caller must resume there.
        _saved.value = Event(accessRepository.saveConsents(privacyAccepted, termsAccepted) is Resource.Success)
    }
}
