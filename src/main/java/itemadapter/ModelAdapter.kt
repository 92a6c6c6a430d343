/*
 * Holds a list of items built from caller models through an interceptor and supplies it to a
 * FastAdapter at this adapter's global offset. setModels maps the models and skips any that
 * convert to null, then setItemsInternal checks ids, resets an active filter, informs the
 * extensions and replaces the list. The ItemFilter created here calls back into setItemsInternal
 * to show filtered results, which is why that method takes a fireOnChange flag.
 */
package itemadapter

import com.mikepenz.fastadapter.AbstractAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapterNotifier
import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemList
import com.mikepenz.fastadapter.utils.DefaultItemList
import com.mikepenz.fastadapter.utils.DefaultItemListImpl

open class ModelAdapter<Model, Item : IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> :
    AbstractAdapter<Item> {

    private var interceptor: (Model) -> Item?
    private val itemList: IItemList<Item>
    @Suppress("UNCHECKED_CAST")
    open val identifierDistributor: IIdDistributor<Item> = IIdDistributor.DEFAULT as IIdDistributor<Item>
    private var distributeIds = true
    val itemFilter: ItemFilter<Model, Item>
    private var enabled = true

    constructor(interceptor: (Model) -> Item?) : this(DefaultItemListImpl<Item>(), interceptor)

    constructor(itemList: IItemList<Item>, interceptor: (Model) -> Item?) {
        this.itemList = itemList
        this.interceptor = interceptor
        itemFilter = ItemFilter(this)
    }

    /**
     * Reports zero items while enabled is false, which hides the list without clearing it.
     */
    override val adapterItemCount: Int get() = if (enabled) itemList.size() else 0

    /**
     * The DefaultItemList gets the reference before the adapter keeps it.
     */
    override var fastAdapter: FastAdapter<Item>?
        get() = super.fastAdapter
        set(fastAdapter) {
            val list = itemList
            if (list is DefaultItemList<*>) {
                (list as DefaultItemList<Item>).fastAdapter = fastAdapter
            }
            super.fastAdapter = fastAdapter
        }

    /**
     * Throws when the list has no item at position.
     */
    override fun getAdapterItem(position: Int): Item =
        itemList.get(position) ?: throw RuntimeException("A normal ModelAdapter does not allow null items.")

    open fun getItems(): List<Item> = itemList.items

    override val adapterItems: List<Item> get() = getItems()

    override fun getAdapterPosition(item: Item): Int = getAdapterPosition(item.identifier)

    override fun getAdapterPosition(identifier: Long): Int = itemList.getAdapterPosition(identifier)

    /**
     * Adds the count of items in adapters ordered before this one; position 2 with 5 earlier items
     * gives 7.
     */
    override fun getGlobalPosition(position: Int): Int = position + (fastAdapter?.getPreItemCountByOrder(order) ?: 0)

    open fun mapModels(models: List<Model>): List<Item> {
        val list = ArrayList<Item>()
        models.forEach { model ->
            convertModel(model)?.let { list.add(it) }
        }
        return list
    }

    /**
     * Returning null drops the model in mapModels.
     */
    open fun convertModel(model: Model): Item? = interceptor(model)

    open fun setModels(items: List<Model>): ModelAdapter<Model, Item> {
        return setModelsInternal(items, true)
    }

    protected fun setModelsInternal(models: List<Model>, fireOnChange: Boolean): ModelAdapter<Model, Item> {
        val mappedItems = mapModels(models)
        return setItemsInternal(mappedItems, fireOnChange, null)
    }

    open fun setItemsInternal(
        items: List<Item>,
        fireOnChange: Boolean,
        diffCallback: IAdapterNotifier?
    ): ModelAdapter<Model, Item> {
        if (distributeIds) {
            // Lets the distributor check or assign identifiers before the items reach the list.
            identifierDistributor.checkIds(items)
        }
        // A change fired from outside clears the filter's constraint and snapshot, so the new
        // items are not hidden behind a stale filter; filter results arrive with fireOnChange
        // false and skip this.
        if (fireOnChange && itemFilter.constraint != null) {
            itemFilter.resetFilter()
        }
        fastAdapter?.extensions?.forEach { ext -> ext.set(items, fireOnChange) }

        // Offset is 0 without a FastAdapter.
        val startPosition = fastAdapter?.getPreItemCountByOrder(order) ?: 0
        // The list receives this adapter's global offset along with the items and the diff
        // callback.
        itemList.set(items, startPosition, diffCallback)
        return this
    }

    companion object
}
