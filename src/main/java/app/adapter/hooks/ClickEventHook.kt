package app.adapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem

/**
 * A [EventHook] to specially handle click events
 */
abstract class ClickEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    /**
     * will be called for a click event on the bound view(s)
     */
    abstract fun onClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<Item>,
        item: Item
    )
}
