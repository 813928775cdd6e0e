/*
 * Shows the sign-up list for one family committee activity. startAction puts the activity id into
 * the intent, and onCreate reads it, attaches the presenter and requests the list. The presenter
 * answers through getSignUpSituationListSuccess or getSignUpSituationListFailed. These switch the
 * page between content, empty and error states, and retry sends the same request again.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CommitteeActivitySignUpSituationAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivitySignUpSituation;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CommitteeActivitySignUpSituationActivity extends BaseLoadingActivity<ICommitteeActivitySignUpSituationView,
        CommitteeActivitySignUpSituationPresenter> implements ICommitteeActivitySignUpSituationView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.committeeActivityReadSituationRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Receives rows only through setData, and only when a non-empty list arrives.
     */
    public CommitteeActivitySignUpSituationAdapter mAdapter;

    /**
     * Read once from the intent; it is null if the launcher passed no id, and it is sent unchanged
     * to the presenter.
     */
    private String mActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initData, because the presenter calls getView() as soon as the request
        // starts.
        mPresenter.onAttach(this);
        mActivityId = getIntent().getStringExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID);

        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mAdapter = new CommitteeActivitySignUpSituationAdapter(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider has horizontal margins on both sides, and showLastDivider puts a line under
        // the final row too.
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .colorResId(R.color.common_line)
                .sizeResId(R.dimen.divider_fine_line_height)
                .showLastDivider()
                .build());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getReadSituationList(mActivityId);
    }

    public static void startAction(Activity activity, String activityId) {
        Intent intent = new Intent(activity, CommitteeActivitySignUpSituationActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID, activityId);
        activity.startActivity(intent);
    }

    @Override
    public void initTopBar() {
        // A translucent status bar in light mode draws dark status icons over the page's own top
        // bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });

        mTopBar.setTitle(R.string.family_committee_activity_sign_up_situation_title);
    }

    @Override
    public void retry() {
        // Repeats the request with the id stored in onCreate.
        initData();
    }

    @Override
    public CommitteeActivitySignUpSituationPresenter createPresenter() {
        // mLt comes from the base class and ties the presenter's requests to this activity.
        return new CommitteeActivitySignUpSituationPresenter(mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        // The layout name mentions read situation, but the layout supplies the topBar, recycler
        // and pageLoadingView ids this screen binds.
        return R.layout.activity_committee_read_situation;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getSignUpSituationListFailed() {
        showLoadError();
    }

    @Override
    public void getSignUpSituationListSuccess(List<CommitteeActivitySignUpSituation> signUpSituationList) {
        // A null or empty list shows the empty state instead of a blank recycler; for example, a
        // result of zero entries never reaches setData.
        if(signUpSituationList == null || signUpSituationList.size() == 0){
            showEmptyData();
            return;
        }
        // Hides the page load view before the rows are handed to the adapter.
        mPageLoadingView.hide();
        mAdapter.setData(signUpSituationList);
    }
}
