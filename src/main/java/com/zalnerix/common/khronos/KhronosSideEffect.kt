/*
 * Sealed, so a when over these side effects must list every case.
 */
package com.zalnerix.common.khronos

/**
 * One-off outcomes of the fitness-tracking settings, for the screen to react to once.
 */
sealed class KhronosSideEffect {
    /**
     * Sent once the fitness-tracking access has been removed.
     */
    object RemoveAccessSuccess : KhronosSideEffect()
}
