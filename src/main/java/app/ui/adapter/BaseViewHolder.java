/*
 * RecyclerView row holder; subclasses fill in the binding of one item of type T, given its
 * activity and position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(Activity activity, T data, int position);

}
