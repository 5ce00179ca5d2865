/*
 * A full-screen popup listing CompanyModel entries through SelectCompanyAdapter. setData replaces
 * the list's contents in place and notifies the adapter that was built with that list. Tapping an
 * item passes it to the callback's onConfirm and closes the popup. show() dims the host window and
 * any dismissal restores it.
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
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.CompanyModel;
import com.evdatix.qtt.ui.adapter.SelectCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyDialog extends PopupWindow {

    private Activity mActivity;

    public OnCallback onCallback;

    public static abstract class OnCallback {
        public void onConfirm(CompanyModel companyModel) { }
    }

    /**
     * This single instance is handed to the adapter in the constructor. setData mutates it instead
     * of reassigning it, so the adapter is always notified about the same object it received.
     */
    private List<CompanyModel> list = new ArrayList<>();

    private ImageView ivClose;
    private ListView lvList;

    SelectCompanyAdapter adapter;

    public SelectCompanyDialog(Activity mActivity) {
        this.mActivity = mActivity;

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.l_select_company, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height with NO_GRAVITY at 0,0 in show() makes the popup cover the whole
        // window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        ivClose = contentView.findViewById(R.id.iv_select_company_close);
        ivClose.setOnClickListener(v->{
            dismiss();
        });

        lvList = contentView.findViewById(R.id.lv_select_company_list);
        adapter = new SelectCompanyAdapter(mActivity, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // The cast depends on SelectCompanyAdapter's getItem returning CompanyModel objects.
            CompanyModel companyModel = (CompanyModel) parent.getItemAtPosition(position);
            if (onCallback != null){
                onCallback.onConfirm(companyModel);
            }
            // The popup closes after a pick even when no callback is set.
            dismiss();
        });
    }

    /**
     * An empty list clears the display. A null dataList throws in addAll after the list has
     * already been cleared.
     */
    public void setData(List<CompanyModel> dataList){
        list.clear();
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Changes the host Activity window's alpha: 0.5 from show() and 1.0 from the dismiss listener.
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
