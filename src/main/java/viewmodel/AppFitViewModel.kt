/*
 * Holds one LiveData flag, false until the connect tap sets it true; nothing here sets it back, so
 * an observer attached later still gets true.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the "connect a fitness app" profile screen. The tap only asks for the connection: the
 * screen starts the fitness app's sign-in when it sees the request.
 */
class AppFitViewModel : ViewModel() {

    private val _connectRequested = MutableLiveData(false)

    val connectRequested: LiveData<Boolean> = _connectRequested

    fun onAppFitClicked() {
        _connectRequested.value = true
    }
}
