/*
 * Default way to make and wire view holders. Creation is left entirely to the item's factory, and
 * binding attaches event hooks to the holder rather than item data.
 */
package app.adapter.hooks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem
import app.adapter.ItemVHFactory
import app.adapter.SubItemProvider
import app.adapter.util.ViewUtils

open class DefaultViewHolderFactoryHandler<Item : IItem<out RecyclerView.ViewHolder>> :
    ViewHolderFactoryHandler<Item> {

    override fun createViewHolder(
        fastAdapter: FastAdapter<Item>,
        parent: ViewGroup,
        viewType: Int,
        itemVHFactory: ItemVHFactory<*>
    ): RecyclerView.ViewHolder {
        // The adapter and viewType are not consulted; the factory alone decides the holder's class
        // and layout.
        return itemVHFactory.getViewHolder(parent)
    }

    override fun bindViewHolder(
        fastAdapter: FastAdapter<Item>,
        viewHolder: RecyclerView.ViewHolder,
        itemVHFactory: ItemVHFactory<*>
    ): RecyclerView.ViewHolder {
        // Adapter-wide hooks are bound first. The factory's own hooks follow only when it is a
        // SubItemProvider with a non-null list. The same holder is returned.
        ViewUtils.bind(fastAdapter.eventHooks, viewHolder)

        if (itemVHFactory is SubItemProvider) {
            val subItems = itemVHFactory.eventHooks
            if (subItems != null) {
                ViewUtils.bind(subItems, viewHolder)
            }
        }

        return viewHolder
    }
}
