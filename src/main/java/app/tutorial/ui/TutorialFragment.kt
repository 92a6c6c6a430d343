/*
 * Shows one tutorial page. onCreateView reads a TutorialPage from the fragment arguments and
 * inflates one of two layouts, chosen by a remote config flag. onViewCreated then binds the views,
 * gets the styling source from the host activity and may reorder the image and text block. It
 * fills up to four text views and hides those without a resource, sets the image unless the design
 * is animated, and applies any colour, size and font overrides. bindViews must run before anything
 * that touches the lateinit view fields.
 */
package app.tutorial.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.renviren.android.coinidentifier.R
import com.renviren.android.coinidentifier.app.core.activities.BaseTutorialActivity
import com.renviren.android.coinidentifier.app.core.configurations.TutorialPage
import config.RemoteConfig
import app.tutorial2.TutorialButtonBuilder

class TutorialFragment : Fragment() {

    /**
     * Stays null when there are no arguments or the stored parcel is not a TutorialPage; then all
     * four texts are hidden and no image is set.
     */
    private var tutorialPage: TutorialPage? = null
    private lateinit var pageRootLayout: LinearLayout

    private lateinit var textLayout: LinearLayout
    /**
     * These four are nullable and always accessed with ?., so a layout variant without one of
     * these ids leaves that text untouched.
     */
    private var firstText: TextView? = null
    private var secondText: TextView? = null
    private var thirdText: TextView? = null
    private var fourthText: TextView? = null
    private lateinit var image: ImageView
    /**
     * Assigned from the host activity in onViewCreated; it supplies the animation flag and the
     * per-text style overrides.
     */
    private lateinit var designTutorial: TutorialButtonBuilder

    @SuppressLint("RtlHardcoded")
    private fun applyButtonLocation() {
        val location = RemoteConfig.getConfigs().getString("tutorial_button_location")

        // For "top_right" or "top_left" the image goes to index 0 and the text block to index 1,
        // so the image sits above the text. Any other value keeps the XML order. Each view is
        // removed before it is re-added because addView throws if the child already has a parent.
        if (location == "top_right" || location == "top_left") {
            pageRootLayout.apply {
                removeView(image)
                addView(image, 0)
                removeView(textLayout)
                addView(textLayout, 1)
            }
        }
    }

    /**
     * Must run before applyButtonLocation and the text setup, or the lateinit fields throw when
     * read.
     */
    private fun bindViews(rootView: View) {
        pageRootLayout = rootView.findViewById(R.id.tutorial_page_container)
        textLayout = rootView.findViewById(R.id.tutorial_text_layout)
        image = rootView.findViewById(R.id.tutorial_image)
        firstText = rootView.findViewById(R.id.tutorial_text_1)
        secondText = rootView.findViewById(R.id.tutorial_text_2)
        thirdText = rootView.findViewById(R.id.tutorial_text_3)
        fourthText = rootView.findViewById(R.id.tutorial_text_4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            // Safe here because run only executes when arguments is non-null.
            val args = requireArguments()
            // The typed getter is only available from API 33 on
            tutorialPage = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("tutorialPage", TutorialPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }

        val layoutId = if (RemoteConfig.getConfigs().getBoolean("tutorial_without_native")) {
            R.layout.fragment_base_tutorial_without_native
        } else {
            R.layout.fragment_base_tutorial
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // The cast throws if the host activity is not a BaseTutorialActivity.
        designTutorial = (activity as BaseTutorialActivity).getDesignTutorial()
        applyButtonLocation()

        with(tutorialPage) {
            // A resource id of 0 counts as no text, so the text becomes null rather than calling
            // getString(0).
            firstText?.text = this?.text1Res?.takeIf { it != 0 }?.let { getString(it) }
            secondText?.text = this?.text2Res?.takeIf { it != 0 }?.let { getString(it) }
            thirdText?.text = this?.text3Res?.takeIf { it != 0 }?.let { getString(it) }
            fourthText?.text = this?.text4Res?.takeIf { it != 0 }?.let { getString(it) }
        }

        // This mirrors the rule above: for example, text2Res = 0 hides secondText, while a
        // non-zero id makes it visible.
        if (tutorialPage?.text1Res == 0 || tutorialPage?.text1Res == null) firstText?.visibility = View.GONE
        else firstText?.visibility = View.VISIBLE
        if (tutorialPage?.text2Res == 0 || tutorialPage?.text2Res == null) secondText?.visibility = View.GONE
        else secondText?.visibility = View.VISIBLE
        if (tutorialPage?.text3Res == 0 || tutorialPage?.text3Res == null) thirdText?.visibility = View.GONE
        else thirdText?.visibility = View.VISIBLE
        if (tutorialPage?.text4Res == 0 || tutorialPage?.text4Res == null) fourthText?.visibility = View.GONE
        else fourthText?.visibility = View.VISIBLE

        // When the design is animated the image is left as it is; a null imageRes also leaves it
        // unchanged.
        if (!designTutorial.isAnimated()) tutorialPage?.imageRes?.let { image.setImageResource(it) }
        // A value of 0 or below means no override, and the layout's own colour is kept.
        if (designTutorial.getFirstTextColorId()  > 0) {
            firstText?.setTextColor(designTutorial.getFirstTextColor())
        }

        if (designTutorial.getSecondTextColorId() > 0) {
            secondText?.setTextColor(designTutorial.getSecondTextColor())
        }

        if (designTutorial.getThirdTextColorId() > 0) {
            thirdText?.setTextColor(designTutorial.getThirdTextColor())
        }

        if (designTutorial.getFourthTextColorId() > 0) {
            fourthText?.setTextColor(designTutorial.getFourthTextColor())
        }

        // setTextSize(float) uses sp units, so a value of 18 gives 18sp.
        if (designTutorial.getFirstTextSize() > 0) {
            firstText?.textSize = designTutorial.getFirstTextSize().toFloat()
        }

        if (designTutorial.getSecondTextSize() > 0) {
            secondText?.textSize = designTutorial.getSecondTextSize().toFloat()
        }

        if (designTutorial.getThirdTextSize() > 0) {
            thirdText?.textSize = designTutorial.getThirdTextSize().toFloat()
        }

        if (designTutorial.getFourthTextSize() > 0) {
            fourthText?.textSize = designTutorial.getFourthTextSize().toFloat()
        }

        if (designTutorial.getFirstTextFont() > 0) {
            // If the fragment has no context, the typeface is set to null.
            firstText?.typeface = context?.let { ResourcesCompat.getFont(it, designTutorial.getFirstTextFont()) }
        }

        if (designTutorial.getSecondTextFont() > 0) {
            secondText?.typeface = context?.let { ResourcesCompat.getFont(it, designTutorial.getSecondTextFont()) }
        }

        if (designTutorial.getThirdTextFont() > 0) {
            thirdText?.typeface = context?.let { ResourcesCompat.getFont(it, designTutorial.getThirdTextFont()) }
        }

        if (designTutorial.getFourthTextFont() > 0) {
            fourthText?.typeface = context?.let { ResourcesCompat.getFont(it, designTutorial.getFourthTextFont()) }
        }
    }

    companion object {

        /**
         * Stores the page under the same key that onCreateView reads back. A null page is allowed
         * and shows an empty page.
         */
        fun newInstance(page: TutorialPage?) = TutorialFragment().apply {
            arguments = Bundle().apply { putParcelable("tutorialPage", page) }
        }
    }
}
