/*
 * Runs the sign-up: it loads the centres open to sign-up, fetches the chosen centre's sign-up info
 * before moving to the sign-up steps, and finally registers the member with the centre's token.
 * Progress goes out on clear, the centre list on centers, and refusals as Error events on error,
 * each wrapped in an Event. Navigation uses the NavController found from the given view, so that
 * view must still be in the navigation host when a request ends.
 */
package viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.Error
import app.repository.login.AccessRepository
import app.repository.register.RegisterRepository
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import data.Resource
import databinding.RegisterBinding
import kotlinx.coroutines.launch
import presentation.AppSession
import signup.ActionToStepsSignUp
import signup.Event

/**
 * The sign-up form: the centres a member may join, the step from the form to the sign-up
 * steps once a centre is chosen, and the sign-up itself once the terms are accepted.
 */
class RegisterViewModel(
    val appSession: AppSession,
    private val registerRepository: RegisterRepository,
    private val accessRepository: AccessRepository
) : ViewModel() {

    private val _clear = MutableLiveData<Event<Boolean>>()
    private val _centers = MutableLiveData<Event<MutableList<CentersToRegisterItem>>>()
    private val _error = MutableLiveData<Event<Error>>()

    /** True while a request runs, false once it is over. */
    val clear: LiveData<Event<Boolean>> = _clear
    val centers: LiveData<Event<MutableList<CentersToRegisterItem>>> = _centers
    val error: LiveData<Event<Error>> = _error

    /**
     * A suspend function, so the caller provides the coroutine, and since it sets LiveData with
     * value it must run on the main thread. clear goes true before the request and false after it,
     * and then the list follows.
     */
    suspend fun getItemsRegisterCenters() {
        _clear.value = Event(true)
        val centers = registerRepository.getCentersToRegister()
        _clear.value = Event(false)
        _centers.value = Event(centers.toMutableList())
    }

    /**
     * Takes the form as it is now and goes on to the sign-up steps at [center]. The form is read
     * before the request, so edits made while it runs do not count.
     */
    fun getCenterCallbackProperties(view: View, binding: RegisterBinding, center: CentersToRegisterItem) {
        val registerData = RegisterData(
            name = binding.signInSignUpName.text.toString(),
            lastNames = binding.signInSignUpLastnames.text.toString(),
            email = binding.signInSignUpEmail.text.toString(),
            phonePrefix = binding.signInSignUpCountryCode.text.toString(),
            phoneNumber = binding.signInSignUpPhoneNumber.text.toString(),
            dni = binding.signInSignUpDNI.text.toString(),
            password = binding.signInSignUpPassword.text.toString(),
            birthday = binding.signInSignUpBirthday.text.toString()
        )
        viewModelScope.launch {
            _clear.value = Event(true)
            val centerInfo = registerRepository.getCenterRegisterInfo(center)
            _clear.value = Event(false)
            // A null info means the centre takes no sign-ups, so the member stays on the form with
            // an error.
            if (centerInfo == null) {
                _error.value = Event(Error(view.context.getString(R.string.txt_center_closed_to_sign_up)))
            } else {
                // The form data and the centre info travel together as the action's arguments.
                view.findNavController().navigate(ActionToStepsSignUp(registerData, centerInfo))
            }
        }
    }

    /** Signs the member up at [center]; the e-mail verification follows. */
    fun registerUser(view: View, registerData: RegisterData, center: CenterRegisterInfo) {
        viewModelScope.launch {
            // center.token names the centre to the sign-up request; any error shows the same
            // refusal text, whatever the server said.
            when (accessRepository.register(registerData, center.token)) {
                is Resource.Success -> view.findNavController().navigate(R.id.action_to_verify_email)
                is Resource.Error -> _error.value = Event(Error(view.context.getString(R.string.txt_sign_up_refused)))
            }
        }
    }
}
