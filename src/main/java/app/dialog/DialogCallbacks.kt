/*
 * Three callbacks for positive, negative and neutral dialog choices.
 */
package app.dialog

interface DialogCallbacks {
    fun onPositive()

    fun onNegative()

    fun onNeutral()
}
