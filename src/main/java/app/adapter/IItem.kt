/*
 * Declares what FastAdapter relies on. An item binds and unbinds its holder and, as an
 * ItemVHFactory, creates that holder. SubItemProvider lets an item kind carry event hooks of its
 * own.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** One row of a FastAdapter: it binds itself to the view holder its factory made, and hears of the holder's life. */
interface IItem<VH : RecyclerView.ViewHolder> {
    fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>)

    fun unbindView(holder: RecyclerView.ViewHolder)

    /**
     * These defaults do nothing, so an item overrides only the life events it needs.
     */
    fun attachToWindow(holder: RecyclerView.ViewHolder) {}

    fun detachFromWindow(holder: RecyclerView.ViewHolder) {}

    /** True when the view may be recycled although its transient state failed it. */
    fun failedToRecycle(holder: RecyclerView.ViewHolder): Boolean = false
}

/** Makes the view holder for a kind of item. */
interface ItemVHFactory<VH : RecyclerView.ViewHolder> {
    fun getViewHolder(parent: android.view.ViewGroup): VH
}

/** An item kind that brings event hooks of its own for its views. */
interface SubItemProvider {
    /**
     * Null means the kind has no hooks of its own.
     */
    val eventHooks: List<app.adapter.hooks.EventHook<out IItem<out RecyclerView.ViewHolder>>>?
}
