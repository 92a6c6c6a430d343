/*
 * Stand-in for the RevenueCat purchases SDK and the store billing behind it, neither of which can be
 * reached here. Offerings list the products of catalogue.txt beside this file (an error while the
 * device is offline); the customer has no
 * active entitlement, a purchase ends in an error, and a restore finds nothing. Only a test's own
 * call to setActiveEntitlement marks the customer as subscribed.
 */
package com.revenuecat.purchases

import android.net.ConnectivityManager
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor(private val configuration: PurchasesConfiguration) {
    private var activeEntitlement: String? = null

    /**
     * Both do nothing here; RevenueCat records them as attribution data for the customer.
     */
    fun collectDeviceIdentifiers() {}

    fun setAdjustID(adjustId: String?) {}

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun purchase(params: PurchaseParams, callback: PurchaseCallback) {
        // Always fails, and not as a user cancel; RevenueCat opens the store's purchase screen.
        callback.onError(PurchasesError("The store's billing service is not available on this device"), false)
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        @Suppress("DEPRECATION")
        if (configuration.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected != true) {
            callback.onError(PurchasesError("Network error: the device is offline"))
            return
        }
        val packages = Purchases::class.java.getResourceAsStream("catalogue.txt")!!.bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
                val (identifier, type, formatted, micros, currency) = line.split('|')
                Package(identifier, PackageType.valueOf(type), StoreProduct(identifier, Price(formatted, micros.toLong(), currency)))
            }.toList()
        }
        callback.onReceived(Offerings(Offering("default", packages), mapOf("default" to Offering("default", packages))))
    }

    /** For tests: the entitlement the customer holds (null for none). */
    fun setActiveEntitlement(entitlementId: String?) {
        activeEntitlement = entitlementId
    }

    private fun customerInfo() = CustomerInfo(EntitlementInfos(listOfNotNull(activeEntitlement).associateWith { EntitlementInfo(it, true) }))

    companion object {
        // Changing it affects no output here, unlike RevenueCat, where it sets how much the SDK
        // logs.
        var logLevel: LogLevel = LogLevel.INFO
        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
