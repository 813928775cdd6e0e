/*
 * Adapts CityBean items for the shared linkage list. Each row's title is the city name, and
 * everything else comes from BaseLinkageAdapter.
 */
package com.velrizo.cxedu.student.adapter.chooseschool;

import android.content.Context;

import com.velrizo.cxedu.student.enity.school.CityBean;
import com.velrizo.cxedu.student.widget.linkage.BaseLinkageAdapter;

public class CitiesAdapter extends BaseLinkageAdapter<CityBean> {
    public CitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDataTitle(ViewHolder holder, int position) {
        CityBean data = mDataList.get(position);
        holder.linkageTitleTextView.setText(data.getCityName());
    }
}
