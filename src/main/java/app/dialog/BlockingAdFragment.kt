/*
 * Shows a full-screen ad built from the AdsData a caller assigns before showing it, and the user
 * cannot close it with back or an outside touch. The toolbar action opens RulesActivity in
 * blocking mode through an activity-result launcher, and an OK result closes the dialog. The
 * call-to-action button reports DEFAULT_STATE to resultListener and closes it. If there is no
 * AdsData when the view is created, the dialog dismisses itself at once.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import app.ui.binding.CommercialBinding

class BlockingAdFragment : DialogFragment() {

    private lateinit var binding: CommercialBinding
    /**
     * Called only from the call-to-action click, with DEFAULT_STATE and a null message; nothing
     * calls it when RulesActivity returns.
     */
    var resultListener: OnAdResultListener? = null
    var adsData: AdsData? = null

    interface OnAdResultListener{
        fun onResult(code: Int?, message: String?)
    }

    /**
     * Registered in a property initializer so it exists before the fragment reaches CREATED, as
     * the AndroidX result API requires. Any result other than RESULT_OK leaves the ad showing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Logged on each onCreate, so a recreated fragment logs the view again.
        firebaseAnalytics.logEvent("View_Ad_Bloqueante", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommercialBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adsData = adsData
        if (adsData != null) {
            binding.toolbarComponent.toolbarBinding.actionButton.setOnClickListener(AdClickListener(adsData))

            // The placeholder drawable loads as a thumbnail while the remote image arrives; with
            // no photo url the image view keeps what the layout gives it.
            adsData.photo?.url?.let { imageUrl ->
                Glide.with(binding.ivCommercial)
                    .load(imageUrl)
                    .thumbnail(Glide.with(binding.ivCommercial).load(R.drawable.nofoto))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCommercial)
            }

            // The button becomes visible only when there is a CTA text, but its click listener is
            // set either way.
            adsData.ctaText?.let { ctaText ->
                binding.btnCommercial.text = ctaText
                binding.btnCommercial.visibility = View.VISIBLE
            }
            binding.btnCommercial.setOnClickListener(AdCtaClickListener(adsData))

        } else {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    private inner class AdClickListener(private val adsData: AdsData) : View.OnClickListener {
        override fun onClick(view: View) {
            resultLauncher.launch(
                RulesActivity.Builder(requireContext())
                    .setAdData(adsData.copy())
                    .setBlocking(true).create()
            )
        }

    }

    private inner class AdCtaClickListener(private val adsData: AdsData) : View.OnClickListener {
        override fun onClick(view: View) {
            resultListener?.onResult(DEFAULT_STATE, null)
            dismiss()
        }

    }
}
