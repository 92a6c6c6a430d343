package itemadapter

import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.utils.DefaultItemList
import q9.a_2
import q9.e_2
import q9.j_2
import q9.k_2

open class ModelAdapter<Model, Item : j_2<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> :
    a_2<Item> {

    private var interceptor: (Model) -> Item?
    private val itemList: k_2<Item>
    @Suppress("UNCHECKED_CAST")
    open val identifierDistributor: IIdDistributor<Item> = IIdDistributor.b as IIdDistributor<Item>
    private var distributeIds = true
    open val itemFilter: ItemFilter<Model, Item>
    private var enabled = true

    constructor(interceptor: (Model) -> Item?) : this(u9.d_2<Item>(), interceptor)

    constructor(itemList: k_2<Item>, interceptor: (Model) -> Item?) {
        this.itemList = itemList
        this.interceptor = interceptor
        itemFilter = ItemFilter(this)
    }

    /**
     * A disabled adapter reports zero items but keeps its list.
     */
    override fun b(): Int = if (enabled) itemList.size() else 0

    /**
     * The DefaultItemList gets the reference before super.c runs.
     */
    override fun c(fastAdapter: q9.b_2<Item>?) {
        val list = itemList
        if (list is DefaultItemList<*>) {
            (list as DefaultItemList<Item>).e(fastAdapter)
        }
        super.c(fastAdapter)
    }

    /**
     * Null entries are rejected here rather than passed on as an Item.
     */
    override fun d(position: Int): Item =
        itemList.get(position) ?: throw RuntimeException("A normal ModelAdapter does not allow null items.")

    override fun e(): q9.b_2<Item>? = super.e()

    open fun getItems(): List<Item> = itemList.a()

    /**
     * Models the interceptor maps to null are dropped, so the result can be shorter than the
     * input.
     */
    open fun mapModels(models: List<Model>): List<Item> {
        val list = ArrayList<Item>()
        models.forEach { model ->
            convertModel(model)?.let { list.add(it) }
        }
        return list
    }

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
        diffCallback: e_2?
    ): ModelAdapter<Model, Item> {
        // Ids are assigned before the items reach extensions or the list.
        if (distributeIds) {
            identifierDistributor.b(items)
        }
        // External updates clear an active filter's constraint and snapshot, so a stale snapshot
        // cannot later replace the new items.
        if (fireOnChange && itemFilter.constraint != null) {
            itemFilter.resetFilter()
        }
        e()?.N()?.forEach { ext -> ext.d(items, fireOnChange) }

        // Offset is 0 when e() returns null.
        val startPosition = e()?.W(f()) ?: 0
        itemList.b(items, startPosition, diffCallback)
        return this
    }

    companion object
}
