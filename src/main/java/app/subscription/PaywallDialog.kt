/*
 * Shows a full-screen subscription paywall as a dialog. It binds the layout's views, styles them
 * from the helper's design configuration and asks the helper for offerings, passing itself as the
 * listener. Loaded packages, or placeholder details when loading fails while the network is up,
 * fill the product list and the price labels. The continue button starts purchases and the restore
 * link restores them, and results come back through PremiumCheckListener callbacks that show a
 * toast and dismiss on success. showWithTag must be called instead of show, because the tag has to
 * be set before onCreate and the button handlers read it.
 */
package app.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import ads2.ActivityUtils

import app.utils.AnalyticsLogger

import premium.AdDebug
import premium.PremiumCheckListener

import analytics.AnalyticsTracker

import products.PackageAdapter

import comments.CommentItem
import comments.CommentPageMargin
import comments.CommentPagerAdapter

/**
 * The dialog takes two roles. It listens for the purchase result in onPremiumChecked and for
 * offerings in onPackagesLoaded and onError. All view fields stay nullable, because each id may be
 * missing from the layout, and every use checks for null first.
 */
internal class PaywallDialog(
    private val activity: Activity,
    private val helper: SubscriptionManager,
) :
    Dialog(activity, R.style.subs_full_screen_dialog), PremiumCheckListener,
    SubscriptionManager.PackagesListener {

    private var background: View? = null
    private var backgroundImage: ImageView? = null
    private var continueButton: Button? = null
    /**
     * Set only by showWithTag. updateUi reads it during onCreate and onContinueClicked reads it on
     * click, so reading it before showWithTag throws UninitializedPropertyAccessException.
     */
    private lateinit var tag: String
    private var restoreText: TextView? = null
    private var image: ImageView? = null
    private var diamondImage: ImageView? = null
    private var titleText: TextView? = null
    private var subTitleText: TextView? = null
    private var productsList: RecyclerView? = null
    private var featuresLayout: LinearLayout? = null
    private var commentPager: ViewPager2? = null
    private var pagerDots: DotsIndicator? = null
    private var priceText: TextView? = null
    private var periodText: TextView? = null
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START
    private var pricePerPeriodText: TextView? = null
    /**
     * Passes the configured text colour to the adapter, or null when there is no design
     * configuration. The page transformer and the margin decoration together let part of the next
     * comment card show beside the current one. The dots indicator is attached only if the layout
     * has one.
     */
    private fun setupPager(pager: ViewPager2, items: Array<CommentItem>) {
        pager.adapter = CommentPagerAdapter(
            activity as FragmentActivity, items,
            if (helper.designConfiguration == null) null else helper.designConfiguration!!.getTextColorStateRes()
        )
        // Keeps one page on each side attached, so the neighbouring card is already drawn when the
        // transformer shifts it into view.
        pager.offscreenPageLimit = 1
        // The shift equals the visible width of the next item plus the current item's horizontal
        // margin, so the translation also cancels the gap that CommentPageMargin adds.
        val nextItemVisibleOffset =
            activity.resources
                .getDimension(R.dimen.subs_viewpager_next_item_visible) + activity.resources
                .getDimension(R.dimen.subs_viewpager_current_item_horizontal_margin)
        pager.setPageTransformer { page, position -> transformPage(nextItemVisibleOffset, page, position) }
        pager.addItemDecoration(
            CommentPageMargin(
                activity,
                R.dimen.subs_viewpager_current_item_horizontal_margin
            )
        )
        if (pagerDots != null) {
            pagerDots!!.setViewPager2(pager)
        }
    }

    /**
     * ViewPager2 gives position 0 for the centred page, 1 for the next one and -1 for the previous
     * one. With an offset of 40px, the next page moves 40px left and the previous page moves 40px
     * right, so both peek in from the edges.
     */
    private fun transformPage(nextItemVisibleOffset: Float, page: View, position: Float) {
        page.translationX = -nextItemVisibleOffset * position
    }

    private var closeImage: ImageView? = null

    /**
     * Adds one inflated TextView per feature string, in order, with the plan's optional styling. A
     * null feature list adds nothing. A text size or font of 0 or less keeps the layout's default.
     */
    private fun addFeatures(layout: LinearLayout, planItem: SubscriptionPlanItem) {
        val textColor = if (planItem.getFeatureTextColorRes() == null) null else planItem.getFeatureTextColorRes()!!
            .toInt()
        val textSize = if (planItem.getFeatureTextSize() > 0) planItem.getFeatureTextSize()
            .toFloat() else null
        val typeface =
            if (planItem.getFeatureFont() > 0) ResourcesCompat.getFont(
                activity,
                planItem.getFeatureFont()
            ) else null
        // Each row gets the check icon as its start drawable.
        if (planItem.getFeatureRes() != null) for (feature in planItem.getFeatureRes()!!) {
            val textView = layoutInflater.inflate(
                R.layout.subs_text_feature, null
            ) as TextView
            textView.text = feature
            if (textSize != null) {
                textView.textSize = textSize
            }
            if (typeface != null) {
                textView.typeface = typeface
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(
                planItem.getCheckIconRes(),
                null,
                null,
                null
            )
            // Drawable padding defaults to 15dp when the plan gives none. Every dp value is turned
            // into pixels with ActivityUtils.dpToPx before it is applied.
            textView.compoundDrawablePadding = ActivityUtils.dpToPx(
                activity, (if (planItem.getFeatureDrawablePadding() == null) 15 else planItem.getFeatureDrawablePadding()!!).toFloat()
            ).toInt()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins default to 10dp horizontally and 2dp vertically. The same value goes on both
            // sides of each axis.
            val horizontalMargin =
                if (planItem.getFeatureHorizontalMargin() == null) 10 else planItem.getFeatureHorizontalMargin()!!
                    .toInt()
            val verticalMargin =
                if (planItem.getFeatureVerticalMargin() == null) 2 else planItem.getFeatureVerticalMargin()!!
                    .toInt()
            val horizontalMarginPx =
                ActivityUtils.dpToPx(activity, horizontalMargin.toFloat()).toInt()
            val verticalMarginPx = ActivityUtils.dpToPx(activity, verticalMargin.toFloat()).toInt()
            params.setMargins(
                horizontalMarginPx,
                verticalMarginPx,
                horizontalMarginPx,
                verticalMarginPx
            )

            layout.addView(textView, params)
            // The colour is applied after addView, and only when configured. Otherwise the colour
            // from the inflated layout stays.
            if (textColor != null) {
                textView.setTextColor(textColor)
            }
        }
    }

    /**
     * Must run after setContentView, because findViewById looks up views in the dialog's content.
     * Click handlers go through AnalyticsTracker.trackClick, which takes an event name and the
     * real handler.
     */
    private fun bindViews() {
        findViewById<ImageView?>(R.id.subs_dialog_close)?.let { v ->
            AnalyticsTracker.trackClick(v, "paywall_page_closed") { view ->
                onCloseClicked(view)
            }
        }
        background = findViewById(R.id.subs_dialog_background)
        backgroundImage = findViewById(R.id.subs_dialog_background_image)
        // The continue button starts half-transparent and not clickable. Only updateUi, its
        // countdown, or nothing at all (when there is no design configuration) makes it usable.
        continueButton = findViewById<Button?>(R.id.subs_dialog_continue)?.apply {
            alpha = 0.5f
            isClickable = false
        }?.also { btn ->
            AnalyticsTracker.trackClick(btn, "paywall_page_continue") { view ->
                onContinueClicked(view)
            }
        }
        restoreText = findViewById<TextView?>(R.id.subs_dialog_restore)?.also { textRestore ->
            AnalyticsTracker.trackClick(textRestore, "paywall_page_restore") { view ->
                onRestoreClicked(view)
            }
        }


        image = findViewById(R.id.subs_dialog_image)

        titleText = findViewById(R.id.subs_dialog_title)
        subTitleText = findViewById(R.id.subs_dialog_sub_title)
        featuresLayout = findViewById(R.id.subs_dialog_features)
        commentPager = findViewById(R.id.subs_dialog_comment_pager)
        pagerDots = findViewById(R.id.subs_dialog_pager_dots)
        priceText = findViewById(R.id.subs_dialog_price)
        periodText = findViewById(R.id.subs_dialog_period)
        pricePerPeriodText = findViewById(R.id.subs_dialog_price_per_period)
        productsList = findViewById(R.id.subs_dialog_products)
        closeImage = findViewById(R.id.subs_dialog_close)
        diamondImage = findViewById(R.id.subs_dialog_diamond_image)
        autoRenewableText = findViewById(R.id.subs_dialog_auto_renewable)
        cancelAnytimeText = findViewById(R.id.subs_dialog_cancel_anytime)
        renewDescriptionText = findViewById(R.id.subs_dialog_renew_description)

        videoView = findViewById(R.id.subs_dialog_video_view)
    }

    private var videoView: VideoView? = null
    private var cancelAnytimeText: TextView? = null
    private var autoRenewableText: TextView? = null
    private var renewDescriptionText: TextView? = null
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Passes this dialog as the listener, so the purchase result arrives in onPremiumChecked.
     */
    private fun onContinueClicked(view: View) {
        helper.purchase(activity, this, tag)
    }

    /**
     * Uses its own listener rather than the dialog's. A result of false or null both show the "not
     * a premium user" toast. The result is logged in the event name before the check.
     */
    private fun onRestoreClicked(view: View?) {
        helper.restorePurchases2(object : PremiumCheckListener {
            override fun onPremiumChecked(hasPremium: Boolean?) {
                AnalyticsLogger.logEvent(
                    activity,
                    "paywall_restore_subscribed=$hasPremium"
                )
                if (hasPremium == true) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.subs_you_can_use_premium_features),
                        Toast.LENGTH_LONG
                    ).show()
                    dismiss()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.subs_you_are_not_a_premium_user),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Any key returns true, so every key event stops at the dialog. Back also dismisses, which
     * covers the back press that setCancelable(false) would otherwise ignore.
     */
    private fun onKeyDismiss(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return true
    }


    /**
     * Restyles everything from helper.designConfiguration. When that is null, only the underline
     * and the default title are applied, and the continue button stays disabled from bindViews.
     * Each setting is applied only when present, or when positive for sizes and fonts.
     */
    private fun updateUi() {
        restoreText?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // The title defaults to the app's label. A labelRes of 0 means the label is not a
        // resource, so the non-localized label is used. A configured title resource later replaces
        // it.
        titleText?.text = context.applicationInfo.labelRes.let { labelRes ->
            if (labelRes == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(
                labelRes
            )
        }
        val config = helper.designConfiguration
        if (config != null) {
            if (config.getBackground() != null) {
                if (background != null) {
                    background!!.background = config.getBackground()
                }
            }
            // The scale type is applied only together with a configured background image.
            config.getBackgroundImageRes()?.toInt()?.let { imageResource ->
                if (backgroundImage != null) {
                    backgroundImage!!.setImageResource(imageResource)
                }
                if (backgroundImage != null) {
                    backgroundImage!!.scaleType = config.getScaleType()
                }
            }
            val delaySeconds = config.getContinueDelaySeconds()
            // The countdown runs only for the "tutorial_after_paywall" tag with a non-zero delay.
            // Every other case enables the button at once and sets its text to the configured
            // resource or the default "continue" string.
            if (delaySeconds == 0 || tag != "tutorial_after_paywall") {
                if (continueButton != null) {
                    continueButton!!.alpha = 1f
                }
                if (continueButton != null) {
                    continueButton!!.isClickable = true
                }
                if (config.getContinueTextRes() == null) {
                    if (continueButton != null) {
                        continueButton!!.text =
                            activity.applicationContext.getString(R.string.subs_continue)
                    }
                } else {
                    if (continueButton != null) {
                        continueButton!!.text =
                            activity.applicationContext.getString(config.getContinueTextRes()!!)
                    }
                }
            } else {
                if (continueButton != null) {
                    continueButton!!.alpha = 0.5f
                }
                if (continueButton != null) {
                    continueButton!!.isClickable = false
                }
                // Keeps the continue button disabled while counting down the configured seconds
                object : CountDownTimer(
                    1000L + delaySeconds * 1000L, 1000
                ) {
                    @SuppressLint("SetTextI18n", "StringFormatMatches")
                    override fun onTick(millisUntilFinished: Long) {
                        if (continueButton != null) {
                            continueButton!!.text = context.getString(
                                R.string.subs_please_wait, millisUntilFinished / 1000
                            )
                        }
                    }


                    override fun onFinish() {
                        if (continueButton != null) {
                            continueButton!!.alpha = 1f
                        }
                        if (continueButton != null) {
                            continueButton!!.isClickable = true
                        }
                        if (config.getContinueTextRes() == null) {
                            if (continueButton != null) {
                                continueButton!!.text =
                                    activity.applicationContext.getString(R.string.subs_continue)
                            }
                        } else {
                            if (continueButton != null) {
                                continueButton!!.text =
                                    activity.applicationContext.getString(config.getContinueTextRes()!!)
                            }
                        }
                    }
                }.start()
            }
            // The button colour is reused for the selected pager dot, so the indicator matches the
            // button.
            val buttonColor = config.getButtonColor()?.toInt()
            if (buttonColor != null) {
                if (continueButton != null) {
                    continueButton!!.setBackgroundColor(buttonColor)
                }
                if (pagerDots != null) {
                    pagerDots!!.selectedDotColor = buttonColor
                }
            }
            val textSize = config.getButtonTextSize()?.toInt()
            if (textSize != null) {
                if (continueButton != null) {
                    continueButton!!.textSize = textSize.toFloat()
                }
            }
            val fontRes = config.getButtonFontRes()?.toInt()
            if (fontRes != null) {
                if (continueButton != null) {
                    continueButton!!.typeface = ResourcesCompat.getFont(context, fontRes)
                }
            }
            val corner = config.getButtonCornerRadius()?.toFloat()
            if (corner != null) {
                // Corner radius can only be set on a MaterialButton. A plain Button keeps its
                // shape.
                if (continueButton != null && continueButton is MaterialButton) {
                    (continueButton as MaterialButton?)!!.cornerRadius = corner.toInt()
                }

            }
            if (image != null) {
                config.getImageRes()?.let { image!!.setImageDrawable(it) }
            }
            if (featuresLayout != null) {
                addFeatures(featuresLayout!!, config)
            }
            if (commentPager != null && config.getComments() != null) {
                setupPager(commentPager!!, config.getComments()!!)
            }
            if (config.getBgIconRes() != null) {
                if (closeImage != null) {
                    closeImage!!.setImageDrawable(config.getBgIconRes())
                }
            }
            if (config.getDiamondIconRes() != null) {
                if (diamondImage != null) {
                    diamondImage!!.setImageDrawable(config.getDiamondIconRes())
                }
            }
            val selectedColor = config.getButtonTextColorRes()?.toInt()
            if (selectedColor != null) {
                if (continueButton != null) {
                    continueButton!!.setTextColor(selectedColor)
                }
            }
            val bgSelectedColor = config.getRestoreTextColorRes()?.toInt()
            if (bgSelectedColor != null) {
                if (restoreText != null) {
                    restoreText!!.setTextColor(bgSelectedColor)
                }
            }
            if (config.getRestoreTextSize() > 0 && restoreText != null) {
                restoreText!!.textSize = config.getRestoreTextSize().toFloat()
            }

            val autoRenewableColor = config.getAutoRenewColorRes()?.toInt()
            if (autoRenewableColor != null) {
                if (autoRenewableText != null) {
                    autoRenewableText!!.setTextColor(autoRenewableColor)
                }
                if (cancelAnytimeText != null) {
                    cancelAnytimeText!!.setTextColor(autoRenewableColor)
                }
            }
            // Despite the variable name, this colour comes from the title colour setting and is
            // applied to the title text.
            val priceColor = config.getTitleColorRes()?.toInt()
            if (priceColor != null) {
                if (titleText != null) {
                    titleText!!.setTextColor(priceColor)
                }
            }
            val subtitleColor = config.getSubtitleColorRes()?.toInt()
            if (subtitleColor != null) {
                if (subTitleText != null) {
                    subTitleText!!.setTextColor(subtitleColor)
                }
            }
            val subTitleResource = config.getTitleRes()?.toInt()
            if (subTitleResource != null) {
                if (titleText != null) {
                    titleText!!.text = activity.applicationContext.getString(subTitleResource)

                }
            }
            if (config.getTitleTextSize() > 0) {
                if (titleText != null) {
                    titleText!!.textSize = config.getTitleTextSize().toFloat()
                }
            }
            if (config.getTitleFont() > 0) {
                if (titleText != null) {
                    titleText!!.typeface =
                        ResourcesCompat.getFont(activity, config.getTitleFont())
                }
            }
            val subTitleSelectedResource = config.getSubtitleRes()?.toInt()
            if (subTitleSelectedResource != null) {
                if (subTitleText != null) {
                    subTitleText!!.text =
                        activity.applicationContext.getString(subTitleSelectedResource)

                }
            }
            if (config.getSubtitleTextSize() > 0) {
                if (subTitleText != null) {
                    subTitleText!!.textSize = config.getSubtitleTextSize().toFloat()
                }
            }
            if (config.getSubtitleFont() > 0) {
                if (subTitleText != null) {
                    subTitleText!!.typeface =
                        ResourcesCompat.getFont(activity, config.getSubtitleFont())
                }
            }
            val renewDescriptionColor = config.getRenewDescriptionColorRes()?.toInt()
            if (renewDescriptionColor != null) {
                if (renewDescriptionText != null) {
                    renewDescriptionText!!.setTextColor(renewDescriptionColor)
                }
            }
            // Both sources are applied when both are set. The URI is set second, so it is the one
            // the VideoView ends up with.
            val videoPath = config.getVideoPath()
            if (videoPath != null) {
                if (videoView != null) {
                    videoView!!.setVideoPath(videoPath)
                }
            }
            if (config.getVideoUri() != null) {
                if (videoView != null) {
                    videoView!!.setVideoURI(config.getVideoUri())
                }
            }
            // The prepared listener is attached only for a non-empty path or a non-null URI, so
            // playback starts only once a source has been given.
            if ((config.getVideoPath() != null && config.getVideoPath()!!.length > 0) || config.getVideoUri() != null) {
                try {
                    if (videoView != null) {
                        videoView!!.setOnPreparedListener { mp -> onVideoPrepared(mp) }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }


    /**
     * Loops the clip and starts the VideoView once the media is ready.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        if (videoView != null) {
            videoView!!.start()
        }
    }

    /**
     * Called by the helper with offerings, and again by the adapter whenever the selection
     * changes. A null list changes nothing. An empty list disables the continue button but still
     * falls through to show any package already selected.
     */
    @SuppressLint("SetTextI18n")
    override fun onPackagesLoaded(packages: List<Package>?) {
        if (packages == null) {
            return
        }
        if (packages.isEmpty()) {
            if (continueButton != null) {
                continueButton!!.alpha = 0.5f
            }
            if (continueButton != null) {
                continueButton!!.isClickable = false
            }
        }
        if (packages.isNotEmpty()) {
            // Each call builds a new adapter. Its selection callback calls this method again with
            // the same list, which rebuilds the adapter and refreshes the labels for the new
            // selection.
            productsList?.adapter = PackageAdapter(context, helper).apply {
                submitPackages(packages)
                onSelectionChanged = { onPackagesLoaded(packages) }
            }
        }

        // Price labels follow helper.selectedPackage. With no selection the labels keep their
        // previous text. The per-period text joins the formatted price, " / " and the short period
        // name.
        val pack = helper.selectedPackage ?: return
        if (priceText != null) {
            priceText!!.text = pack.product.price.formatted
        }
        if (pricePerPeriodText != null) {
            pricePerPeriodText!!.text =
                pack.product.price.formatted + " / " + SubscriptionPeriod.getShortName(
                    activity,
                    pack.packageType
                )
        }
        if (periodText != null) {
            periodText!!.text = SubscriptionPeriod.getName(activity, pack.packageType)
        }
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Receives the purchase result from helper.purchase. Only true counts as success and
     * dismisses. False and null both show the "something went wrong" toast and leave the paywall
     * open.
     */
    override fun onPremiumChecked(hasPremium: Boolean?) {
        if (hasPremium == true) {
            Toast.makeText(
                activity,
                activity.getString(R.string.subs_you_can_use_premium_features),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.subs_something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The order matters. The window feature is requested before setContentView. Views are bound
     * before updateUi styles them, and offerings are requested last, so the listener callbacks
     * find the views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_subscription)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches do not cancel the dialog. Closing happens through the close
        // icon, a successful purchase or restore, or the key listener below.
        setCancelable(false)
        bindViews()
        updateUi()

        helper.loadOfferings(this)

        setOnKeyListener { dialogInterface, i, keyEvent ->
            onKeyDismiss(
                dialogInterface,
                i,
                keyEvent
            )
        }
    }

    /**
     * With no network, it returns without showing anything. Otherwise it fills the list with two
     * placeholder annual entries and stores the first in helper.packageDetails. The price labels
     * are made visible and read from that stored entry.
     */
    override fun onError(error: String?) {
        if (!ActivityUtils.isNetworkAvailable(context)) {
            return
        }
        // Shows placeholder products when loading failed while the network is available
        val details = listOf(
            PackageDetails(
                PackageType.ANNUAL,
                Price("$ 10", 133, "USD")
            ),
            PackageDetails(
                PackageType.ANNUAL,
                Price("$ 10", 133, "USD")
            )
        )
        helper.packageDetails = details[0]
        productsList?.adapter = PackageAdapter(context, helper).apply {
            submitDetails(details)
        }
        val pack = helper.packageDetails ?: return
        if (priceText != null) {
            priceText!!.visibility = View.VISIBLE
            priceText!!.text = pack.getPriceInfo().getPrice().formatted
        }
        if (pricePerPeriodText != null) {
            pricePerPeriodText!!.visibility = View.VISIBLE
            pricePerPeriodText!!.text =
                pack.getPriceInfo().getPrice().formatted + " / " + SubscriptionPeriod.getShortName(
                    activity,
                    pack.getPackageType()
                )
        }
        if (periodText != null) {
            periodText!!.visibility = View.VISIBLE
            periodText!!.text = SubscriptionPeriod.getName(activity, pack.getPackageType())
        }
    }

    /**
     * Hands the listener to AdDebug.register and returns the dialog, so the call can be chained
     * before showWithTag.
     */
    fun setPremiumListener(listener: PremiumCheckListener?): PaywallDialog {
        AdDebug.register(listener)
        return this
    }

    /**
     * Calling the plain show() only logs an error and never displays the dialog.
     */
    override fun show() {
        Log.e(TAG, "subscription please use " + "show(tag) method")
    }

    /**
     * Stores the tag before super.show(), which triggers onCreate on the first show, so updateUi
     * and the continue handler see it.
     */
    fun showWithTag(tag: String) {
        this.tag = tag
        super.show()
    }

    companion object {
        private const val TAG = "MYM_Subscription"
    }
}
