/*
 * Fills each company row of item_select_company with a display name, taking the system name when
 * it is set and the plain name otherwise.
 */
package com.evdatix.qtt.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.CompanyModel;
import com.evdatix.qtt.ui.adapter.common.CommonBaseAdapter;
import com.evdatix.qtt.ui.adapter.common.CommonViewHolder;

import java.util.List;

public class SelectCompanyAdapter extends CommonBaseAdapter<CompanyModel> {

    public SelectCompanyAdapter(Context context, List<CompanyModel> datas) {
        super(context, datas, R.layout.item_select_company);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, CompanyModel companyModel) {
        TextView tvName = holder.getView(R.id.tv_item_select_company_name);
        // Only null triggers the fallback; an empty system name is shown as it is.
        tvName.setText(companyModel.getSystemName() == null ? companyModel.getName() : companyModel.getSystemName());
    }
}
