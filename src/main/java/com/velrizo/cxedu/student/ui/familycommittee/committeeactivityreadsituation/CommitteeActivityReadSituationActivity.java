/*
 * Shows who has read one committee activity, as a list. startAction puts the activity id into the
 * Intent, onCreate reads it back, builds the list, and asks the presenter to load it. The
 * presenter answers through getReadSituationListSuccess or getReadSituationListFailed. A null or
 * empty list shows the empty state, a failure shows the load error, and retry repeats the same
 * request with the stored id. The presenter is attached before the first request so that its
 * callbacks find a view.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CommitteeActivityReadSituationAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityReadSituation;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CommitteeActivityReadSituationActivity extends
        BaseLoadingActivity<ICommitteeActivityReadSituationView, CommitteeActivityReadSituationPresenter> implements ICommitteeActivityReadSituationView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.committeeActivityReadSituationRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * 数据相关
     */
    // Adapter
    public CommitteeActivityReadSituationAdapter mAdapter;

    /**
     * 功能相关
     */
    // 活动id
    private String mActivityId;

    /**
     * 外部跳入方法
     */
    public static void startAction(Activity activity, String activityId) {
        Intent intent = new Intent(activity, CommitteeActivityReadSituationActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID, activityId);
        activity.startActivity(intent);
    }

    // 加载视图
    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_committee_read_situation;
    }

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching must come before initData: the presenter calls getView().startDialogLoading()
        // at once, and it drops responses while no view is attached.
        mPresenter.onAttach(this);

        // This is null when the extra is missing, and it is passed to the request unchanged.
        mActivityId = getIntent().getStringExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID);
        initView();
        initData();
    }

    // Methods
    @Override
    public void initView() {
        initTopBar();
        mAdapter = new CommitteeActivityReadSituationAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider is inset by the common horizontal margin on both sides, and showLastDivider
        // also draws a line under the final row.
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .colorResId(R.color.common_line)
                .sizeResId(R.dimen.divider_fine_line_height)
                .showLastDivider()
                .build());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.family_committee_activity_read_situation_title);
    }

    @Override
    public void initData() {
        mPresenter.getReadSituationList(mActivityId);
    }

    @Override
    public CommitteeActivityReadSituationPresenter createPresenter() {
        // mLt comes from the base class and is handed to the repository together with every
        // request this presenter makes.
        return new CommitteeActivityReadSituationPresenter(mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void getReadSituationListSuccess(List<CommitteeActivityReadSituation> list) {
        // Null and empty lists both end in the empty state, so the loading view is hidden here
        // only when there are rows to show.
        if (list == null || list.size() == 0) {
            showEmptyData();
            return;
        }

        mPageLoadingView.hide();
        mAdapter.setData(list);
    }

    @Override
    public void getReadSituationListFailed() {
        showLoadError();
    }

    @Override
    public void retry() {
        // Retrying reuses mActivityId as read in onCreate, so the same activity is requested
        // again.
        initData();
    }
}
