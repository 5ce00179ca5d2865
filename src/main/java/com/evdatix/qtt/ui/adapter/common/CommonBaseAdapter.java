/*
 * Base for ListView adapters that show one row layout over a list held by the caller. getView gets
 * a CommonViewHolder for the recycled or newly created row. It passes that holder, the position
 * and the list item to the subclass's convert, then returns the holder's row view.
 */
package com.evdatix.qtt.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over one row layout; rows are recycled through CommonViewHolder.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The list is kept by reference, not copied, so getCount and getItem follow later changes to
     * it. The owner still has to call notifyDataSetChanged.
     */
    protected List<T> mDatas;
    private final int layoutId;

    public CommonBaseAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, int position, T t);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with its item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is handed on with the layout id, so the holder can reuse an
        // existing row instead of inflating a new one.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }
}
