/*
 * Adapter base that fixes the layout config to a span count of 0 and leaves the reset hook empty,
 * making both final. Holder creation defers to the base class first, and falls back to
 * createItemViewHolder with the inflated layoutResId view.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T, VH extends BaseViewHolder<T>> extends BaseItemAdapter<T, VH, ItemLayoutConfig<?>> {

    public BaseAdapter(Activity activity, int layoutRes) {
        super(activity, layoutRes);
    }

    @Override
    protected final void onReset() {

    }

    @Override
    protected final ItemLayoutConfig<?> createConfig() {
        // setSpanCount marks the count as set, so getEffectiveSpanCount returns this 0 instead of
        // its fallback of 1.
        return new ItemLayoutConfig<>().setSpanCount(0);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        // No holder from the base class: inflate the item layout and let the subclass build one
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createItemViewHolder(parent, viewType, view);
    }

}
