/*
 * Carries the tap listener that a list header calls.
 */
package cl

/**
 * A list header that reports taps on itself; the list decides what a header tap means.
 */
class HeaderData(@JvmField val listener: Listener) {

    fun interface Listener {
        fun onHeaderClicked()
    }
}
