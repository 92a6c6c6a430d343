package app.adapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem

/**
 * A [EventHook] to handle long click events; onLongClick returns whether the event was handled.
 */
abstract class LongClickEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    /**
     * will be called for a long click event on the bound view(s)
     */
    abstract fun onLongClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<Item>,
        item: Item
    ): Boolean
}
