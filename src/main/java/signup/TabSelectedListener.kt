/*
 * When a tab is selected, stores its position in SignUpLoginFragment.selectedTab and swaps the
 * child fragment in R.id.initViewPager for selectedTabFragment(); reselecting or leaving a tab
 * does nothing, and a null tab is ignored.
 */
package signup

import androidx.fragment.app.commit
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.R
import com.zalnerix.login.fragment.SignUpLoginFragment

class TabSelectedListener(private val fragment: SignUpLoginFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            with(fragment) {
                selectedTab = it.position
                childFragmentManager.commit {
                    replace(R.id.initViewPager, selectedTabFragment())
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
