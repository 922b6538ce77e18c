/*
 * Shows the terms of use as a static page on the same mixed layout as the privacy policy.
 * onViewCreated wires the back button, puts the terms label on lastView and fills the body with
 * the generic long text. The only difference from the privacy screen is that label.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent
import app.ui.binding.MixedLayoutBinding

class TermsOfUseSettingsFragment : Fragment() {

    private lateinit var binding: MixedLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Same shared layout call as the privacy policy screen.
        binding = MixedLayoutBinding.inflateSettings(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both casts assume the shared layout's view types; a mismatch throws ClassCastException
        // when the view is created.
        binding.apply {
            (middleView as ToolbarComponent).toolbarBinding.ibBack.setOnClickListener {
                activity?.onBackPressed()
            }
            (lastView as TextView).text = getString(R.string.btn_txt_terms_of_use)
            firstText.text = getString(R.string.txt_large_generic)
        }
    }
}
