/*
 * Filters a ModelAdapter's items with a predicate the caller supplies, and keeps a snapshot of the
 * unfiltered items while a constraint is active. performFiltering builds its results from that
 * snapshot and first tells the FastAdapter's extensions about the constraint. publishResults
 * pushes the results back through setItemsInternal without firing a change, so the adapter does
 * not reset this filter in response.
 */
package itemadapter

import android.widget.Filter
import com.mikepenz.fastadapter.IItem

open class ItemFilter<Model, Item : IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> : Filter {

    private val itemAdapter: ModelAdapter<Model, Item>
    /**
     * Snapshot of the unfiltered items; it is null whenever no non-empty filter is in effect.
     */
    private var items: List<Item>? = null
    var constraint: CharSequence? = null
        private set
    private var filterPredicate: ((Item, CharSequence) -> Boolean)? = null

    constructor(itemAdapter: ModelAdapter<Model, Item>) {
        this.itemAdapter = itemAdapter
    }

    fun resetFilter() {
        performFiltering(null)
    }

    fun setFilterPredicate(filterPredicate: ((Item, CharSequence) -> Boolean)?) {
        this.filterPredicate = filterPredicate
    }

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        val results = Filter.FilterResults()

        // Nothing has been filtered and nothing is asked for, so values stay null and
        // publishResults leaves the adapter alone.
        if (items == null && (constraint == null || constraint.isEmpty())) {
            return results
        }

        // Notify extensions of filter
        itemAdapter.fastAdapter?.extensions?.forEach { ext -> ext.performFiltering(constraint) }

        this.constraint = constraint
        // The first non-empty constraint copies the adapter's current items; later constraints
        // filter that copy, not the list that is already narrowed.
        val itemsLocal = items ?: run {
            val originalItems = ArrayList(itemAdapter.getItems())
            items = originalItems
            originalItems
        }

        if (constraint == null || constraint.isEmpty()) {
            results.values = itemsLocal
            results.count = itemsLocal.size
            // An empty constraint hands back the snapshot and drops it, so the next filter takes a
            // fresh snapshot.
            items = null
        } else {
            // Without a predicate the adapter's current list is returned unchanged.
            val filtered = filterPredicate?.let { predicate ->
                itemsLocal.filter { item -> predicate(item, constraint) }
            } ?: itemAdapter.getItems()
            results.values = filtered
            results.count = filtered.size
        }

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
        @Suppress("UNCHECKED_CAST")
        results.values?.let { itemAdapter.setItemsInternal(it as List<Item>, false, null) }
    }
}
