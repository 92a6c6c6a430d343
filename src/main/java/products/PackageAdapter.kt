/*
 * Lists paywall products in a RecyclerView. The current choice is kept in the SubscriptionManager,
 * not in the adapter. Rows come either from purchase-library Package objects through
 * submitPackages or from PackageDetails through submitDetails, and each call replaces the whole
 * list. Every bind asks helper which item is selected, and a tap writes the new choice back,
 * rebinds all rows, then runs onSelectionChanged.
 */
package products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscription.PackageDetails
import app.subscription.SubscriptionManager
import app.subscription.SubscriptionPeriod
import com.renviren.android.coinidentifier.app.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

/**
 * The paywall's product rows: period, price and badge, styled per period. Tapping a row makes it the
 * product that Continue buys.
 */
class PackageAdapter(private val context: Context, private val helper: SubscriptionManager) :
    RecyclerView.Adapter<PackageAdapter.Holder>() {

    /**
     * Exactly one of pack and details is set, by whichever submit call built the row; binding and
     * tapping use that to choose which helper selection to read or write.
     */
    private class Row(val type: PackageType, val price: String, val pack: Package?, val details: PackageDetails?)

    private var rows: List<Row> = emptyList()

    /** Runs after a tap has selected another row. */
    var onSelectionChanged: (() -> Unit)? = null

    fun submitPackages(packages: List<Package>) {
        rows = packages.map { Row(it.packageType, it.product.price.formatted, it, null) }
        notifyDataSetChanged()
    }

    fun submitDetails(details: List<PackageDetails>) {
        rows = details.map { Row(it.getPackageType(), it.getPriceInfo().getPrice().formatted, null, it) }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only supplies a vertical LinearLayoutManager when none is set, so one given in layout
        // XML or by the caller is kept.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.subs_list_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        val item = helper.getDesignConfiguration()
        // Compared with ==, which is equals in Kotlin, against the helper value that matches the
        // row's source.
        val selected = if (row.pack != null) row.pack == helper.getSelectedPackage() else row.details == helper.getPackageDetails()
        holder.name.text = SubscriptionPeriod.getName(context, row.type)
        holder.price.text = row.price
        val badge = SubscriptionPeriod.getBadgeText(context, row.type)
        holder.badge.text = badge
        holder.badge.visibility = if (badge == null) View.GONE else View.VISIBLE
        holder.badge.background = SubscriptionPeriod.getBackground(context, row.type, item)
        SubscriptionPeriod.getTextColor(context, row.type, item)?.let { holder.badge.setTextColor(it) }
        SubscriptionPeriod.getTypeface(context, row.type, item)?.let { holder.badge.typeface = it }
        // The left icon marks the selected row and the right icon the others; with no design
        // configuration both are null and the check image is cleared.
        holder.check.setImageDrawable(if (selected) item?.getLeftIconRes() else item?.getRightIconRes())
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener {
            row.pack?.let { helper.setSelectedPackage(it) }
            row.details?.let { helper.setPackageDetails(it) }
            // Rebinding every row is what clears the check on the previously selected row, since
            // its position is not tracked.
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: ImageView = view.findViewById(R.id.product_check)
        val name: TextView = view.findViewById(R.id.product_name)
        val price: TextView = view.findViewById(R.id.product_price)
        val badge: TextView = view.findViewById(R.id.product_badge)
    }
}
