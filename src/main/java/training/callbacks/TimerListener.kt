/*
 * Callbacks for a timer: each tick with integer progress, then finish.
 */
package training.callbacks

interface TimerListener {
    fun onTimerTick(progress: Int)
    fun onTimerFinished()
}
