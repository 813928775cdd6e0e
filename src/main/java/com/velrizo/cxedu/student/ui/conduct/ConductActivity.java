/*
 * Shows one student's conduct score for one conduct type, plus a paged list of that student's
 * conduct records, and opens a record's detail on tap. startAction passes the student and type as
 * extras. onCreate attaches the presenter, builds the views and asks only for the score. When the
 * score arrives it is shown and a list refresh starts; the list's pages are requested in
 * loadPageData and merged into mDataList, the same list the adapter draws. If the score request
 * fails, the load error is shown and no list refresh starts.
 */
package com.velrizo.cxedu.student.ui.conduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConductAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.conduct.ConductRecord;
import com.velrizo.cxedu.student.enity.conduct.ConductType;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.condudetail.ConductDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述 : 学生量化记录界面
 */

public class ConductActivity extends BaseRefreshLoadActivity<IConductView, ConductPresenter>
        implements IConductView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.conductPointsTextView)
    TextView mConductPointsTextView;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mConductRecycler;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ConductAdapter mAdapter;
    /**
     * Shared with the adapter by reference: rows are added here and the adapter is told to redraw,
     * and click positions index straight into it.
     */
    private List<ConductRecord> mDataList;

    private Student mStudent;
    private ConductType mConductType;

    /**
     * Both values are required, because initTopBar and initData call methods on them.
     */
    public static void startAction(
            Activity activity,
            ConductType conductType,
            Student student
    ) {
        Intent intent = new Intent(activity, ConductActivity.class);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
        // This literal key must match the one read back in initView.
        intent.putExtra("conduct_type", conductType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is never assigned in this class, so it is ready once super.onCreate returns.
        // Attaching it before initData lets the score callback reach this view, since the
        // presenter drops callbacks while it is not attached.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // The extras are read before initTopBar and initData, which both depend on them.
        mStudent = (Student) getIntent().getSerializableExtra(IntentParamKey.STUDENT);
        mConductType = (ConductType) getIntent().getSerializableExtra("conduct_type");

        initTopBar();

        mDataList = new ArrayList<>();
        mAdapter = new ConductAdapter(this, mDataList);
        // position indexes mDataList directly, which works because the adapter was built on this
        // same list.
        mAdapter.setOnItemClickListener((view, position) ->
                ConductDetailActivity.startAction(ConductActivity.this, mDataList.get(position)));
        mConductRecycler.setLayoutManager(new LinearLayoutManager(this));
        mConductRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)));
        mConductRecycler.setAdapter(mAdapter);

        // Placeholder until getConductScoreSuccess replaces it.
        mConductPointsTextView.setText("-");
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(view -> finish());
        // The student's name fills the title string's format argument.
        mTopBar.setTitle(getResources().getString(R.string.conduct_title, mStudent.getName()));
    }

    @Override
    public void initData() {
        // Only the score is requested here; the record list starts loading when the score
        // succeeds.
        mPresenter.getStudentConductScore(
                mStudent.getStudentId(),
                mConductType.getTypeId(),
                mConductType.getId()
        );
    }

    @Override
    public ConductPresenter createPresenter() {
        return new ConductPresenter(
                this,
                mLt,
                Injection.provideOAManageRepository(getApplicationContext())
        );
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void retry() {
        // A retry re-runs the whole chain: the score first, then the list refresh.
        initData();
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_conduct;
    }

    @Override
    public void getConductScoreSuccess(Double score) {
        // For example, a score of 87.5 gives "87.5" followed by the suffix string, and 90 gives
        // "90.0". The default locale picks the decimal mark, so some locales show "87,5". A null
        // score prints "null".
        mConductPointsTextView.setText(
                String.format(
                        "%s%s",
                        String.format(Locale.getDefault(), "%.1f", score),
                        getString(R.string.suffix_minute)
                )
        );
        // The dialog loading started with the score request is still open at this point; the
        // presenter's list callback closes it.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getDataFailed() {
        showLoadError();
    }

    @Override
    public boolean isDataEmpty() {
        // On failure, the presenter uses this to choose between refreshLoad with no data and a
        // toast.
        return mDataList.size() == 0;
    }

    @Override
    protected void loadPageData(int pageIndex, boolean isRefresh) {
        super.loadPageData(pageIndex, isRefresh);
        // The school id comes from App.getCurrentUser(), not from the passed Student.
        mPresenter.getConductRecord(
                pageIndex,
                "",
                "",
                App.getCurrentUser().getSchoolId(),
                mStudent.getStudentId(),
                mConductType.getTypeId(),
                isRefresh
        );
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);

        // A refresh replaces the rows and later pages append to them; nothing removes duplicates
        // if pages overlap.
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }
}
