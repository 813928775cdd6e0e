/*
 * Shows a scrolling picker over a list of strings, with cancel and confirm buttons at the bottom.
 * Callers create it, supply strings with setData and a confirm listener, then show it.
 * onCreateView binds the views, and initView loads the list and selects the first entry. Each
 * selection change reported by the PickerView is kept in mSelectedString. Confirm closes the
 * dialog and passes that string to the listener, while cancel only closes it.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.datepicker.PickerView;

import java.util.List;

/**
 * 描述：底部列表选择
 */
public class BottomListPickerDialog extends BottomDialog implements PickerView.OnSelectListener {

    public static BottomListPickerDialog create(FragmentManager fragmentManager) {
        BottomListPickerDialog bottomDayPickerDialog = new BottomListPickerDialog();
        bottomDayPickerDialog.setFragmentManager(fragmentManager);
        return bottomDayPickerDialog;
    }

    @BindView(R.id.dayPickPickerView)
    PickerView mDayPickPickerView;
    private List<String> mDataList;
    /**
     * Starts empty. Confirm passes whatever onSelect last reported; initView's setSelected(0)
     * reports the first item, so only an empty list sends an empty string.
     */
    private String mSelectedString = "";

    private OnItemSelectedConfirmListener mConfirmListener;

    private BottomListPickerDialog() {

    }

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
        mDayPickPickerView.setCanScroll(true);
        // Scrolling is enabled but stops at both ends instead of wrapping around.
        mDayPickPickerView.setCanScrollLoop(false);
        mDayPickPickerView.setOnSelectListener(this);
        // With a missing or empty list the picker gets no data and no selection, so
        // mSelectedString keeps its current value.
        if (mDataList != null && mDataList.size() > 0) {
            mDayPickPickerView.setDataList(mDataList);
            mDayPickPickerView.setSelected(0);
        }
    }

    /**
     * 外部传入显示的字符串集合
     */
    public void setData(List<String> dataList) {
        if (dataList == null) {
            return;
        }
        // The list is read only when initView runs during view creation, so it must be set before
        // the dialog is shown.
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
                // The listener is optional; without one, confirm only closes the dialog.
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(mSelectedString);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the confirm callback.
     */
    public void setOnItemCheckedConfirmListener(OnItemSelectedConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    @Override
    public void onSelect(View view, String selectedText) {
        mSelectedString = selectedText;
    }

    /**
     * 从选择中获取数字
     */
    public int getNumberFromSelectedString(String string) {
        // An empty selection gives 0. Otherwise every occurrence of the argument is removed and
        // the rest is parsed: a selection of "12 min" with string " min" gives 12. Any leftover
        // non-digit text makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(mSelectedString)) {
            return 0;
        }
        return Integer.parseInt(mSelectedString.replace(string, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDayPickPickerView.onDestroy();
    }

    public interface OnItemSelectedConfirmListener {
        void confirm(String dateString);
    }
}
