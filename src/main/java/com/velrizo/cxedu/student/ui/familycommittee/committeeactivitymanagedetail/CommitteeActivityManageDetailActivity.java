/*
 * Shows a family-committee activity to a manager: its detail fields, its media and a paged list of
 * activity records that can be deleted, refreshed and extended. onCreate attaches the presenter
 * and reads the activity id, then initView builds the record list and initData asks the presenter
 * for the detail together with the first page of 20 records. The presenter answers through the
 * callbacks below, which fill mRecordList in place and notify the adapter; later pages go through
 * loadPageData and getDataSuccess. Two buttons open the record-add and sign-up-situation screens,
 * and an UpdateRecordEvent reloads everything.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.CommitteeActivityRecordAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityManageDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd.CommitteeActivityRecordAddActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation.CommitteeActivitySignUpSituationActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:家委会活动管理人员详情
 */
public class CommitteeActivityManageDetailActivity extends BaseRefreshLoadActivity<ICommitteeActivityManageDetailView
        , CommitteeActivityManageDetailPresenter> implements ICommitteeActivityManageDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.committeeManageDetailNameLayout)
    CommonTitleContentView mNameLayout;

    @BindView(R.id.committeeManageDetailPublisherLayout)
    CommonTitleContentView mPublisherLayout;

    @BindView(R.id.committeeManageDetailStartTimeLayout)
    CommonGroupItemLayout mStartTimeLayout;

    @BindView(R.id.committeeManageDetailEndTimeLayout)
    CommonGroupItemLayout mEndTimeLayout;

    @BindView(R.id.committeeManageDetailDescribeTextView)
    TextView mDescribeTextView;

    @BindView(R.id.committeeManageDetailMediaRecycler)
    MediaGridAddDeleteRecyclerView mMediaRecycler;

    @BindView(R.id.committeeManageDetailRecycler)
    NestRecyclerView mRecycler;

    @BindView(R.id.committeeManageDetailRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadView;

    @BindView(R.id.committeeManageDetailSignUpSituationButton)
    QMUIAlphaButton mSignUpSituationButton;

    /**
     * Id read from the launching intent in onCreate, passed unchanged to every presenter call and
     * to the screens opened from here.
     */
    private String mActivityId;
    /**
     * Null until the first detail success arrives; refreshView does nothing while it is null.
     */
    CommitteeActivityManageDetail mActivityDetail;
    /**
     * Created once in initView and shared with the adapter by reference, so it must be changed in
     * place and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CommitteeActivityRecord> mRecordList;
    private CommitteeActivityRecordAdapter mRecordAdapter;

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_committee_manage_detail;
    }

    /**
     * Launches this screen with the activity id under the intent key that onCreate reads back.
     */
    public static void startAction(Activity activity, String activityId) {
        Intent intent = new Intent(activity, CommitteeActivityManageDetailActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID, activityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching must come before initData, because initData calls the presenter at once and
        // its callbacks reach this view only while it is attached.
        mPresenter.onAttach(this);
        mActivityId = getIntent().getStringExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mNameLayout.setGravity(Gravity.TOP);
        mRecordList = new ArrayList<>();
        mRecordAdapter = new CommitteeActivityRecordAdapter(this, mRecordList);
        // Manager mode is set on the adapter, and every row click is treated as a delete request
        // for that row's parent record id.
        mRecordAdapter.setManager(true);
        mRecordAdapter.setOnItemClickListener((view, position) -> showConfirmDeleteDialog(position, mRecordList.get(position).getParentActivityRecordId()));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mRecordAdapter);
    }

    /**
     * The position and record id are fixed when the dialog opens; confirming dismisses the dialog
     * and then asks the presenter to delete, and only the presenter's success callback removes the
     * row. Cancel just dismisses.
     */
    private void showConfirmDeleteDialog(final int position, final String activityRecordId) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_delete_this_message_hint)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm,
                        (dialog, index) -> {
                            dialog.dismiss();
                            mPresenter.deleteCommitteeRecord(activityRecordId, position);
                        }).create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_activity_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Requests page 1 with page size 20 as a non-refresh load, so the presenter shows its
        // loading dialog; the 20 must match the threshold in getCommitteeDetailRecordListSuccess.
        mPresenter.getCommitteeDetail(mActivityId, 1, 20, false);
    }

    @Override
    public CommitteeActivityManageDetailPresenter createPresenter() {
        return new CommitteeActivityManageDetailPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same request as initData but flagged as a refresh, so no loading dialog is shown while
        // the pull-to-refresh indicator runs.
        mPresenter.getCommitteeDetail(mActivityId, 1, 20, true);
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No load view is returned; this screen shows and hides its own mPageLoadView in the
        // detail callbacks instead.
        return null;
    }

    @Override
    protected int getDataSize() {
        return mRecordList.size();
    }

    @Override
    public boolean isDataEmpty() {
        return mRecordList.size() == 0;
    }

    /**
     * Hides any error page left by an earlier failure before storing the detail and redrawing; the
     * detail may be null, which refreshView tolerates.
     */
    @Override
    public void getCommitteeManageDetailSuccess(CommitteeActivityManageDetail activityDetail) {
        mPageLoadView.hide();
        mActivityDetail = activityDetail;
        refreshView();
    }

    private void refreshView() {
        if (mActivityDetail == null) {
            return;
        }
        mNameLayout.setContent(mActivityDetail.getTitle());
        mPublisherLayout.setContent(mActivityDetail.getCreateUserName());
        // Both dates are parsed with one TimeUtils pattern and rewritten with another before
        // display, using the device's default locale.
        mStartTimeLayout.setDetailText(TimeUtils.string2string(mActivityDetail.getBeginDate(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault())
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())));
        mEndTimeLayout.setDetailText(TimeUtils.string2string(mActivityDetail.getEndDate(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault())
                , new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())));
        mDescribeTextView.setText(mActivityDetail.getContent());
        // A null or empty URL list hides the media grid; otherwise the URLs are handed to it as
        // strings.
        if (mActivityDetail.getUrlList() == null || mActivityDetail.getUrlList().size() == 0) {
            mMediaRecycler.setVisibility(View.GONE);
        } else {
            mMediaRecycler.setStringData(mActivityDetail.getUrlList());
        }
        // The sign-up situation button appears only when getIsSignUp() is exactly 1; any other
        // value hides it.
        mSignUpSituationButton.setVisibility(mActivityDetail.getIsSignUp() == 1
                ? View.VISIBLE : View.GONE);

    }

    @Override
    public void getCommitteeDetailFailed() {
        // Shows an error page whose retry action calls initData again, which reopens the loading
        // dialog and re-requests the detail and first page.
        mPageLoadView.show(false, "", ResourceHelper.getString(this, R.string.notice_load_error_hint)
                , ResourceHelper.getString(this, R.string.retry), v -> initData());
    }

    @Override
    protected void loadPageData(int pageIndex, boolean isRefresh) {
        // The base class does its page bookkeeping first, then the requested page of records is
        // fetched; the result comes back through the callback the base presenter builds.
        super.loadPageData(pageIndex, isRefresh);
        mPresenter.getCommitteeRecordDetail(pageIndex, mActivityId, isRefresh);
    }

    @Override
    public void getDataSuccess(PageModel pageResult, boolean isRefresh) {
        // After the base handling, a refresh clears the list so the new page replaces the old
        // records instead of being appended after them.
        super.getDataSuccess(pageResult, isRefresh);
        if (isRefresh) {
            mRecordList.clear();
        }
        mRecordList.addAll(pageResult.getContent());
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCommitteeRecordSuccess(int position) {
        // position is the index captured when the delete dialog opened; the row is removed from
        // the shared list and the whole adapter is redrawn.
        mRecordList.remove(position);
        mRecordAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.committeeManageDetailRecordButton, R.id.committeeManageDetailSignUpSituationButton})
    public void onViewClicked(View view) {
        // Both bound buttons arrive here: the record button opens the record-add screen and the
        // sign-up situation button opens the sign-up list, each for mActivityId.
        switch (view.getId()) {
            case R.id.committeeManageDetailRecordButton:
                CommitteeActivityRecordAddActivity.startAction(this, mActivityId);
                break;
            case R.id.committeeManageDetailSignUpSituationButton:
                CommitteeActivitySignUpSituationActivity.startAction(this, mActivityId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommitteeDetailRecordListNoData() {
        // Stops further load-more requests; the list itself is not touched.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getCommitteeDetailRecordListSuccess(PageModel<CommitteeActivityRecord> pageModel, boolean isRefresh) {
        if (isRefresh) {
            mRecordList.clear();
        }
        // A page shorter than the page size of 20 is the last one: for example 7 records end
        // load-more, while exactly 20 leave it enabled for the next page.
        if (pageModel.getContent().size() < 20) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mRecordList.addAll(pageModel.getContent());
        mRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Any UpdateRecordEvent delivered to this subscriber runs on the main thread and reloads the
     * detail and first page from scratch, as on first open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(CommitteeActivityManageDetailActivity.UpdateRecordEvent updateRecordEvent) {
        initData();
    }

    /**
     * Carries no data; its arrival alone triggers the reload.
     */
    public static class UpdateRecordEvent {
    }
}
