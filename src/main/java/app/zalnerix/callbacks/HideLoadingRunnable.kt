/*
 * A Runnable that acts only for one kind and one fragment type.
 */
package app.zalnerix.callbacks

import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment

/** Kind 7: the self-training exercise's details stop showing their loading. */
class HideLoadingRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // For any other kind it does nothing. For kind 7, target must be that fragment, or the
        // cast throws.
        if (kind == 7) (target as ObsaLinExerciseDetailsFragment).hideLoading()
    }
}
