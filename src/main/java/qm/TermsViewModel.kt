package qm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The member's answers to the terms and privacy notices. The two consents are kept apart because
 * the member may accept one and not the other.
 */
class TermsViewModel : ViewModel() {

    private val _privacyAccepted = MutableLiveData<Boolean>()
    private val _termsAccepted = MutableLiveData<Boolean>()

    val privacyAccepted: LiveData<Boolean> = _privacyAccepted
    val termsAccepted: LiveData<Boolean> = _termsAccepted

    fun saveConsents(privacyAccepted: Boolean, termsAccepted: Boolean) {
        _privacyAccepted.value = privacyAccepted
        _termsAccepted.value = termsAccepted
    }
}
