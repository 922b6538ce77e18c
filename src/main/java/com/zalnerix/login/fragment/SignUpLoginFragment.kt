/*
 * Hosts the sign-in and sign-up tabs and places the selected tab's screen in R.id.initViewPager
 * through the child fragment manager. selectedTab holds the tab index, and TabSelectedListener is
 * given this fragment so it can react when the tab changes.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.tabs.TabLayout
import com.proyecto.fit.tgcustom.R
import signup.SignUpRegisterFragment
import signup.TabSelectedListener

/**
 * The login area's start: a tab to sign in and one to sign up, each showing its screen in
 * R.id.initViewPager.
 */
class SignUpLoginFragment : Fragment(R.layout.fragment_sing_up_login) {

    /** The tab whose screen is shown: [SIGN_IN] or [SIGN_UP]. */
    var selectedTab = SIGN_IN

    /**
     * Returns a new instance on each call; any value other than SIGN_UP, including an out-of-range
     * one, gives the sign-in screen.
     */
    fun selectedTabFragment(): Fragment = if (selectedTab == SIGN_UP) SignUpRegisterFragment() else SignInFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<TabLayout>(R.id.tabs)!!
        // The tabs are added sign-in first, then sign-up, so their positions match SIGN_IN and
        // SIGN_UP.
        tabs.addTab(tabs.newTab().setText(R.string.txt_login_title))
        tabs.addTab(tabs.newTab().setText(R.string.txt_sign_up_title))
        // The tab is selected before the listener is attached, so this first selection never
        // reaches TabSelectedListener; getTabAt returns null for an index out of range, and then
        // no tab is selected.
        tabs.getTabAt(selectedTab)?.select()
        tabs.addOnTabSelectedListener(TabSelectedListener(this))
        // A screen kept from before (back from a later step) stays as it was.
        if (childFragmentManager.findFragmentById(R.id.initViewPager) == null) {
            // Uses replace rather than add, so only one tab screen sits in the container.
            childFragmentManager.commit { replace(R.id.initViewPager, selectedTabFragment()) }
        }
    }

    companion object {
        const val SIGN_IN = 0
        const val SIGN_UP = 1
    }
}
