/*
 * Base for ListView and GridView adapters that draw each item through a data-binding layout
 * inflated from layoutId. getView reuses a recycled row's binding and calls the subclass's convert
 * for every position, so convert must set every bound field. The list is held by reference, so
 * callers change it in place and then call notifyDataSetChanged.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter whose rows are data-binding layouts; recycled rows keep their binding.
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    protected Context context;
    protected int layoutId;
    protected List<T> dataList;
    protected OnItemClickListener itemClickListener;

    public BindingListAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        } else {
            // A recycled row was inflated through DataBindingUtil, which stores its binding on the
            // view, so getBinding finds it again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        convert(binding, position, dataList.get(position));
        return binding.getRoot();
    }

    protected abstract void convert(B binding, int position, T item);

    /**
     * Stored for subclasses; this base class itself never calls it.
     */
    public void setOnClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, String tag);
    }
}
