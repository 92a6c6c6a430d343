/*
 * A ModelAdapter whose models are already items, so the library's default interceptor, cast to the
 * item type, does the conversion.
 */
package itemadapter

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.utils.InterceptorUtil

@Suppress("UNCHECKED_CAST")
open class ItemAdapter<Item : IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> :
    ModelAdapter<Item, Item>(InterceptorUtil.DEFAULT as (Item) -> Item?) {

    companion object
}
