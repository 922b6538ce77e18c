/*
 * Wraps each access call in call, which awaits the answer and turns any exception into an Error.
 * Only register and select change who is signed in: register does it after the server accepts the
 * new member, select without asking the server at all. The one piece of state, registered, changes
 * only on a successful register.
 */
package app.repository.login

import android.content.Context
import api.AccessApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.OnboardingFlags
import com.zalnerix.common.entities.api.register.RegisterData
import data.Resource
import login.LoginRepository
import utils.getResourceString

/**
 * Sign-up and sign-in against the members server. Signing up, or choosing an account, signs that
 * member in ([LoginRepository]); the calls after it act on "me".
 */
class AccessRepository(
    private val context: Context,
    private val accessApi: AccessApi,
    private val loginRepository: LoginRepository
) {
    /** The member signed up last, whom the e-mail verification greets; null before any sign-up. */
    var registered: RegisterData? = null
        /**
         * Only register writes it, after the server accepts the sign-up.
         */
        private set

    private fun url(endpoint: Int) = context.getResourceString(R.string.url_base_members) + context.getString(endpoint)

    /** Any exception, a non-2xx answer included, becomes an Error with null data. */
    private suspend fun <T> call(request: suspend () -> T): Resource<T> = try {
        // request is a suspend lambda, so each caller awaits its Deferred inside it and the try
        // also covers that wait.
        Resource.Success(request())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /**
     * On success the member is signed in with the id the server returned and remembered in
     * registered, both before Success is returned; a failed call does neither.
     */
    suspend fun register(member: RegisterData, centerToken: String) = call {
        accessApi.register(url(R.string.endpoint_register), mapOf("member" to member, "centerToken" to centerToken)).await()
            .also { loginRepository.signIn(it.id); registered = member }
    }

    /**
     * Only lists the accounts the credentials reach; nobody is signed in until select is called
     * with one of them.
     */
    suspend fun accounts(email: String, password: String) = call {
        accessApi.accounts(url(R.string.endpoint_logins), mapOf("email" to email, "password" to password)).await()
    }

    /**
     * Signs in with the account's id alone; it makes no server call and is not suspend.
     */
    fun select(account: Account) = loginRepository.signIn(account.id)

    suspend fun recover(email: String) = call { accessApi.post(url(R.string.endpoint_recovery), mapOf("email" to email)).await() }

    /**
     * The body is an empty map.
     */
    suspend fun resendEmail() = call { accessApi.post(url(R.string.endpoint_verification_email), emptyMap()).await() }

    /** True once the member has opened the link of the verification e-mail. */
    suspend fun isEmailVerified() = call { accessApi.verification(url(R.string.endpoint_verification)).await()["verified"] == true }

    /**
     * Both consents go in one body, each as a Boolean.
     */
    suspend fun saveConsents(privacy: Boolean, terms: Boolean) =
        call { accessApi.put(url(R.string.endpoint_consents), mapOf("privacy" to privacy, "terms" to terms)).await() }

    suspend fun changePassword(password: String) =
        call { accessApi.put(url(R.string.endpoint_password), mapOf("password" to password)).await() }

    suspend fun checkTwoFactorCode(code: String) =
        call { accessApi.post(url(R.string.endpoint_two_factor_check), mapOf("code" to code)).await() }

    suspend fun onboarding(): Resource<OnboardingFlags> = call { accessApi.onboarding(url(R.string.endpoint_onboarding)).await() }
}
