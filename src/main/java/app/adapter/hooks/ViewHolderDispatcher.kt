/*
 * Routes each holder lifecycle event to the bound item and, when the holder is a
 * FastAdapterViewHolder, to the holder as well, always item first. Binding gets the adapter from
 * the holder, takes the item at the given position and then tags the item view with it. Unbind,
 * detach and failed recycle find the item through the holder's tag lookup, and attach looks it up
 * by position. Unbind then clears both tags.
 */
package app.adapter.hooks

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.FastAdapterIds
import app.adapter.IItem

open class ViewHolderDispatcher<Item : IItem<out RecyclerView.ViewHolder>> :
    AdapterViewHolderCallbacks {

    override fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = FastAdapter.FastAdapterLookup.getHolderAdapterItemTag<Item>(viewHolder)
        if (item != null) {
            // The item is unbound before the holder, and the tags are cleared last so the recycled
            // holder no longer carries this item or its adapter.
            item.unbindView(viewHolder)
            (viewHolder as? FastAdapter.FastAdapterViewHolder<Item>)?.unbindView(item)
            //clear the item tags of the itemView
            viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item, null)
            viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item_adapter, null)
        } else {
            // Reached when no item is found for the holder; nothing is unbound and the tags are
            // left as they are.
            Log.e("FastAdapter", "The bindView method of this item should set the `Tag` on its itemView (https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.kt#L22)")
        }
    }

    override fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
        val item = FastAdapter.FastAdapterLookup.getHolderAdapterItemTag<Item>(viewHolder) ?: return false
        // The item is asked first. Because of the short-circuit, the holder is asked only when the
        // item returns false. Returning true lets RecyclerView recycle the holder anyway.
        var recycled = item.failedToRecycle(viewHolder)

        if (viewHolder is FastAdapter.FastAdapterViewHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            recycled = recycled || (viewHolder as FastAdapter.FastAdapterViewHolder<Item>).failedToRecycle(item)
        }
        return recycled
    }

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = FastAdapter.FastAdapterLookup.getHolderAdapterItemTag<Item>(viewHolder) ?: return
        item.detachFromWindow(viewHolder)
        (viewHolder as? FastAdapter.FastAdapterViewHolder<Item>)?.detachFromWindow(item)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // If the holder yields no adapter, or there is no item at position, the holder is left
        // unbound and untagged.
        val fastAdapter = FastAdapter.FastAdapterLookup.getFromHolderTag<Item>(viewHolder) ?: return
        val item = fastAdapter.getItem(position) ?: return

        // bind the item to the viewHolder
        item.bindView(viewHolder, payloads)

        // also notify the viewHolder if it is a FastAdapter viewHolder
        (viewHolder as? FastAdapter.FastAdapterViewHolder<Item>)?.bindView(item, payloads)

        // tag the itemView with the bound item
        viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item, item)
    }

    override fun onViewAttached(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Looked up by position here, unlike the tag lookups used by the other callbacks.
        val item = FastAdapter.FastAdapterLookup.getHolderAdapterItem<Item>(viewHolder, position)
        if (item != null) {
            try {
                item.attachToWindow(viewHolder)
                (viewHolder as? FastAdapter.FastAdapterViewHolder<Item>)?.attachToWindow(item)
            } catch (e: java.lang.AbstractMethodError) {
                // An AbstractMethodError, raised when the runtime class has no body for the attach
                // method called, is logged instead of crashing. Other exceptions still propagate.
                Log.e("FastAdapter", e.toString())
            }
        }
    }
}
