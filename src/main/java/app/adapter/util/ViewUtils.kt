/*
 * Connects event hooks to a row's views: bind collects each hook's views, and attach sets the
 * matching platform listener on each one. Events look up the row's position, adapter and item when
 * they happen, using the adapter tag FastAdapter sets on bind.
 */
package app.adapter.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem
import app.adapter.hooks.ClickEventHook
import app.adapter.hooks.EventHook
import app.adapter.hooks.LongClickEventHook
import app.adapter.hooks.TouchEventHook
import app.adapter.hooks.ViewEventHook

private typealias AnyItem = IItem<out RecyclerView.ViewHolder>

object ViewUtils {
    /** Attaches each hook to the views it names in the row, so their events reach it with the row's adapter and item. */
    @Suppress("UNCHECKED_CAST")
    fun bind(hooks: List<EventHook<out AnyItem>>, viewHolder: RecyclerView.ViewHolder) {
        for (hook in hooks) {
            // A single view from onBind takes precedence, and onBindMany is not asked; a hook that
            // returns neither gets no listener.
            val views = hook.onBind(viewHolder)?.let { listOf(it) } ?: hook.onBindMany(viewHolder) ?: continue
            for (view in views) attach(hook as EventHook<AnyItem>, view, viewHolder)
        }
    }

    private fun attach(hook: EventHook<AnyItem>, view: View, holder: RecyclerView.ViewHolder) {
        /** Runs the event with the row's position, adapter and item, when the row still has them. */
        fun <R> withRow(otherwise: R, event: (Int, FastAdapter<AnyItem>, AnyItem) -> R): R {
            // Read at event time, so a moved row reports its current position; -1 finds no item,
            // and otherwise is returned.
            val position = holder.bindingAdapterPosition
            val adapter = FastAdapter.FastAdapterLookup.getFromHolderTag<AnyItem>(holder) ?: return otherwise
            val item = adapter.getItem(position) ?: return otherwise
            return event(position, adapter, item)
        }
        // Without a row, a click does nothing, and long-click and touch return false, leaving the
        // event unconsumed. Each listener replaces the view's earlier one of that kind, and
        // ViewEventHook gets the holder without any lookup.
        when (hook) {
            is ClickEventHook -> view.setOnClickListener { v -> withRow(Unit) { p, a, i -> hook.onClick(v, p, a, i) } }
            is LongClickEventHook -> view.setOnLongClickListener { v -> withRow(false) { p, a, i -> hook.onLongClick(v, p, a, i) } }
            is TouchEventHook -> view.setOnTouchListener { v, e -> withRow(false) { p, a, i -> hook.onTouch(v, e, p, a, i) } }
            is ViewEventHook -> view.setOnClickListener { v -> hook.onViewClick(v, holder) }
        }
    }
}
