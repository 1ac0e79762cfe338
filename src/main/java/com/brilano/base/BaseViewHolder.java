package com.brilano.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder base for BaseRecyclerViewAdapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Row click: the row view, its position, the row's item, and the type the adapter was built with.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data, Object type);
    }
}
