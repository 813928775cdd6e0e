/*
 * Shows a popup list of the current user's students and reports the one tapped. Construction runs
 * init, which sets up the window, binds the recycler view and preloads the adapter with the user's
 * students that have a grade class id. setData can later replace that list with any non-empty
 * list. Tapping a row sends its Student to the listener, when set, then closes the popup, and each
 * row is a rounded, shadowed card showing the student's name.
 */
package com.velrizo.cxedu.student.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class StudentPopupMenu extends PopupWindow {

    private Context mContext;

    @BindView(R.id.listPopupRecycler) RecyclerView mListPopupRecycler;

    private ListPopupAdapter mAdapter;

    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener{
        void onItemSelected(Student item);
    }

    public StudentPopupMenu(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);// 设置点击事件
        setTouchable(true); // 设置点击事件
        setFocusable(true);
        setAnimationStyle(R.style.CommonPopupWindowStyle);// 设置popupwindow的样式
        // 初始化弹出View
        View layout = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_list_pupup, null, false);
        ButterKnife.bind(this, layout);

        mAdapter = new ListPopupAdapter(mContext);
        // Reads the current user from App at construction time, so the preloaded rows reflect the
        // students known when the popup was built, not later changes.
        List<Student> studentList = App.getCurrentUser().getStudents();
        List<Student> newList=new ArrayList<>();
        for(int i=0;i<studentList.size();i++){
            // Skips null entries and students whose grade class id is null or empty; for example,
            // of three students where one has an empty id, two rows appear.
            if(studentList.get(i)!=null&&!TextUtils.isEmpty(studentList.get(i).getGradeClassId())){
                newList.add(studentList.get(i));
            }

        }
        // The filtered copy goes to the adapter, and the filtering itself leaves the user's own
        // list unchanged.
        mAdapter.setData(newList);

        mListPopupRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        mListPopupRecycler.setAdapter(mAdapter);

        setContentView(layout);
    }

    public void setData(List<Student> items) {
        // Null or empty input keeps the filtered preload, while a non-empty list replaces it
        // without filtering.
        if (items == null || items.size() == 0) {
            return;
        }
        mAdapter.setData(items);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public Student getFirstItem() {
        if (mAdapter != null) {
            // Gives the first filtered student, or the first item of whatever setData supplied
            // last.
            return mAdapter.getItemData(0);
        }

        return null;
    }


    class ListPopupAdapter extends
            BaseRecyclerViewAdapter<Student, ListPopupAdapter.ViewHolder> {

        public ListPopupAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindData(ViewHolder holder, int position) {
            // Rows show the student's name, and the tap hands the full Student to the listener
            // before dismissing.
            holder.listPopupContent.setText(mDataList.get(position).getName());
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mDataList.get(position));
                }
                dismiss();
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(generalLayoutId(viewType), parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected int generalLayoutId(int viewType) {
            return R.layout.item_list_popup;
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.listPopupContent) TextView listPopupContent;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The cast requires the root of item_list_popup to be a QMUILinearLayout;
                // otherwise it throws ClassCastException.
                QMUILinearLayout groupListView =(QMUILinearLayout) itemView;
                groupListView.setShadowColor(ResourceHelper.getColor(mContext,R.color.colorDeepBlack));
                // A corner radius of 5dp and a shadow elevation of 20dp are converted to pixels
                // for the device density, and 0.2f sets the shadow alpha.
                groupListView.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                        QMUIDisplayHelper.dp2px(mContext, 20), 0.2f);
            }
        }
    }
}
