/*
 * A base RecyclerView adapter that keeps its items in a private list and binds each row by casting
 * the holder to VH and calling bindData with the activity, the item and its position. Subclasses
 * supply the layout configuration through createConfig, once per adapter, and a reset hook that
 * runs whenever setItems replaces the list. setItems copies the items, calls onReset, then
 * notifies that everything changed.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are inflated from one layout and bound by their view holders; its
 * layout configuration is made once, and a new list of items resets the adapter's own state.
 */
public abstract class BaseItemAdapter<T, VH extends BaseViewHolder<T>, CONFIG extends ItemLayoutConfig<?>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Activity activity;
    protected final int layoutResId;
    protected final CONFIG config;
    private final List<T> items = new ArrayList<>();

    protected BaseItemAdapter(Activity activity, int layoutResId) {
        this.activity = activity;
        this.layoutResId = layoutResId;
        // createConfig runs inside this constructor, before subclass fields are set, so it must
        // not read them.
        this.config = createConfig();
    }

    protected abstract void onReset();

    protected abstract CONFIG createConfig();

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType, View view);

    public void setItems(List<T> newItems) {
        items.clear();
        // The items are copied, so later changes to newItems never reach the adapter; a null list
        // throws here.
        items.addAll(newItems);
        onReset();
        notifyDataSetChanged();
    }

    /** Null: the base adapter has no rows of its own, so subclasses inflate the item rows. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VH) holder).bindData(activity, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
