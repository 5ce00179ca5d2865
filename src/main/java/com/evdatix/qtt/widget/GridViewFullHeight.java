package com.evdatix.qtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid that is as tall as all its rows, for use inside a scrolling page. */
public class GridViewFullHeight extends GridView {
    public GridViewFullHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RecyclerView.LayoutManager layoutManager;

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Takes the column count of a GridLayoutManager, for callers that treat the grid as a list view. */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) setNumColumns(((GridLayoutManager) layoutManager).getSpanCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
