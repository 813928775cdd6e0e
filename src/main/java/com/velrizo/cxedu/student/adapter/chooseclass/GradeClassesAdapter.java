/*
 * Adapts GradeClassInfo items for the shared linkage list and uses each item's class name as its
 * row title. All other row handling is left to BaseLinkageAdapter.
 */
package com.velrizo.cxedu.student.adapter.chooseclass;

import android.content.Context;

import com.velrizo.cxedu.student.enity.gradeclass.GradeClassInfo;
import com.velrizo.cxedu.student.widget.linkage.BaseLinkageAdapter;

public class GradeClassesAdapter extends BaseLinkageAdapter<GradeClassInfo> {
    public GradeClassesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDataTitle(ViewHolder holder, int position) {
        GradeClassInfo data = mDataList.get(position);
        holder.linkageTitleTextView.setText(data.getClassName());
    }
}
