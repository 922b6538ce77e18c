/*
 * Hosts the settings fragments. It inflates the activity layout, checks that the fragment
 * container is present, and logs one analytics event on each creation, including recreation after
 * a configuration change.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Fails fast with the resource name when the container is missing, the same check
        // generated view binding performs.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a ConstraintLayout.
        setContentView(view as ConstraintLayout)

        FirebaseAnalytics.getInstance(this).logEvent("Evnt_Btn_Menu_Inferior_ajustes", null)
    }
}
