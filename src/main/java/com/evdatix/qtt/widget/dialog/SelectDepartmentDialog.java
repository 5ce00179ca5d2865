/*
 * A full-screen popup that lists Department entries in a RecyclerView through
 * SelectDepartmentAdapter. setData rewrites the list the adapter was built with and notifies it.
 * The adapter's click listener hands the tapped Department to the optional onConfirm and then
 * dismisses. show() dims the host Activity window and any dismissal restores full alpha.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department;
import com.evdatix.qtt.ui.adapter.homepage.kaoqin.SelectDepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentDialog extends PopupWindow {

    private Activity mActivity;

    public OnCallback onCallback;

    public static abstract class OnCallback {
        public void onConfirm(Department department) { }
    }

    /**
     * This list is public, so callers can read it, but setData is the path that also notifies the
     * adapter. Direct edits leave the RecyclerView stale until the adapter is notified.
     */
    public List<Department> list = new ArrayList<>();

    private ImageView ivClose;
    private RecyclerView rvList;

    SelectDepartmentAdapter adapter;

    public SelectDepartmentDialog(Activity mActivity) {
        this.mActivity = mActivity;

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.l_select_department, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // The close button is looked up by iv_select_company_close, the same id name the company
        // picker uses, inside l_select_department.
        ivClose = contentView.findViewById(R.id.iv_select_company_close);
        ivClose.setOnClickListener(v->{
            dismiss();
        });

        rvList = contentView.findViewById(R.id.rv_select_department);
        adapter = new SelectDepartmentAdapter(mActivity, list);
        rvList.setAdapter(adapter);
        // RecyclerView lays out no items without a layout manager, so this vertical
        // LinearLayoutManager is required for the list to appear.
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter's listener delivers the Department directly, so no position lookup or cast
        // is needed. The popup closes even when no callback is set.
        adapter.setOnItemClickListener((position, item) -> {
            if (onCallback != null){
                onCallback.onConfirm(item);
            }
            dismiss();
        });
    }

    /**
     * The list is cleared first: an empty dataList leaves an empty list, and a null one throws in
     * addAll with the list already emptied.
     */
    public void setData(List<Department> dataList){
        list.clear();
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the host window's alpha: 0.5 while the popup is shown and 1.0 once it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
