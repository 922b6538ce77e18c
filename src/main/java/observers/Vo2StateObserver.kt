/*
 * Observer that shows each VO2 header-and-results pair in the fragment's list.
 */
package observers

import adapters.Vo2TestAdapter
import androidx.lifecycle.Observer
import com.zalnerix.healthtest.ui.fragments.VO2.VO2TestFragment
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import headerdata.Vo2HeaderData

/** Kind 22: each new VO2 state lists its header and results on the screen. */
class Vo2StateObserver(
    private val kind: Int,
    private val fragment: VO2TestFragment
) : Observer<Pair<Vo2HeaderData, V02TestData>> {
    override fun onChanged(value: Pair<Vo2HeaderData, V02TestData>) {
        // A new adapter is built from both halves of the pair on every emission and replaces the
        // old one.
        fragment.binding.recyclerView.adapter = Vo2TestAdapter(value.first, value.second)
    }
}
