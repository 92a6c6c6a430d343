/*
 * Lists coin-collection records, one row each, from a copy of the list given at construction.
 * onBindViewHolder fills each row. A row's edit and delete areas share one click listener, which
 * reports the tapped view and the row's current position to the ItemClickListener; the view tells
 * the two apart. removeItem drops a row from the copy and animates its removal.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBinding
import com.renviren.android.coinidentifier.app.apputils.ImageUtils
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.coin_collection.models.CcHistory
import java.text.SimpleDateFormat
import java.util.Locale

/** The coin collection's records: photo, country, currency with amount, and date; edit and delete go to the listener. */
class CcHistoryAdapter(rowItems: List<CcHistory>, val listener: ItemClickListener) :
    RecyclerView.Adapter<CcHistoryAdapter.HistoryViewHolder>() {
    /**
     * A mutable copy, so removeItem never changes the caller's list.
     */
    private val items = rowItems.toMutableList()

    fun getItem(position: Int): CcHistory = items[position]

    /** A negative position, such as RecyclerView.NO_POSITION, is ignored. */
    fun removeItem(position: Int) {
        if (position < 0) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            imageImageView.setImageBitmap(ImageUtils.decodeUri(holder.itemView.context, item.photoUriString))
            countryTextView.text = item.country
            currencyAmountTextView.text = "${item.amount} ${item.currency}"
            // Day.month.year and 24-hour time with seconds, formatted with a new formatter on each
            // bind in the device locale.
            dateTextView.text = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(item.date)
        }
    }

    inner class HistoryViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read at click time, so it is -1 (NO_POSITION) for a row
            // that has left the adapter; removeItem ignores that value.
            val click = View.OnClickListener { v -> listener.onItemClick(v, bindingAdapterPosition) }
            binding.editLayout.setOnClickListener(click)
            binding.deleteLayout.setOnClickListener(click)
        }
    }
}
