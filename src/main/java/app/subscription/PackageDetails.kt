/*
 * Holds a store package type and its price, with the price also exposed through an inner holder
 * built once at construction.
 */
package app.subscription

import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price

class PackageDetails(private val packageType: PackageType, mPrice: Price) {
    private val price: Price
    private val priceInfo: PriceInfo

    init {
        this.price = mPrice
        this.priceInfo = PriceInfo(mPrice)
    }

    fun getPackageType(): PackageType {
        return packageType
    }

    fun getPriceInfo(): PriceInfo {
        return priceInfo
    }

    /**
     * As an inner class, each PriceInfo is tied to the PackageDetails that created it.
     */
    inner class PriceInfo(mPrice: Price) {
        private val price: Price

        init {
            this.price = mPrice
        }

        fun getPrice(): Price {
            return price
        }
    }
}
