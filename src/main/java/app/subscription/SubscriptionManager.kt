/*
 * Manages premium subscriptions through RevenueCat. On construction it configures the SDK, links
 * the Adjust id, loads offerings and refreshes the entitlement status. Offerings load either by a
 * named offering id through OfferingCallback or from the current offering, and each load stores
 * the packages and preselects the most expensive one. The paywall dialog reads the selection,
 * design configuration and details from this manager, and purchase buys the selected package.
 * Every entitlement result, whether from customer info, a purchase or a restore, is written both
 * to the AdDebug premium flag and to SubscriptionPrefs. The id set by withOfferingId is read at
 * the next loadOfferings call, and showPaywall clears it first.
 */
package app.subscription

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import ads2.ActivityUtils
import ads2.ConfigReceiver
import app.analytics.AdjustHelper
import app.utils.SubscriptionPrefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import premium.AdDebug
import premium.PremiumCheckListener

/**
 * The handle override below is also called once from init with a null listener.
 */
class SubscriptionManager(app: Application, apiKeyRes: Int) : ConfigReceiver() {
    /**
     * Named offering to load. A null or blank value falls back to the current offering, and every
     * showPaywall call resets it to null.
     */
    private var offeringId: String? = null

    private val context: Context
    /**
     * Entitlement identifier looked up in customer info. Its active state decides premium in every
     * callback of this class.
     */
    private val entitlementId: String = "premium"
    private val apiKey: String
    internal var designConfiguration: SubscriptionPlanItem? = null
    /**
     * Packages of the last offering received. The field stays null until a fetch succeeds, after
     * which loadOfferings reuses it.
     */
    private var packages: List<Package>? = null
    /**
     * The open paywall, if any. While it is non-null, showPaywall returns early until the dismiss
     * listener clears it.
     */
    private var paywallDialog: PaywallDialog? = null

    init {
        // The application context is stored so that no Activity is held. SubscriptionPrefs is
        // created from it in each entitlement callback.
        context = app.getApplicationContext()
        apiKey = context.getString(apiKeyRes)

        Purchases.logLevel = LogLevel.DEBUG


        // Purchases must be configured before any sharedInstance call below. The API key comes
        // from the string resource passed in.
        Purchases.configure(
            PurchasesConfiguration
                .Builder(context, apiKey).build()
        )

        Purchases.sharedInstance.collectDeviceIdentifiers()

        // The Adjust id may not exist yet; in that case the attribution listener below supplies it
        // later.
        if (Adjust.getAdid() != null) {
            Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
        }

        // On each attribution change, device identifiers are collected again and the new Adjust id
        // is sent to RevenueCat.
        if (AdjustHelper.getConfig() != null) {
            AdjustHelper
                .getConfig()
                .setOnAttributionChangedListener(object : OnAttributionChangedListener {
                    override fun onAttributionChanged(attribution: AdjustAttribution?) {
                        syncAdjustAttribution(attribution!!)
                    }
                })
        }

        // offeringId is still null here, so this fetches the current offering and caches its
        // packages and default selection.
        loadOfferings(null)

        // Refreshes the premium flag from customer info at startup, with no listener to notify.
        handle(null)
    }

    private fun syncAdjustAttribution(attribution: AdjustAttribution) {
        Purchases.sharedInstance.collectDeviceIdentifiers()
        Purchases.sharedInstance.setAdjustID(attribution.adid)
    }

    private fun logError(message: String): Int {
        return Log.e("MYM_Subscription", "subscription:" + message);
    }

    private fun logInfo(message: String): Int {
        return Log.e("MYM_Subscription", "subscription" + message);
    }

    /**
     * The package that purchase buys. The offering callbacks set it to the priciest package, and
     * setSelectedPackage can replace it.
     */
    internal var selectedPackage: Package? = null
    internal var packageDetails: PackageDetails? = null


    fun setSelectedPackage(pack: Package) {
        this.selectedPackage = pack
    }

    fun setPackageDetails(pack: PackageDetails) {
        this.packageDetails = pack
    }

    fun showPaywall(
        activity: Activity,
        tag: String,
        premiumCheckListener: PremiumCheckListener?,
        mDismissListener: DialogInterface.OnDismissListener?
    ) {
        // After this reset, a later loadOfferings falls back to the current offering unless
        // withOfferingId is called again.
        withOfferingId(null)
        // Only one paywall is shown at a time. A call made while one is open is ignored, and its
        // dismiss listener is not called.
        if (paywallDialog != null) return
        // Premium users get no paywall; what follows it runs at once.
        if (AdDebug.isPremium()) {
            // The dialog argument is null because no dialog was created.
            mDismissListener?.onDismiss(null)
            return
        }
        paywallDialog = PaywallDialog(activity, this)
            .setPremiumListener(premiumCheckListener)
        // Clearing the field on dismiss is what lets the next showPaywall open a new dialog.
        paywallDialog?.setOnDismissListener { dialog: DialogInterface? ->
            paywallDialog = null
            mDismissListener?.onDismiss(dialog)
        }
        paywallDialog?.showWithTag(tag);
    }

    /**
     * Registers the listener with AdDebug, then asks RevenueCat for customer info. Errors are only
     * logged, so the premium flag and prefs keep their previous values.
     */
    override fun handle(premiumCheckListener: PremiumCheckListener?) {
        AdDebug.setListener(premiumCheckListener)

        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val entitlementInfo =
                    customerInfo.entitlements.get(entitlementId)

                // A missing entitlement and an inactive one both give false. The same value is
                // written to AdDebug and to SubscriptionPrefs.
                AdDebug.setPremium(entitlementInfo != null && entitlementInfo.isActive)

                SubscriptionPrefs(context)
                    .setSubscribed(entitlementInfo != null && entitlementInfo.isActive)
            }
        })
    }

    fun getDesignConfiguration(): SubscriptionPlanItem? {
        return designConfiguration
    }

    fun getSelectedPackage(): Package? {
        return selectedPackage
    }

    fun getPackageDetails(): PackageDetails? {
        return packageDetails
    }

    fun purchase(activity: Activity, premiumCheckListener: PremiumCheckListener?, tag: String) {
        // Without a selected package nothing is bought, and the listener is not called.
        if (selectedPackage == null) {
            logError("no selected package")
            return
        }

        Purchases.sharedInstance.purchase(
            PurchaseParams.Builder(activity, selectedPackage!!).build(),
            object : PurchaseCallback {
                // Every error, including a cancel by the user, reports not premium to the
                // listener.
                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    logError(error.message)

                    if (premiumCheckListener != null) {
                        premiumCheckListener.onPremiumChecked(false)
                    }
                }

                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    logInfo("purchase completed")

                    // Tracks the sale first, then applies the entitlement from the customer info
                    // returned with the transaction.
                    applyEntitlement(
                        activity,
                        selectedPackage!!,
                        premiumCheckListener,
                        tag,
                        storeTransaction,
                        customerInfo
                    )
                }
            })
    }

    /**
     * Handles a named offering. On success it fills the manager's packages and default selection,
     * then notifies the listener.
     */
    class OfferingCallback internal constructor(
        private val offeringId: String,
        private val manager: SubscriptionManager,
        private val listener: PackagesListener?
    ) : ReceiveOfferingsCallback {

        override fun onError(error: PurchasesError) {
            manager.logError(error.message)

            if (listener != null) {
                listener.onError(error.message)
            }
        }

        override fun onReceived(offerings: Offerings) {
            // A blank id only logs an error; the listener gets neither onError nor
            // onPackagesLoaded.
            if (!offeringId.isBlank()) {

                val offering = offerings.getOffering(offeringId)
                if (offering != null) {
                    // Packages are replaced as a whole. For example, with prices of 4,990,000 and
                    // 39,990,000 micros, the default below picks the 39,990,000 package.
                    manager.packages = offering.availablePackages
                    // The most expensive package is selected by default
                    manager.selectedPackage = manager.packages!!.maxBy { application -> application.product.price.amountMicros }
                    manager.logInfo(offering.availablePackages.size.toString() + " package(s) available")

                    if (listener != null) {
                        listener.onPackagesLoaded(manager.packages)
                    }
                    return
                }
                // An id that matches no offering is logged, and the listener is not told.
                manager.logError("null offering")
                return
            }

            manager.logError("null offeringName")
        }
    }

    /**
     * The fetch runs asynchronously. If packages are already cached, the listener gets them at
     * once, and the fetch callback may call it again later.
     */
    fun loadOfferings(listener: PackagesListener?) {


        // Copied to a local so the null check smart-casts it to String for fetchOffering.
        val offeringId: String? = this.offeringId
        if (!offeringId.isNullOrBlank()) {
            fetchOffering(offeringId, listener)
        } else {
            fetchCurrentOffering(listener)
        }

        if (this.packages != null) {
            if (listener != null) {
                listener.onPackagesLoaded(this.packages!!)
            }
        }
    }

    /**
     * Restores purchases from the store account and applies the resulting entitlement to AdDebug,
     * the listener and SubscriptionPrefs. An error reports false to the listener and leaves the
     * stored state unchanged.
     */
    fun restorePurchases2(listener: PremiumCheckListener?) {
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)

                if (listener != null) {
                    listener.onPremiumChecked(false)
                }
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                var entitlementInfo =
                    customerInfo.entitlements.get(entitlementId)
                if (entitlementInfo != null && entitlementInfo.isActive) {
                    logInfo("subscription restored")

                    AdDebug.setPremium(true)

                    if (listener != null) {
                        listener.onPremiumChecked(true)
                    }

                    SubscriptionPrefs(context)
                        .setSubscribed(true)
                } else {
                    logInfo("user has no subscription")

                    AdDebug.setPremium(false)

                    if (listener != null) {
                        listener.onPremiumChecked(false)
                    }

                    SubscriptionPrefs(context)
                        .setSubscribed(false)
                }
            }
        })
    }

    interface PackagesListener {
        fun onError(error: String?)

        fun onPackagesLoaded(packages: List<Package>?)
    }

    /**
     * Returns this so calls can chain, for example withOfferingId(id).loadOfferings(listener).
     */
    fun withDesignConfiguration(designConfiguration: SubscriptionPlanItem): SubscriptionManager {
        this.designConfiguration = designConfiguration
        return this
    }

    fun withOfferingId(offeringId: String?): SubscriptionManager {
        this.offeringId = offeringId
        return this;
    }

    /**
     * Called on purchase completion. If the entitlement is inactive even after a completed
     * transaction, false is reported and stored.
     */
    private fun applyEntitlement(
        activity: Activity,
        aPackage: Package,
        listener: PremiumCheckListener?,
        tag: String,
        storeTransaction: StoreTransaction,
        customerInfo: CustomerInfo
    ) {
        trackPurchase(activity, aPackage.product, tag, storeTransaction)

        val entitlementInfo =
            customerInfo.entitlements.get(entitlementId)

        if (entitlementInfo != null && entitlementInfo.isActive) {
            logInfo("entitlement is active")

            AdDebug.setPremium(true)

            if (listener != null) {
                listener.onPremiumChecked(true)
            }

            SubscriptionPrefs(context)
                .setSubscribed(true)
        } else {
            logError("entitlement is null or inactive")

            AdDebug.setPremium(false)

            if (listener != null) {
                listener.onPremiumChecked(false)
            }

            SubscriptionPrefs(context)
                .setSubscribed(false)
        }
    }

    private fun trackPurchase(
        activity: Activity,
        product: StoreProduct,
        tag: String,
        storeTransaction: StoreTransaction
    ) {
        // Reports the in-app purchase to AdMost with the raw receipt JSON and its signature, the
        // price in micros with its currency code, and the paywall tag as the only tag.
        AdMost
            .getInstance()
            .trackIAP(
                storeTransaction.originalJson.toString(),
                storeTransaction.signature,
                product.price.amountMicros,
                product.price.currencyCode,
                arrayOf(tag),
                ActivityUtils.getExtras(activity)
            )
    }

    /**
     * Used when no offering id is set. It fills the packages and default selection from
     * offerings.current, and a null current is only logged, without notifying the listener.
     */
    private fun fetchCurrentOffering(listener: PackagesListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)

                if (listener != null) {
                    listener.onError(error.message)
                }
            }

            override fun onReceived(offerings: Offerings) {
                val current = offerings.current
                if (current != null) {
                    packages = current.availablePackages
                    // The most expensive package is selected by default
                    selectedPackage = packages!!.maxBy { application -> application.product.price.amountMicros }

                    logInfo(current.availablePackages.size.toString() + " package(s) available")

                    if (listener != null) {
                        listener.onPackagesLoaded(current.availablePackages)
                    }

                    return
                }

                logError("null current")
            }
        })
    }

    private fun fetchOffering(
        offeringName: String,
        listener: PackagesListener?
    ) {
        // OfferingCallback receives this manager so that it can write the packages and selection
        // back.
        Purchases.sharedInstance.getOfferings(OfferingCallback(offeringName, this, listener))
    }
}
