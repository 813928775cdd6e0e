/*
 * Lists class-task punch records for one task: either one student's own records or the task's
 * shared excellent ones, chosen by a type int from the launching intent. startAction packs the
 * type, student and task id into the intent. onCreate attaches the presenter, reads those values
 * back in initView, and initData then asks the presenter for the matching list. The presenter
 * answers through getRecordSuccess or getRecordFailed, which switch the page loading view between
 * list, empty and error states. Pull-to-refresh and load-more are turned off, so the list only
 * changes when initData runs.
 */
package com.velrizo.cxedu.student.ui.classpunchrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.classtask.ClassPunchRecordAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassPunchRecordActivity extends BaseLoadingActivity<IClassPunchRecord, ClassPunchRecordPresenter>
        implements IClassPunchRecord {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Read from the intent; any value other than 0 selects the shared-record title and request.
     */
    int mRecordType = 0;// 0:普通记录 1：优秀打卡分享
    private Student mStudent;
    private String mTaskId;
    private List<ClassTaskRecord> mDataList;
    private ClassPunchRecordAdapter mAdapter;

    /**
     * type should match mRecordType's meaning (0 for own records). student is cast to
     * Serializable, so it must implement it.
     */
    public static void startAction(Activity activity, Student student,
                                   String taskId, int type) {
        Intent intent = new Intent(activity, ClassPunchRecordActivity.class);
        intent.putExtra(IntentParamKey.CLASS_PUNCH_RECORD_TYPE, type);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
        // The task id is stored under a literal key that initView reads back, so both places must
        // use the same string.
        intent.putExtra("class_task", taskId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData so getView is set when the first request
        // starts.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Intent values are read before initTopBar because the title depends on mRecordType.
        mRecordType = getIntent().getIntExtra(IntentParamKey.CLASS_PUNCH_RECORD_TYPE, 0);
        mStudent = (Student) getIntent().getSerializableExtra(IntentParamKey.STUDENT);
        mTaskId = getIntent().getStringExtra("class_task");

        initTopBar();
        mDataList = new ArrayList<>();
        // The adapter holds this same list instance, so a later addAll plus notifyDataSetChanged
        // shows the new rows.
        mAdapter = new ClassPunchRecordAdapter(this, mDataList);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The same dimension is passed twice, once read directly and once through ResourceHelper.
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this
                , getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical)
                , ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
        // Both gestures are off, so the list only changes through initData.
        mCommonRefreshLayout.setEnableRefresh(false);
        mCommonRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(view -> finish());
        if (mRecordType == 0) {
            mTopBar.setTitle(R.string.class_punch_record_title);
        } else {
            mTopBar.setTitle(R.string.class_punch_record_excellent_title);
        }
    }

    @Override
    public void initData() {
        if (mRecordType == 0) {
            // Own records need the student id, so for type 0 a student must have been passed to
            // startAction or this call throws NullPointerException.
            mPresenter.getPunchRecord(mStudent.getStudentId(), mTaskId);
        } else {
            mPresenter.getPunchShareRecord(mTaskId);
        }
    }

    @Override
    public ClassPunchRecordPresenter createPresenter() {
        // The presenter gets this activity's lifecycle transformer and a repository from Injection
        // built on the application context.
        return new ClassPunchRecordPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_punch_record;
    }

    @Override
    public void retry() {
        // Resets the page view to its loading state before requesting again.
        mPageLoadingView.show(null, null);
        initData();
    }

    /* #####################
     * View Callback
     * #################*/

    @Override
    public void getRecordSuccess(List<ClassTaskRecord> records) {
        // Null and empty both count as no records; a list of size 0 shows the empty page rather
        // than an empty list.
        if (records == null || records.size() == 0) {
            showEmptyData();
        } else {
            mPageLoadingView.hide();
            // Rows are appended to whatever the list already holds.
            mDataList.addAll(records);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRecordFailed() {
        showLoadError();
    }
}
