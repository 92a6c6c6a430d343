/*
 * Adapts a fixed list of items that also serve as their own view-holder factories. getItemViewType
 * registers the first item of each class as that type's factory. onCreateViewHolder asks
 * factoryHandler to create a holder from it and then bind it, and every bind and life event goes
 * through dispatcher. Each bind tags the row with this adapter, which is how FastAdapterLookup,
 * and through it the event hooks, find the adapter and item from a holder.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.hooks.DefaultViewHolderFactoryHandler
import app.adapter.hooks.EventHook
import app.adapter.hooks.ViewHolderDispatcher

/**
 * A RecyclerView adapter over items that are made by their factories and bind themselves; the event
 * hooks get the clicks and touches of the views they name in each row.
 */
open class FastAdapter<Item : IItem<out RecyclerView.ViewHolder>>(private val items: List<Item>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val eventHooks: MutableList<EventHook<Item>> = mutableListOf()
    /**
     * The index in this list is the view type; it only grows, by one entry for each item class
     * seen.
     */
    private val factories = mutableListOf<ItemVHFactory<*>>()
    private val factoryHandler = DefaultViewHolderFactoryHandler<Item>()
    private val dispatcher = ViewHolderDispatcher<Item>()

    /**
     * Null for any position outside the list, including -1.
     */
    fun getItem(position: Int): Item? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /** Each item is its own factory; items of one class share a view type. */
    override fun getItemViewType(position: Int): Int {
        // Every item must also implement ItemVHFactory, or this cast throws ClassCastException.
        val factory = items[position] as ItemVHFactory<*>
        val type = factories.indexOfFirst { it.javaClass == factory.javaClass }
        // Types are numbered by first appearance: for items [A1, B1, A2], A1 and A2 get type 0 and
        // B1 gets type 1, and A1 stays the factory for type 0.
        return if (type >= 0) type else factories.size.also { factories.add(factory) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // factories[viewType] exists because RecyclerView asks getItemViewType for a position
        // before it creates a holder of that type.
        val holder = factoryHandler.createViewHolder(this, parent, viewType, factories[viewType])
        return factoryHandler.bindViewHolder(this, holder, factories[viewType])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    /** The row is tagged with this adapter on each bind: recycling clears the tag. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder.itemView.setTag(FastAdapterIds.fastadapter_item_adapter, this)
        dispatcher.onBindViewHolder(holder, position, payloads)
    }

    /**
     * bindingAdapterPosition may be -1 in these callbacks when the row has left the adapter.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = dispatcher.onUnbindViewHolder(holder, holder.bindingAdapterPosition)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) =
        dispatcher.onFailedToRecycleView(holder, holder.bindingAdapterPosition)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = dispatcher.onViewAttached(holder, holder.bindingAdapterPosition)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = dispatcher.onViewDetached(holder, holder.bindingAdapterPosition)

    /** A view holder that hears of its item's binding and life too. */
    abstract class FastAdapterViewHolder<Item : IItem<out RecyclerView.ViewHolder>>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindView(item: Item, payloads: List<Any>)

        abstract fun unbindView(item: Item)

        open fun attachToWindow(item: Item) {}

        open fun detachFromWindow(item: Item) {}

        open fun failedToRecycle(item: Item): Boolean = false
    }

    /** Finds a row's adapter and item from the tags the adapter keeps on it. */
    object FastAdapterLookup {
        @Suppress("UNCHECKED_CAST")
        fun <Item : IItem<out RecyclerView.ViewHolder>> getFromHolderTag(holder: RecyclerView.ViewHolder?): FastAdapter<Item>? =
            holder?.itemView?.getTag(FastAdapterIds.fastadapter_item_adapter) as? FastAdapter<Item>

        @Suppress("UNCHECKED_CAST")
        fun <Item : IItem<out RecyclerView.ViewHolder>> getHolderAdapterItemTag(holder: RecyclerView.ViewHolder?): Item? =
            holder?.itemView?.getTag(FastAdapterIds.fastadapter_item) as? Item

        /**
         * Null when the holder carries no adapter tag or the position is outside that adapter's
         * list.
         */
        fun <Item : IItem<out RecyclerView.ViewHolder>> getHolderAdapterItem(holder: RecyclerView.ViewHolder?, position: Int): Item? =
            getFromHolderTag<Item>(holder)?.getItem(position)
    }
}
