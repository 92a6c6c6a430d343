/*
 * Shows unit names as single-TextView rows and marks one selected row in bold with the selected
 * color. Setting selectedRow, directly or through setItems, redraws every row. Taps go to listener
 * with the tapped view and the row's current position.
 */
package adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.coinidentifier.app.R

/** Rows of unit names; the selected row is highlighted, and a tap reports the row to listener. */
class UnitAdapter(
    private val items: MutableList<String>,
    initialSelectedRow: Int,
    private val listener: (View?, Int) -> Unit
) : RecyclerView.Adapter<UnitAdapter.Holder>() {

    /**
     * Any value outside 0 until the item count, such as -1, leaves every row unselected.
     */
    var selectedRow: Int = initialSelectedRow
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null for a position outside the list instead of throwing.
     */
    fun getItemText(position: Int): CharSequence? = items.getOrNull(position)

    fun setItems(newItems: List<String>, selectedRow: Int) {
        // Refills in place the list given to the constructor. The selectedRow assignment below
        // runs notifyDataSetChanged, which also shows the new items.
        items.clear()
        items.addAll(newItems)
        this.selectedRow = selectedRow
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.uc_list_unit, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val selected = position == selectedRow
        holder.text.text = items[position]
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, if (selected) R.color.uc_selected_text else R.color.uc_deselected_text))
        holder.text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // The position is read at tap time and is -1 (NO_POSITION) when the row has left the
        // adapter.
        holder.text.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
