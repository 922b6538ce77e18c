/*
 * Declares the callbacks for choosing what to add. They cover cancel and dismiss, the picked
 * sport, activity and objective filter, and a string value chosen for an integer sport and group.
 */
package training.callbacks

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

interface ExerciseAddListener {
    fun onCancel()
    fun onDismiss()
    fun onSportSelected(sport: Sport)
    fun onActivitySelected(activity: Activity)
    fun onValueSelected(sport: Int, group: Int, value: String)
    fun onObjectiveFilterSelected(objectiveFilterItem: ExercisesObjectiveFilterItem)
}
