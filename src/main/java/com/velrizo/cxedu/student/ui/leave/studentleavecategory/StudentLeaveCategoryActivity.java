/*
 * Screen that lists student leave categories and returns the tapped one to its caller. onCreate
 * attaches the activity to the presenter, builds the list over mDataList, then asks the presenter
 * to load. The presenter answers through the success or failed callback, which refills mDataList
 * or shows the error state. A tap puts the chosen category into a result intent and closes the
 * page, and retry runs the same load again.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavecategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.StudentLeaveCategoryAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生请假类别选择页面
 */
public class StudentLeaveCategoryActivity extends BaseLoadingActivity<IStudentLeaveCategoryView,
        StudentLeaveCategoryPresenter> implements IStudentLeaveCategoryView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.studentLeaveCategoryRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private List<LeaveCategory> mDataList;
    private StudentLeaveCategoryAdapter mAdapter;

    /**
     * The caller receives the picked category under the extra key "student_leave_category" in
     * onActivityResult, with this requestCode.
     */
    public static void startAction(Activity activity, int requestCode) {
        Intent otherStudentIntent = new Intent(activity, StudentLeaveCategoryActivity.class);
        activity.startActivityForResult(otherStudentIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching must come before initData, because the load it starts calls the view back
        // through the presenter.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mDataList = new ArrayList<>();
        // mDataList is only cleared and refilled after this point, never reassigned, and each
        // change is followed by notifyDataSetChanged.
        mAdapter = new StudentLeaveCategoryAdapter(this, mDataList);
        mAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent();
            // The position indexes mDataList, so the tapped row's LeaveCategory is returned with
            // RESULT_OK before finish closes the page.
            intent.putExtra("student_leave_category", mDataList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Transparent dividers of the dimen height, including one after the last row, only add
        // spacing between items.
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_crude_line_height)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏字体深色
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.student_leave_category_title);
    }

    @Override
    public void initData() {
        mPresenter.getStudentLeaveType();
    }

    @Override
    public StudentLeaveCategoryPresenter createPresenter() {
        return new StudentLeaveCategoryPresenter(mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave_category;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getStudentLeaveCategorySuccess(List<LeaveCategory> typeList) {
        // Clearing first keeps a reload from showing old rows. A null or empty list shows the
        // empty state; otherwise the load view is hidden and the rows are filled.
        mDataList.clear();
        if (typeList == null || typeList.size() == 0) {
            showEmptyData();
            mAdapter.notifyDataSetChanged();
            return;
        }

        mPageLoadingView.hide();
        mDataList.addAll(typeList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStudentLeaveCategoryFailed() {
        showLoadError();
    }

    @Override
    public void retry() {
        // Retrying reuses initData, which starts the presenter fetch again.
        initData();
    }
}
