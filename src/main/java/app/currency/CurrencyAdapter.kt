/*
 * Shows currencies by country in a RecyclerView, keeping the full list in items and the rows on
 * screen in filteredItems. setItems replaces the full list and diffs it into the shown rows. The
 * filter matches countries off the main thread, and publishResults passes the matches through
 * dispatchResults to updateItems, which diffs and notifies the view. filteredItems starts empty,
 * so no rows appear until setItems or a filter run. Row clicks reach the listener with the row's
 * current adapter position.
 */
package app.currency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coins.IdRes
import app.coins.LayoutIds
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.world_currencies.models.WcCurrency

class CurrencyAdapter(rowItems: MutableList<WcCurrency>, private val listener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    private var items: MutableList<WcCurrency> = rowItems
    private var filteredItems:MutableList<WcCurrency> = mutableListOf()

    /**
     * The diff must be computed before the clear, because the callback holds this same
     * filteredItems object; clearing first would make the old list look empty and dispatch wrong
     * updates.
     */
    private fun updateItems(list:List<WcCurrency>){
        val diffResult = DiffUtil.calculateDiff(
            CurrencyDiffCallback(this.filteredItems,list))
        this.filteredItems.clear()
        this.filteredItems.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position:Int):WcCurrency{
        return filteredItems.get(position)
    }

    fun getListener():ItemClickListener{
        return this.listener
    }

    fun getItems():List<WcCurrency>{
        return this.items
    }

    fun setItems(data:List<WcCurrency>){
        // Stores a copy, so later changes to the caller's list don't change what the filter
        // searches.
        this.items = data.toMutableList()
        this.updateItems(data)
    }

    override fun getFilter(): Filter {
        return object:Filter(){
            /**
             * Filter runs this off the main thread. A null or empty constraint keeps every item;
             * otherwise an item stays when its country starts with or contains the text, ignoring case.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint?.toString() ?: ""
                val filterResults = FilterResults()
                // Example: the text "ger" keeps both "Germany" and "Algeria", since matching is
                // case-insensitive and anywhere in the country name.
                filterResults.values = if (charString.isEmpty()) {
                    getItems()
                } else {
                    // Always filters the full list, so a shorter query after a longer one can
                    // bring rows back.
                    getItems()
                        .filter {
                            it.country.startsWith(
                                constraint.toString(),
                                true
                            ) or it.country.contains(
                                constraint.toString(),
                                true
                            )
                        }
                        .asIterable()
                        .toCollection(ArrayList())
                }
                return filterResults
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread; null values clear every shown row.
                dispatchResults(
                    this@CurrencyAdapter,
                    if (results?.values == null) java.util.ArrayList()
                    else results.values as java.util.ArrayList<WcCurrency>
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return this.filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.wc_list_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index filteredItems, the list getItemCount reports.
        val item = this.getItem(position)
        val countryViewHolder = holder as CountryViewHolder
        countryViewHolder.getCountryText().text = item.country
    }

    /**
     * The click handler is set once per holder. The position is read when the click happens, so it
     * follows rows moved by later diffs.
     */
    private inner class CountryViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        private val countryText:TextView

        init {
            itemLayoutView.findViewById<View>(IdRes.rootLayout).setOnClickListener { onItemClick(adapter = this@CurrencyAdapter,
                holder = this@CountryViewHolder, view = it) }
            this.countryText  = itemLayoutView.findViewById(IdRes.country_textview)
        }

        fun getCountryText():TextView{
            return this.countryText
        }
    }

    private fun onItemClick(adapter: CurrencyAdapter, holder: CountryViewHolder, view: View){
        // bindingAdapterPosition can be RecyclerView.NO_POSITION if the row is leaving; it is
        // passed on unchanged.
        adapter.getListener().onItemClick(view,holder.bindingAdapterPosition)
    }

    companion object{
        fun dispatchResults(adapter: CurrencyAdapter,list: List<WcCurrency>){
            adapter.updateItems(list)
        }
    }

    class CurrencyDiffCallback (
        private val oldItems: List<WcCurrency>,
        private val newItems: List<WcCurrency>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // compares the country references, not their contents
            return oldItems[oldItemPosition].country === newItems[newItemPosition].country
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only the second and third components are compared, so changes in other fields don't
            // rebind a row.
            val (_, code, country) = oldItems[oldItemPosition]
            val (_, newCode, newCountry) = newItems[newItemPosition]
            return country == newCountry && code == newCode
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

    }
}
