/*
 * Dialog showing a title and a single-choice list. The data list must be set before the dialog is
 * created, because onCreate hands it to the recycler's adapter only once. After that, check
 * changes from the recycler are passed to the registered OnCheckedChangeListener with their
 * position and item. setData(int) builds the list from a string array with the first entry
 * preselected.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.check.CommonCheckRecyclerView;
import com.velrizo.cxedu.student.widget.check.CommonCheckRecyclerView.CheckBean;

import java.util.ArrayList;
import java.util.List;

public class SingleCheckListDialog extends CommonDialog {
  /**
   * Read once in onCreate; replacing it after that does not update the list on screen.
   */
  private List<CheckBean>       mDataList;
  private View                  mContentView;

  private OnCheckedChangeListener mCheckedChangeListener;
  @BindView(R.id.checkDialogTitle)     TextView                   mCheckDialogTitle;
  @BindView(R.id.checkDialogRecycler)  CommonCheckRecyclerView mCheckDialogRecycler;


  public SingleCheckListDialog(@NonNull Context context) {
    this(context, R.style.CommonDialog);
  }

  public SingleCheckListDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContentView = getLayoutInflater().inflate(R.layout.dialog_single_check, null, false);
    setContentView(mContentView);
    ButterKnife.bind(this, mContentView);

    // Sets up the single-choice recycler first so that getAdapter below has an adapter to fill; a
    // null adapter is skipped.
    mCheckDialogRecycler.createSingleCheckRecyclerView();
    BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) mCheckDialogRecycler.getAdapter();
    if (adapter != null) {
      adapter.setData(mDataList);
    }

    // The listener field is read on each change, so setOnCheckChangeListener works whether it is
    // called before or after show.
    mCheckDialogRecycler.setOnCheckChangeListener(((position, item) -> {
      if (mCheckedChangeListener != null) {
        mCheckedChangeListener.onCheckedChange(position, item);
      }
    }));
  }

  /**
   * A null or empty title hides the title view instead of showing blank text; it uses the view
   * bound in onCreate.
   */
  public void setTitle(String title) {
    if (TextUtils.isEmpty(title)) {
      mCheckDialogTitle.setVisibility(View.GONE);
      return;
    }
    mCheckDialogTitle.setVisibility(View.VISIBLE);
    mCheckDialogTitle.setText(title);
  }

  /**
   * Resolves the resource and goes through the String overload, so an empty resource string also
   * hides the title.
   */
  @Override public void setTitle(@StringRes int titleId) {
    setTitle(ResourceHelper.getString(getContext(), titleId));
  }

  public void setOnCheckChangeListener(OnCheckedChangeListener onCheckChangeListener) {
    mCheckedChangeListener = onCheckChangeListener;
  }

  /**
   * 此方法必须在show之前调用
   */
  public void setData(@ArrayRes int arrayResId) {
    mDataList = createDefaultCheckBeanList(arrayResId);
  }

  /**
   * Null is ignored and the previous list is kept.
   */
  public void setData(List<CheckBean> dataList) {
    if (dataList == null) {
      return;
    }
    mDataList = dataList;
  }


  /**
   * Example: an array of "A", "B" and "C" gives three beans with only "A" checked; an empty array
   * gives an empty list.
   */
  public List<CheckBean> createDefaultCheckBeanList(@ArrayRes int arrayResId) {
    String[] items = getContext().getResources().getStringArray(arrayResId);
    List<CheckBean> checkBeanList = new ArrayList<>();
    for (int i = 0; i < items.length; i++) {
      CheckBean checkBean = new CheckBean();
      checkBean.setTitle(items[i]);
      checkBean.setChecked(i == 0);
      checkBeanList.add(checkBean);
    }
    return checkBeanList;
  }

  public interface OnCheckedChangeListener {
    void onCheckedChange(int position, CheckBean item);
  }
}
