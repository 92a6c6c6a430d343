/*
 * A full-screen star rating prompt that takes its look from RateConfig, swaps an illustration as
 * the rating changes and hands button presses to a RateDialogListener. onCreate sets the layout,
 * binds the views and then applies the config, in that order, because each step works on what the
 * one before produced. The built-in StoreRedirectListener sends ratings at or above the remote
 * threshold on to a RateToStoreDialog and closes the prompt otherwise. A "rated" counter in the
 * "rate_rules" preferences records how often the user went on to rate, and the rule-gated show
 * reads it.
 */
package ratedialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar
import androidx.core.content.ContextCompat
import app.utils.GradientUtils
import rate.R
import rate.RateConfig
import analytics.AnalyticsTracker
import images.RateStarImages
import listeners.RateDialogListener

class RateDialog : AlertDialog, BaseRatingBar.OnRatingChangeListener, Animation.AnimationListener {

    private var context: Context
    private var ratingBar: ScaleRatingBar? = null
    private var imageView: ImageView? = null
    private var dialogView: View? = null
    private var imageResId = 0
    private var titleView: TextView? = null
    private var yesView: TextView? = null
    private var noView: TextView? = null
    private var closeView: ImageView? = null
    private var listener: RateDialogListener? = null
    /**
     * Illustrations indexed by the whole part of the rating; the config may replace them.
     */
    private var starImages: IntArray = RateStarImages.starImages

    constructor(context: Context, listener: RateDialogListener?) : super(
        context,
        android.R.style.Theme_Black_NoTitleBar_Fullscreen
    ) {
        this.context = context
        this.listener = listener
        // Back press and outside touches do not close it; only the buttons and the close view do.
        setCancelable(false)
    }

    /**
     * The app's own prompt: Yes with a rating at or above the threshold leads on to the store, a
     * lower rating is taken as feedback and closes the prompt, and No closes it.
     */
    constructor(context: Context) : this(context, null) {
        listener = StoreRedirectListener()
    }

    /** The same prompt; resultListener hears how it ended, or at once that it did not show. */
    constructor(context: Context, resultListener: rating.RateDialogListener) : this(context) {
        this.resultListener = resultListener
        // Runs on every dismissal, including from the close view, and reports the built-in
        // listener's state; the rating is truncated, so 3.5 is reported as 3.
        setOnDismissListener { storeListener().let { resultListener.onResult(it.wasFeedback, it.wasRated, it.rating.toInt()) } }
    }

    private var resultListener: rating.RateDialogListener? = null

    /**
     * The cast holds only when the listener was installed by the constructor that sets
     * StoreRedirectListener.
     */
    private fun storeListener() = listener as StoreRedirectListener

    /** Shows the prompt when rating is switched on in remote config, and always when forced. */
    fun show(force: Boolean) {
        if (force || RateConfig.isEnabled) show()
    }

    /**
     * Rule-gated prompt: every reqForShow-th call under rule shows it, as long as the user has rated
     * fewer than reqForRate times. When it does not show, the result listener hears so at once.
     */
    fun show(rule: String, reqForRate: Int, reqForShow: Int) {
        val counts = context.getSharedPreferences("rate_rules", Context.MODE_PRIVATE)
        // The counter is kept per rule and rises on every call, whether or not the prompt shows.
        val calls = counts.getInt("calls_$rule", 0) + 1
        counts.edit().putInt("calls_$rule", calls).apply()
        val rated = counts.getInt("rated", 0)
        // A reqForShow below 1 is treated as 1, so every call passes; with reqForShow 3, only
        // calls 3, 6 and 9 pass. The rated count is shared by all rules.
        if (!RateConfig.isEnabled || rated >= reqForRate || calls % reqForShow.coerceAtLeast(1) != 0) {
            resultListener?.onResult(false, false, 0)
            return
        }
        show()
    }

    private inner class StoreRedirectListener : RateDialogListener {
        /**
         * The last rating reported through onRatingChanged; the dismiss listener reads it.
         */
        var rating = 0f
        var wasRated = false
        var wasFeedback = false

        override fun onNoClick() = dismiss()

        override fun onYesClick() {
            if (rating >= RateConfig.rateThreshold) {
                wasRated = true
                val counts = context.getSharedPreferences("rate_rules", Context.MODE_PRIVATE)
                // Counts against reqForRate in the rule-gated show.
                counts.edit().putInt("rated", counts.getInt("rated", 0) + 1).apply()
                // The store dialog dismisses this prompt only when its yes is pressed; its no
                // leaves this prompt on screen.
                RateToStoreDialog(context, rating).showWith(null, this@RateDialog, null)
            } else {
                // A rating of zero counts as neither feedback nor a rating.
                wasFeedback = rating > 0
                dismiss()
            }
        }

        override fun onRatingChanged(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean, yesView: TextView?) {
            this.rating = rating
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyConfig() {
        val config: RateConfig? = RateConfig.getInstance()
        if (config == null) {
            Log.e("MYM", "init Rate module in Application class")
            this.dismiss()
        } else {
            // The rating bar zooms in, and onAnimationEnd then zooms it out.
            val inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.mym_pop_rate_zoom_in)
            inAnimation.setAnimationListener(this)
            ratingBar?.startAnimation(inAnimation)
            // A zero resource id or a null drawable means the option is not configured, and the
            // layout's default stays.
            if (config.getTitleResId() != 0) {
                titleView?.setText(config.getTitleResId())
            }
            if (config.getDialogBackgroundResId() != 0) {
                dialogView?.setBackgroundResource(config.getDialogBackgroundResId())
            }
            if (config.getEmptyStarResId() != 0) {
                ratingBar?.setEmptyDrawableRes(config.getEmptyStarResId())
            }
            if (config.getFilledStarResId() != 0) {
                ratingBar?.setFilledDrawableRes(config.getFilledStarResId())
            }
            if (config.getStarImages() != null) {
                starImages = config.getStarImages()!!
            }
            // Builds a gradient fallback, hands it to the config and reads it back below;
            // RateToStoreDialog also reads it.
            if (config.getYesButtonDrawable() == null) {
                config.setYesButtonDrawable(
                    GradientUtils.createGradientDrawable(
                        this.context,
                        this.context.resources.getDimension(R.dimen.popup_rate_button_corner_radius),
                        R.color.mym_popup_rate_dialog_submit_bg_color_1,
                        R.color.mym_popup_rate_dialog_submit_bg_color_2
                    )
                )
            }
            if (config.getYesButtonDrawable() != null) {
                yesView?.setBackground(config.getYesButtonDrawable())
            }
            // Applied after the drawable, so a configured resource id wins over it.
            if (config.getYesButtonResId() != 0) {
                yesView?.setBackgroundResource(config.getYesButtonResId())
            }
            if (config.getNoButtonDrawable() != null) {
                noView?.setBackground(config.getNoButtonDrawable())
            }
            if (config.getNoButtonResId() != 0) {
                noView?.setBackgroundResource(config.getNoButtonResId())
            }
            if (config.getTitleColor() != 0) {
                titleView?.setTextColor(ContextCompat.getColor(this.context, config.getTitleColor()))
            }
            if (config.getImageResId() != 0) {
                imageResId = config.getImageResId()
                imageView?.setImageResource(config.getImageResId())
            }
            // Without a configured image, the illustration at index 5 shows first.
            if (config.getImageResId() == 0) {
                imageView?.setImageResource(starImages[5])
            }
        }
        // A transparent, full-size window lets the layout's own background and sizing show.
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun bindViews() {
        imageView = findViewById<ImageView?>(R.id.rate_img)
        titleView = findViewById<TextView?>(R.id.rate_title)
        ratingBar = findViewById<ScaleRatingBar?>(R.id.rate_stars)
        yesView = findViewById<TextView?>(R.id.rate_yes)
        noView = findViewById<TextView?>(R.id.rate_no)
        closeView = findViewById<ImageView?>(R.id.rate_close)
        dialogView = findViewById(R.id.rate_dialog)

        // Each button is registered with AnalyticsTracker under its event name, with its click
        // handler passed along.
        if (this.noView != null) {
            AnalyticsTracker.trackClick(
                this.noView!!,
                "rate_no_click",
                null,
                View.OnClickListener { view ->
                    if (this@RateDialog.listener != null) {
                        this@RateDialog.listener!!.onNoClick()
                    }
                })
        }
        // Close dismisses directly and does not go through the listener.
        if (this.closeView != null) {
            AnalyticsTracker.trackClick(
                this.closeView!!,
                "rate_close_click",
                null,
                View.OnClickListener { view -> this@RateDialog.dismiss() })
        }
        if (this.yesView != null) {
            AnalyticsTracker.trackClick(
                this.yesView!!,
                "rate_yes_click",
                null,
                View.OnClickListener { view ->
                    if (this@RateDialog.listener != null) {
                        this@RateDialog.listener!!.onYesClick()
                    }
                })
        }
        ratingBar?.setOnRatingChangeListener(this)
    }

    private fun initLayout() {
        // Without a config no layout is set, and applyConfig then dismisses the dialog.
        if (RateConfig.getInstance() != null) {
            setContentView(R.layout.dialog_popup_rate)
        }
    }


    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // The whole part of the rating picks the illustration, so 4.5 uses starImages[4].
        val index = rating.toInt()
        // A configured fixed image is never swapped.
        if (imageResId == 0) {
            imageView?.setImageResource(starImages[index])
        }

        // Only a rating the user set at or above the threshold turns yes into submit at full
        // opacity; a lower one, or one set in code, shows feedback at half opacity.
        val buttonTextId =
            if (fromUser && rating >= RateConfig.rateThreshold) R.string.mym_popup_rate_submit else R.string.mym_popup_rate_feedback
        val alpha =
            if (fromUser && rating >= RateConfig.rateThreshold)  1f else  0.5f
        Log.i("ADM_rate", "rate from remote ->" + RateConfig.rateThreshold)
        yesView?.setText(buttonTextId)
        yesView?.setAlpha(alpha)
        if (listener != null) {
            // Passes yesView along so a listener can change the button too.
            listener!!.onRatingChanged(ratingBar, rating, fromUser, yesView)
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // The out animation has no listener, so the zoom-in and zoom-out run once per onCreate.
        val outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.mym_pop_rate_zoom_out)
        ratingBar?.startAnimation(outAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initLayout()
        this.bindViews()
        this.applyConfig()
    }

    override fun onStart() {
        super.onStart()
        // Repeats the window setup from applyConfig each time the dialog starts.
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
