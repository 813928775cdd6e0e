/*
 * Adapts ProvinceBean items for the shared linkage list. Each row's title is the province name,
 * and the rest of the row handling comes from BaseLinkageAdapter.
 */
package com.velrizo.cxedu.student.adapter.chooseschool;

import android.content.Context;

import com.velrizo.cxedu.student.enity.school.ProvinceBean;
import com.velrizo.cxedu.student.widget.linkage.BaseLinkageAdapter;

public class ProvincesAdapter extends BaseLinkageAdapter<ProvinceBean> {

    public ProvincesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDataTitle(ViewHolder holder, int position) {
        ProvinceBean data = mDataList.get(position);
        holder.linkageTitleTextView.setText(data.getProvinceName());
    }
}
