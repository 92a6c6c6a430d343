/*
 * Declares the per-holder lifecycle events an adapter forwards: bind with payloads, unbind,
 * attach, detach and failed recycle, each with the adapter position. Only failed recycle returns a
 * result.
 */
package app.adapter.hooks

import androidx.recyclerview.widget.RecyclerView

interface AdapterViewHolderCallbacks {
    fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder, position: Int): Boolean
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>)
    fun onViewDetached(viewHolder: RecyclerView.ViewHolder, position: Int)
    fun onViewAttached(viewHolder: RecyclerView.ViewHolder, position: Int)
}
