package app.adapter.hooks

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem

/**
 * A [EventHook] to handle touch events
 */
abstract class TouchEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    /**
     * will be called for a touch event on the bound view(s)
     */
    abstract fun onTouch(
        view: View,
        motionEvent: MotionEvent,
        position: Int,
        fastAdapter: FastAdapter<Item>,
        item: Item
    ): Boolean
}
