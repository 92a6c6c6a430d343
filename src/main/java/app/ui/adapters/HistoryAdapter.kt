/*
 * Shows a mutable list of image-identification history entries in a RecyclerView, one row per
 * entry with the decoded photo, name, score and timestamp. The adapter keeps the list passed to
 * it, assigned in the init block rather than copied, so removeItem also changes the caller's list
 * and then tells RecyclerView which row went away. Clicks on a row's image, text and delete areas
 * all go to the same ItemClickListener with the clicked view and the adapter position, so the
 * listener tells the areas apart by the view.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.coinidentifier.app.apputils.ImageUtils
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.image_identifier.models.ImidHistory
import app.databinding.HistoryItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryAdapter(rowItems: MutableList<ImidHistory>, val listener: ItemClickListener) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    private var items: MutableList<ImidHistory>
    fun getItem(position: Int): ImidHistory {
        return items[position]
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item: ImidHistory = getItem(position)
        holder.binding.imageImageView.setImageBitmap(
            ImageUtils.decodeUri(holder.itemView.context, item.photoUriString)
        )
        holder.binding.imageNameTextView.setText(item.imageName)
        // The score is shown with two decimals after a percent sign, e.g. 87.456 becomes "%
        // 87.46"; String.format uses the default locale, so the decimal separator can be a comma.
        holder.binding.scoreTextView.setText(
            "% " + String.format(
                "%.2f",
                item.score
            )
        )
        holder.binding.dateTextView.setText(
            SimpleDateFormat(
                "dd.MM.yyyy HH:mm:ss",
                Locale.getDefault()
            ).format(item.date)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view: HistoryItemBinding =
            HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val result = HistoryViewHolder(view)
        return result
    }

    fun removeItem(position: Int) {
        // Negative positions, such as RecyclerView.NO_POSITION for a row that is no longer bound,
        // are ignored.
        if (position < 0) {
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class HistoryViewHolder(val binding: HistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            // one click listener shared by the three clickable areas of the item
            val listener: View.OnClickListener = View.OnClickListener { v ->
                this@HistoryAdapter.listener.onItemClick(
                    v,
                    getAdapterPosition()
                )
            }
            binding.imageLayout.setOnClickListener(listener)
            binding.textLayout.setOnClickListener(listener)
            binding.deleteLayout.setOnClickListener(listener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        items = rowItems
    }
}
