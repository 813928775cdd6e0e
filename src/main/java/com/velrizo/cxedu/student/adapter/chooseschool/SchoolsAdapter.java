/*
 * Adapts SchoolBean items for the shared linkage list. Each row's title is the value of getName,
 * and everything else comes from BaseLinkageAdapter.
 */
package com.velrizo.cxedu.student.adapter.chooseschool;

import android.content.Context;

import com.velrizo.cxedu.student.enity.school.SchoolBean;
import com.velrizo.cxedu.student.widget.linkage.BaseLinkageAdapter;

public class SchoolsAdapter extends BaseLinkageAdapter<SchoolBean> {
    public SchoolsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDataTitle(ViewHolder holder, int position) {
        SchoolBean data = mDataList.get(position);
        holder.linkageTitleTextView.setText(data.getName());
    }
}
