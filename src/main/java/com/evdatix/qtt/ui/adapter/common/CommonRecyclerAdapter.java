/*
 * RecyclerView counterpart of CommonBaseAdapter. Every row inflates the same layout into a
 * CommonViewHolder, and each bind passes the holder, the position and the list item to the
 * subclass's convert.
 */
package com.evdatix.qtt.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one row layout.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    /**
     * Held by reference, and getItemCount reads its current size, so changes to it need a notify
     * call from the owner.
     */
    protected List<T> mDatas;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, int position, T t);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so one layout serves every row. Inflating against parent without
        // attaching gives the row the parent's layout params and leaves the attaching to
        // RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
