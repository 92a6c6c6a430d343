package app.adapter.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IItem

/**
 * Hook that binds an event to the views of a viewHolder
 */
interface EventHook<Item : IItem<out RecyclerView.ViewHolder>> {
    /**
     * binds this event to the given viewHolder
     *
     * @param viewHolder the viewHolder for the current item
     * @return the View on which the event should be accepted, null if it can be accepted on none
     */
    fun onBind(viewHolder: RecyclerView.ViewHolder): View? = null

    /**
     * binds this event to the given viewHolder, for hooks that handle it on multiple views
     *
     * @param viewHolder the viewHolder for the current item
     * @return the Views on which the event should be accepted, null if it can be accepted on none
     */
    fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? = null
}
