/*
 * A Runnable that, when run with kind 3, fills in and slides up the progress snackbar of a
 * SessionsTrainingFragment.
 */
package rf

import android.view.View
import com.proyecto.fit.tgcustom.R
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/** Kind 3: shows the training tab's progress snackbar with [progress] percent of sessions done. */
class ProgressRunnable(private val progress: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind != 3) return
        // Throws ClassCastException if target is not that fragment.
        val fragment = target as SessionsTrainingFragment
        // Returns when the fragment has no view, so nothing is written to views already torn down.
        val binding = fragment.binding.takeIf { fragment.view != null } ?: return
        binding.progressText.text = fragment.getString(R.string.txt_training_progress, progress)
        anim.AnimationHelper.animate(binding.snackbarTrainingProgress.root, "snackbar", R.anim.anim_bottom_up, 0)
        binding.snackbarTrainingProgress.root.visibility = View.VISIBLE
    }
}
