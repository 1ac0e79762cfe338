package com.brilano.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base. Subclasses give the layout per view type, create the holders and bind one
 * item; this class keeps the items, counts them and reports row clicks.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;

    protected final LayoutInflater mLayoutInflater;

    /**
     * The shown items. getDataList hands out this same list, so changes made through it show after
     * the next refreshAdapter.
     */
    protected final List<T> mDataList = new ArrayList<>();

    /**
     * Whatever the owner passed at construction (a page or protocol type); handed to the click
     * listener as its last argument.
     */
    protected final Object mType;

    private BaseViewHolder.OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, Object type) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mType = type;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bind(VH holder, T entity, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set before bind, so a subclass may still put its own listener on the row.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && clicked != RecyclerView.NO_POSITION && clicked < mDataList.size()) {
                mOnItemClickListener.onItemClick(v, clicked, mDataList.get(clicked), mType);
            }
        });
        bind(holder, position < mDataList.size() ? mDataList.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Shows a copy of list in place of the current items (null shows none). The list may be the
     * one getDataList returned.
     */
    public void refreshAdapter(List<T> list) {
        List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, after the items were changed through getDataList.
     */
    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Redraws the row at position.
     */
    public void refreshAdapter(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
