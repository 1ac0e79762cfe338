// Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry here serves:
// only the members this app calls. A RecyclerView adapter over the banner items: each page is
// inflated from getLayoutId, wrapped by createViewHolder and filled by bindData with the item's real
// position. When looping, the adapter repeats the items many times so the pager can go on forever.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** How many times the items are repeated when looping. */
    static final int LOOP_REPEAT = 1000;

    private final List<T> mList = new ArrayList<>();
    private boolean mLoop;
    private PageClickHandler mPageClickHandler;

    interface PageClickHandler {
        void onPageClick(View clickedView, int adapterPosition);
    }

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 needs every page to fill it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseViewHolder<T> holder = createViewHolder(parent, itemView, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mPageClickHandler != null && position != RecyclerView.NO_POSITION) {
                mPageClickHandler.onPageClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = getRealPosition(position);
        bindData(holder, mList.get(real), real, mList.size());
    }

    @Override
    public final int getItemCount() {
        return mLoop ? mList.size() * LOOP_REPEAT : mList.size();
    }

    int getRealPosition(int adapterPosition) {
        int size = mList.size();
        return size == 0 ? 0 : adapterPosition % size;
    }

    int getListSize() {
        return mList.size();
    }

    List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list, boolean loop) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mLoop = loop && mList.size() > 1;
        notifyDataSetChanged();
    }

    boolean isLoop() {
        return mLoop;
    }

    void setPageClickHandler(PageClickHandler handler) {
        mPageClickHandler = handler;
    }
}
