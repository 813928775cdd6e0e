/*
 * Adapts ClassInfo items for the shared linkage list and uses each item's grade name as its row
 * title. All other row handling comes from BaseLinkageAdapter.
 */
package com.velrizo.cxedu.student.adapter.chooseclass;

import android.content.Context;

import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;
import com.velrizo.cxedu.student.widget.linkage.BaseLinkageAdapter;

public class ClassesAdapter extends BaseLinkageAdapter<ClassInfo> {
    public ClassesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDataTitle(ViewHolder holder, int position) {
        ClassInfo data = mDataList.get(position);
        holder.linkageTitleTextView.setText(data.getGradeName());
    }
}
