/*
 * Base for RecyclerView adapters that inflate every row from one data-binding layout and let the
 * subclass fill it. The holder keeps the binding, so onBindViewHolder passes it back typed as B
 * together with the item at that data-list index. Click listeners are only stored here; subclasses
 * call them from their row views.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts. Subclasses fill a row in bindItem.
 * Inside an XRecyclerView the holders' layout positions count the refresh header, so the first
 * item is at position 1.
 */
public abstract class CommnBindRecycleAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<CommnBindRecycleAdapter.ItemViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> dataList;
    protected CommnItemClickListener clickListener;
    protected CommnItemLongClickListener longClickListener;

    public CommnBindRecycleAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every view type, so the adapter supports a single kind of
        // row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new ItemViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The unchecked cast holds as long as the binding class generated for layoutId is B; a
        // mismatch throws ClassCastException here.
        bindItem((B) holder.binding, holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows in-place changes to the caller's
        // list.
        return dataList.size();
    }

    /**
     * Fills one row. position is the index in the data list.
     */
    protected abstract void bindItem(B binding, ItemViewHolder holder, T item, int position);

    public void setOnClickListener(CommnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(CommnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding created in onCreateViewHolder, kept for reuse on every bind.
         */
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * tag names the tapped part of the row, e.g. "item", "delete", "edit" or "guide".
     */
    public interface CommnItemClickListener {
        void onClick(View view, int position, String tag);
    }

    public interface CommnItemLongClickListener {
        void onLongClick(View view, int position);
    }
}
