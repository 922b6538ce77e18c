/*
 * Observer that shows each loaded list of blood pressure results in the fragment's list.
 */
package observers

import adapters.HealthTestAdapter
import androidx.lifecycle.Observer
import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import com.zalnerix.healthtest.ui.fragments.bloodpressure.BloodPressureTestFragment

/** Kind 17: the blood pressure results, once loaded, are listed on the screen. */
class BloodPressureStateObserver(
    private val kind: Int,
    private val fragment: BloodPressureTestFragment
) : Observer<List<HealthTestItem>> {
    override fun onChanged(value: List<HealthTestItem>) {
        // Each emitted list gets a new adapter that replaces the old one rather than updating it.
        fragment.binding.recyclerView.adapter = HealthTestAdapter(value)
    }
}
