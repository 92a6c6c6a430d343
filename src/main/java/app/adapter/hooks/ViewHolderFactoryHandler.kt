/*
 * Lets the adapter first create a view holder for a view type from an item's factory and then
 * prepare it. bindViewHolder returns the holder to use, which in the default handler is the one
 * passed in.
 */
package app.adapter.hooks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem
import app.adapter.ItemVHFactory

interface ViewHolderFactoryHandler<Item : IItem<out RecyclerView.ViewHolder>> {

    fun createViewHolder(
        fastAdapter: FastAdapter<Item>,
        parent: ViewGroup,
        viewType: Int,
        itemVHFactory: ItemVHFactory<*>
    ): RecyclerView.ViewHolder

    fun bindViewHolder(
        fastAdapter: FastAdapter<Item>,
        viewHolder: RecyclerView.ViewHolder,
        itemVHFactory: ItemVHFactory<*>
    ): RecyclerView.ViewHolder
}
