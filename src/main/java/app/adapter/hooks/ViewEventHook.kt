package app.adapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IItem

/**
 * A [EventHook] that receives the bound view together with its viewHolder
 */
abstract class ViewEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    /**
     * will be called with the bound view(s) and their viewHolder
     */
    abstract fun onViewClick(
        view: View,
        viewHolder: RecyclerView.ViewHolder
    )
}
