/*
 * Shows a scrolling picker of student names with cancel and confirm buttons, and hands back the
 * chosen Student object. The list comes from setData or, if none was supplied, from the current
 * user's students each time initView runs during view creation. The PickerView shows only names,
 * and it reports each selection through onSelect into mSelectedString. Confirm closes the dialog,
 * looks that name up in mDataList with getStudentByName and passes the result to the listener.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.widget.datepicker.PickerView;

import java.util.ArrayList;
import java.util.List;

public class BottomStudentPickerDialog extends BottomDialog implements PickerView.OnSelectListener {

    public static BottomStudentPickerDialog create(FragmentManager fragmentManager) {
        BottomStudentPickerDialog bottomDayPickerDialog = new BottomStudentPickerDialog();
        bottomDayPickerDialog.setFragmentManager(fragmentManager);
        return bottomDayPickerDialog;
    }

    @BindView(R.id.dayPickPickerView)
    PickerView mPickerView;
    private List<Student> mDataList;
    /**
     * Kept apart from mDataList so that a supplied list is not replaced by the user's list the
     * next time the view is created.
     */
    private List<Student> mSuppliedList;
    /**
     * Holds the last name reported by onSelect; it starts empty.
     */
    private String mSelectedString = "";

    private OnItemSelectedConfirmListener mConfirmListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_list_picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        mPickerView.setCanScroll(true);
        mPickerView.setCanScrollLoop(false);
        mPickerView.setOnSelectListener(this);
        // A list supplied through setData wins; otherwise the current user's students are reloaded
        // every time the view is created.
        mDataList = mSuppliedList != null ? mSuppliedList : App.getCurrentUser().getStudents();
        // With no list the picker receives no data at all; with an empty list it receives an empty
        // name list and no selection.
        if (mDataList == null) {
            return;
        }
        // Names are copied in order, so entry i in the picker matches mDataList.get(i).
        List<String> list = new ArrayList<>();
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                list.add(mDataList.get(i).getName());
            }
        }
        mPickerView.setDataList(list);
        if (list.size() > 0) {
            mPickerView.setSelected(0);
        }

    }

    /**
     * 外部传入学生列表
     */
    public void setData(List<Student> dataList) {
        if (dataList == null) {
            return;
        }
        mSuppliedList = dataList;
        // Setting mDataList as well lets getStudentByName work even before the view is created.
        mDataList = dataList;
    }

    @OnClick({R.id.dayPickCancelButton, R.id.dayPickConfirmButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dayPickCancelButton:
                dismiss();
                break;
            case R.id.dayPickConfirmButton:
                dismiss();
                if (mConfirmListener != null) {
                    // The student is found by name, so when two students share a name the first
                    // one in the list is returned.
                    mConfirmListener.confirm(getStudentByName(mSelectedString));
                }
                break;
            default:
                break;
        }
    }

    public void setOnItemCheckedConfirmListener(OnItemSelectedConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    @Override
    public void onSelect(View view, String selectedText) {
        mSelectedString = selectedText;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPickerView.onDestroy();
    }

    /**
     * Scans mDataList in order and stops at the first student whose name equals the argument;
     * returns null when there is no list. getName must be non-null for every entry.
     */
    public Student getStudentByName(String name) {
        if (mDataList == null) {
            return null;
        }
        Student student = null;
        for (int i = 0; i < mDataList.size(); i++) {
            student = mDataList.get(i);
            if (student.getName().equals(name)) {
                break;
            }
        }
        return student;
    }

    public interface OnItemSelectedConfirmListener {
        void confirm(Student student);
    }
}
