package lanvono

import androidx.recyclerview.widget.RecyclerView

object LibsCache {
    /**
     * local object used to cache the custom defined items listener
     */
    val libsItemListener: ItemListener? = null

    /**
     * local object used to cache the custom defined item viewholder listener
     */
    val libsItemHolderListener: ItemHolderListener? = null

    /**
     * the recycled view pool is required to recycle views among different adapters
     */
    val recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Marker interfaces with no members; the cached listeners above are typed by them.
     */
    interface ItemListener
    interface ItemHolderListener
}
