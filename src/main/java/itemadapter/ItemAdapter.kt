package itemadapter

import q9.j_2

/**
 * Model and Item are the same type here; the unchecked cast fits the shared interceptor to Item.
 */
@Suppress("UNCHECKED_CAST")
open class ItemAdapter<Item : j_2<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> :
    ModelAdapter<Item, Item>(u9.j_2.b as (Item) -> Item?) {

    companion object
}
