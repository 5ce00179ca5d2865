/*
 * ViewHolder that caches child views by id, so repeated lookups in a row layout skip findViewById.
 * The static get method serves list-style adapters: it inflates a new holder when convertView is
 * missing and otherwise recovers the holder stored in the view's tag.
 */
package com.evdatix.qtt.ui.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;


    public CommonViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
        this.mConvertView = itemView;
    }

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        mViews = new SparseArray<>();
        // This second inflation, not the view given to super, is the one that is tagged, searched
        // by getView and returned by getConvertView.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }


    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            // Holds only for views made by the inflating constructor; the single-view constructor
            // never sets the tag.
            return (CommonViewHolder) convertView.getTag();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
