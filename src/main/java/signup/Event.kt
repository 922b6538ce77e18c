/*
 * Hands its content out a single time; every later call returns null.
 */
package signup

/**
 * A value to act on once. LiveData hands its last value again to every new observer, e.g. after a
 * rotation; wrapped in an Event, an error dialog or a navigation is not repeated.
 */
class Event<out T>(private val content: T) {

    /**
     * The flag is never reset, and for a null content even the first read returns null.
     */
    private var handled = false

    /** The content the first time; null from then on. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
