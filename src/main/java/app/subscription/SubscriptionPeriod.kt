/*
 * Maps each subscription PackageType to its full name, short name and optional badge text, and
 * derives a plan card's styling from that badge. Every styling lookup resolves the type's badge
 * text and compares it with the most-popular and best-price strings, so WEEKLY takes the first
 * branch, ANNUAL the second and every other type the fallback. Badge branches read overrides from
 * the given SubscriptionPlanItem, and some add built-in defaults.
 */
package app.subscription

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.revenuecat.purchases.PackageType

/**
 * nameRes and shortNameRes are string ids; badgeRes is a string id, or 0 for no badge.
 */
enum class SubscriptionPeriod(
    private val packageType: PackageType,
    private val nameRes: Int,
    private val shortNameRes: Int,
    private val badgeRes: Int
) {
    /**
     * Only WEEKLY and ANNUAL carry a badge, and that badge picks the styling branch in every
     * lookup below.
     */
    WEEKLY(PackageType.WEEKLY, R.string.subs_type_weekly, R.string.subs_type_week, R.string.subs_most_popular),
    MONTHLY(PackageType.MONTHLY, R.string.subs_type_monthly, R.string.subs_type_month, 0),
    TWO_MONTH(PackageType.TWO_MONTH, R.string.subs_type_two_months, R.string.subs_type_two_months, 0),
    THREE_MONTHS(PackageType.THREE_MONTH, R.string.subs_type_three_months, R.string.subs_type_three_months, 0),
    SIX_MONTHS(PackageType.SIX_MONTH, R.string.subs_type_six_months, R.string.subs_type_six_months, 0),
    ANNUAL(PackageType.ANNUAL, R.string.subs_type_annual, R.string.subs_type_year, R.string.subs_best_price),
    LIFETIME(PackageType.LIFETIME, R.string.subs_type_lifetime, R.string.subs_type_lifetime, 0)
    ;

    fun getPackageType(): PackageType = packageType
    fun getNameRes(): Int = nameRes
    fun getShortNameRes(): Int = shortNameRes
    fun getBadgeRes(): Int = badgeRes

    companion object {
        fun getName(context: Context, type: PackageType?): String? {
            // Yields null when no entry matches, including for a null type, since every entry's
            // packageType is non-null.
            return values().firstOrNull { it.getPackageType() == type }?.getNameRes()?.let {
                context.getString(it)
            }
        }

        private fun resolveColor(context: Context, resId: Int): Int? {
            // An id of 0 is treated as no color.
            return if (resId == 0) {
                null
            } else {
                ResourcesCompat.getColor(context.resources, resId, null)
            }
        }

        private fun resolveDrawable(context: Context, resId: Int): Drawable? {
            return ResourcesCompat.getDrawable(context.resources, resId, null)
        }

        fun getBackground(context: Context, type: PackageType?, item: SubscriptionPlanItem?) :Drawable? {
           if (type == null) return null
            // Most popular uses the item's getBackgroundRes drawable and best price uses its
            // getBackgroundDrawableRes. Either falls back to the bundled drawable when the item is
            // null or its getter yields null. Unbadged types get no background.
            return  if (getBadgeText(context, type) == context.getString(R.string.subs_most_popular)) {
                if (item?.getBackgroundRes() != null) item.getBackgroundRes() else resolveDrawable(context, R.drawable.subs_bg_most_popular)
            } else if (getBadgeText(context, type) == context.getString(R.string.subs_best_price)) {
                if (item?.getBackgroundDrawableRes() != null) item.getBackgroundDrawableRes() else resolveDrawable(context, R.drawable.subs_bg_best_price)
            } else {
             null
            }
        }

        fun getTypeface(context: Context, type: PackageType?, item: SubscriptionPlanItem?): Typeface? {
            if (type == null) return null
            return if (getBadgeText(context, type) == context.getString(R.string.subs_most_popular)) {
                // A font id of 0 or less means no custom font and gives null; no default typeface
                // is substituted.
                item?.getFontRes()?.takeIf { it > 0 }?.let { ResourcesCompat.getFont(context, it) }
            } else if (getBadgeText(context, type) == context.getString(R.string.subs_best_price)) {
                item?.getFontResBestPrice()?.takeIf { it > 0 }?.let { ResourcesCompat.getFont(context, it) }
            } else {
                null
            }
        }

        fun getStrokeWidth(context: Context, type: PackageType?, item: SubscriptionPlanItem?): Int? {
            if (type == null) return null
            return if (getBadgeText(context, type) == context.getString(R.string.subs_most_popular)) {
                // Both badge branches read the same item stroke width; a width of 0 or less yields
                // null.
                item?.getStrokeWidth()?.takeIf { it > 0 }
            } else if (getBadgeText(context, type) == context.getString(R.string.subs_best_price)) {
                item?.getStrokeWidth()?.takeIf { it > 0 }
            } else {
                null
            }
        }

        fun getBadgeText(context: Context, type: PackageType?): String? {
            if (type == null) return null
            // Example: MONTHLY has badgeRes 0, so takeIf drops it and the result is null, while
            // ANNUAL resolves to the best-price string.
            return values().firstOrNull { it.getPackageType() == type }?.getBadgeRes()?.takeIf {
                it != 0
            }?.let {
                context.getString(it)
            }
        }

        fun getTextColor(context: Context, type: PackageType?, item: SubscriptionPlanItem?): Int? {
            // A color is returned even without a type. Example: MONTHLY has no badge text, so
            // neither comparison matches and it also falls through to black.
            if (type == null) return resolveColor(context, android.R.color.black)
            return if (getBadgeText(context, type) == context.getString(R.string.subs_most_popular)) {
                // The item's resolved color wins when non-null; otherwise the default color for
                // that badge is used.
                item?.getTextColorRes() ?: resolveColor(context, R.color.subs_most_popular_text_color)
            } else if (getBadgeText(context, type) == context.getString(R.string.subs_best_price)) {
                item?.getTextColorBestPriceRes() ?: resolveColor(context, R.color.subs_best_price_text_color)
            } else {
                resolveColor(context, android.R.color.black)
            }
        }

        fun getShortName(context: Context, type: PackageType?): String? {
            return if (type == null) {
                null
            } else {
                // TWO_MONTH, THREE_MONTHS, SIX_MONTHS and LIFETIME use one id for both names, so
                // their short and full names match.
                values().firstOrNull { it.getPackageType() == type }?.getShortNameRes()?.let {
                    context.getString(it)
                }
            }
        }
    }
}
