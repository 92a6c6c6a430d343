/*
 * Settings screen with four tracked tiles: rate, share, ad consent settings and licences. After
 * the view is created it asks GoogleConsent.ConsentHelper whether privacy options are required and
 * shows or hides the ad-settings tile from the answer. The ad-settings tile opens the AdMost
 * consent form, and any failure there is reported as a short toast by ConsentErrorListener. The
 * binding lives only between onCreateView and onDestroyView, as in the home screen.
 */
package com.renviren.android.coinidentifier.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ads2.ActivityUtils
import ads2.ShareUtils
import ads2.GoogleConsent
import app.utils.LicencesLauncher
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.admost.AdMostConsent
import databinding.FragmentSettingsBinding
import analytics.AnalyticsTracker
import ratedialog.RateDialog

class SettingsFragment : Fragment() {
    private var binding: FragmentSettingsBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime; updateAdSettingsVisibility checks
     * isFragmentInvalid before reading it.
     */
    private val getBinding: FragmentSettingsBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

        AnalyticsTracker.trackClick(
            getBinding.rateLayout, "setting_rate_click",
            null
        ) { view: View? -> onRateClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.shareLayout, "setting_share_click",
            null
        ) { view: View? -> onShareClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.adSettingsLayout, "setting_ad_click",
            null
        ) { view: View? -> onAdSettingsClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.licencesSettingsLayout, "setting_licences_click",
            null
        ) { view: View? -> onLicencesClick(view) }

        return root
    }

    /* Event Handlers */  //region Event Handlers
    private fun onRateClick(view: View?) {
        if (context == null) return
        val rateDialog = RateDialog(requireContext())
        rateDialog.show(true)
    }

    private fun onShareClick(view: View?) {
        // Shares the share_text string; afterwards, if still attached, tells the host MainActivity
        // that ads are ready.
        if (context == null) return
        ShareUtils.share(
            requireContext(),
            getString(R.string.share_text)
        )
        if (activity == null) return
        (activity as MainActivity).onAdsReady()
    }

    private fun onAdSettingsClick(view: View?) {
        // Passes true and a listener bound to this fragment, so failures can be shown with this
        // fragment's context.
        AdMostConsent.show(
            activity as AppCompatActivity,
            true, ConsentErrorListener(this)
        )
    }

    private fun onLicencesClick(view: View?) {
        LicencesLauncher.showLicences(requireContext())
    }

    private fun updateAdSettingsVisibility(isPrivacyOptionsRequired: Boolean) {
        if (ActivityUtils.isFragmentInvalid(this)) return
        // Example: a consent answer of true shows the tile; false sets GONE so the row takes no
        // space.
        if (isPrivacyOptionsRequired) getBinding.adSettingsLayout.visibility =
            View.VISIBLE
        else getBinding.adSettingsLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When detached the check is skipped and the tile keeps the visibility set in the layout.
        if (activity == null) return
        GoogleConsent.ConsentHelper.checkConsent(
            requireActivity()
        ) { isPrivacyOptionsRequired: Boolean ->
            this.updateAdSettingsVisibility(
                isPrivacyOptionsRequired
            )
        }
    }

    /**
     * Nested class holding the fragment; it checks the context on each failure so no toast is made
     * for a detached fragment. The error code and message are not shown to the user.
     */
    private class ConsentErrorListener(private val fragment: SettingsFragment) :
        GoogleConsent.ConsentHelper.ConsentFailureListener {
        override fun onFailure(errorCode: Int, errorMessage: String) {
            if (ActivityUtils.isContextInvalid(fragment.context)) return
            Toast.makeText(
                fragment.context, fragment.context
                    ?.getString(R.string.mym_an_error_occurred_while_loading_google_consent),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
