/*
 * The second step of the rating flow: it shows the user's rating again and offers to go to the
 * store. Yes opens this app's store listing, registers any lifecycle callbacks it was given with
 * the given application, and dismisses the originating RateDialog. Every click closes this dialog,
 * and both buttons share onClick, told apart by view id. Styling comes from RateConfig, with a
 * generated gradient as the fallback yes background.
 */
package ratedialog

import android.annotation.SuppressLint
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import ads2.ActivityUtils
import app.utils.GradientUtils
import rate.R
import rate.RateConfig
import analytics.AnalyticsTracker

class RateToStoreDialog : Dialog, View.OnClickListener {

    private var context: Context
    private var rateYesView: TextView? = null
    private var rateNoView: TextView? = null
    /**
     * The rating carried over from the first prompt and shown on this dialog's rating bar.
     */
    private var initialRating: Float = 0.0f
    private var application: Application? = null
    private var rateDialog: RateDialog? = null
    private var lifecycleCallbacks: ActivityLifecycleCallbacks? = null

    constructor(context: Context, rating: Float) : super(context) {
        this.context = context
        this.initialRating = rating
    }

    fun showWith(
        application: Application?,
        rateDialog: RateDialog?,
        lifecycleCallbacks: ActivityLifecycleCallbacks?
    ) {
        // The fields are stored after show(); onCreate does not use them, and onClick reads them
        // only later, on a click.
        super.show()
        this.application = application
        this.rateDialog = rateDialog
        this.lifecycleCallbacks = lifecycleCallbacks
    }

    override fun onClick(view: View) {
        if (view.id == R.id.rate_yes) {
            ActivityUtils.openPlayStore(context, context.packageName)
            // Both calls tolerate null; RateDialog passes null for the application, so that flow
            // registers nothing.
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            // Dismissing the RateDialog fires its dismiss listener, which reports the result.
            rateDialog?.dismiss()
        }
        // Any click, including no, closes this dialog.
        dismiss()
    }

    @SuppressLint("MissingInflatedId")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature is requested before setContentView, since features must be set before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_popup_rate_to_store)

        rateYesView = findViewById<TextView?>(R.id.rate_yes)
        rateNoView = findViewById<TextView?>(R.id.rate_no)
        val ratingBar = findViewById<ScaleRatingBar?>(R.id.rate_stars)
        ratingBar?.setRating(this.initialRating)

        if (rateYesView != null) {
            AnalyticsTracker.trackClick(
                rateYesView!!,
                "popup_rate_go_to_store_yes_click",
                null,
                this
            )
        }
        if (rateNoView != null) {
            AnalyticsTracker.trackClick(
                rateNoView!!,
                "popup_rate_go_to_store_no_click",
                null,
                this
            )
        }

        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Without a config, none of the styling below is applied.
        val config: RateConfig? = RateConfig.getInstance()
        if (config != null && config.getYesButtonDrawable() == null) {
            // Uses a fixed radius of 100 here, where RateDialog uses a dimension resource;
            // whichever dialog runs first sets the shared fallback.
            config.setYesButtonDrawable(
                GradientUtils.createGradientDrawable(
                    context,
                    100.0f,
                    R.color.mym_popup_rate_dialog_submit_bg_color_1,
                    R.color.mym_popup_rate_dialog_submit_bg_color_2
                )
            )
        }
        if (config != null && config.getYesButtonDrawable() != null) {
            rateYesView?.setBackground(config.getYesButtonDrawable())
        }
        // The resource id is applied after the drawable, so it overrides the drawable.
        if (config != null && config.getYesButtonResId() != 0) {
            rateYesView?.setBackgroundResource(config.getYesButtonResId())
        }
        if (config != null && config.getNoButtonDrawable() != null) {
            rateNoView?.setBackground(config.getNoButtonDrawable())
        }
        if (config != null && config.getNoButtonResId() != 0) {
            rateNoView?.setBackgroundResource(config.getNoButtonResId())
        }
    }
}
