/*
 * Backs the e-mail verification shown after sign-up. The colours and theme are read once, at
 * construction, into state. user and profile read the repository's registered member on every
 * access and throw NullPointerException when there is none. refresh must be called from a
 * coroutine, while resendEmail launches its own in viewModelScope, which runs on the main thread.
 */
package emailverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.login.AccessRepository
import com.zalnerix.common.entities.api.register.RegisterData
import data.Resource
import kotlinx.coroutines.launch
import presentation.AppConfig
import presentation.AppSession

/**
 * The e-mail verification that follows the sign-up: it greets the member just signed up, sends the
 * verification e-mail again on request, and asks the members server whether it was opened.
 */
class VerifyEmailViewModel(
    appSession: AppSession,
    appConfig: AppConfig,
    private val accessRepository: AccessRepository
) : ViewModel() {

    /** [mainColor] fills the screen's button; [theme] is the centre's. */
    class Config(val mainColor: Int, val theme: AppConfig.Theme)

    inner class State(val config: Config) {
        /** Throws when nobody has signed up yet. */
        val profile: RegisterData get() = user
    }

    val state = State(Config(appSession.colors.mainColor, appConfig.theme))

    /** The member signed up last. */
    val user: RegisterData get() = accessRepository.registered!!

    /**
     * Neither LiveData has an initial value, so observers get nothing until the first refresh or
     * resend.
     */
    private val verified = MutableLiveData<Boolean>()
    private val resent = MutableLiveData<Boolean>()

    /** Whether the member has opened the verification e-mail, as the last refresh found. */
    val stateLiveData: LiveData<Boolean> = verified

    /** Whether the last resend reached the members server. */
    val eventLiveData: LiveData<Boolean> = resent

    /**
     * Only a successful check updates the flag, and a failed one leaves the last value; setting
     * value off the main thread throws.
     */
    suspend fun refresh() {
        (accessRepository.isEmailVerified() as? Resource.Success)?.let { verified.value = it.data }
    }

    fun resendEmail() {
        viewModelScope.launch { resent.value = accessRepository.resendEmail() is Resource.Success }
    }
}
