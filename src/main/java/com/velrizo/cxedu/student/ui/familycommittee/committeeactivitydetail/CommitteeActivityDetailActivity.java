/*
 * Screen that shows one committee activity's details, lets the user sign up for it, and lists its
 * records with delete on tap. The activity id comes from the launch intent and feeds every
 * presenter call. The first load fetches the detail and the first record page in one request,
 * while later pages come through loadPageData from the refresh base class. mRecordList is shared
 * by the adapter, the paging callbacks and deletes, and each change to it is followed by
 * notifyDataSetChanged. The presenter is attached in onCreate before initData sends the first
 * request, since every presenter call uses the view.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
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

public class CommitteeActivityDetailActivity
        extends BaseRefreshLoadActivity<ICommitteeActivityDetailView, CommitteeActivityDetailPresenter>
        implements ICommitteeActivityDetailView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.activityCommitteeDetailNameLayout)
    CommonTitleContentView mNameLayout;
    @BindView(R.id.activityCommitteeDetailPublisherLayout)
    CommonTitleContentView mPublisherLayout;
    @BindView(R.id.activityCommitteeDetailStartTimeLayout)
    CommonGroupItemLayout mStartTimeLayout;
    @BindView(R.id.activityCommitteeDetailEndTimeLayout)
    CommonGroupItemLayout mEndTimeLayout;
    @BindView(R.id.activityCommitteeDetailDescribeTextView)
    TextView mDescribeTextView;
    @BindView(R.id.activityCommitteeDetailMediaRecycler)
    MediaGridAddDeleteRecyclerView mMediaRecycler;
    @BindView(R.id.activityCommitteeDetailRecycler)
    NestRecyclerView mRecycler;
    @BindView(R.id.activityCommitteeDetailRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadView;
    @BindView(R.id.activityCommitteeDetailSignUpContainer)
    RelativeLayout mSignUpContainer;
    @BindView(R.id.activityCommitteeDetailSignUpButton)
    QMUIAlphaButton mSignUpButton;

    private CommitteeActivityRecordAdapter mRecordAdapter;
    /**
     * The same list object is given to the adapter, and item click positions index into it.
     */
    private List<CommitteeActivityRecord> mRecordList;

    private String mActivityId;
    /**
     * Last detail received. It stays null until a load succeeds, and refreshView checks for that.
     */
    CommitteeActivityDetail mActivityDetail;

    /**
     * Launches this screen with the activity id under the key that onCreate reads back.
     */
    public static void startAction(Activity context, String activityId) {
        Intent intent = new Intent(context, CommitteeActivityDetailActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attach must come before initData, because getCommitteeDetail calls getView() at once to
        // show the loading dialog.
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
        mRecordAdapter.setManager(false);
        // Tapping a record asks for confirmation, then deletes by that record's parent activity
        // record id. The position is kept so the success callback can remove the same row.
        mRecordAdapter.setOnItemClickListener((view, position) -> showConfirmDeleteDialog(position, mRecordList.get(position)
                .getParentActivityRecordId()));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mRecordAdapter);
    }

    private void showConfirmDeleteDialog(int position, String activityRecordId) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_delete_this_message_hint)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.deleteCommitteeRecord(activityRecordId, position);
                }).create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_activity_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        // Requests page 1 with size 20 as a non-refresh, so the presenter shows the loading
        // dialog. The retry button of the error state calls this again.
        mPresenter.getCommitteeDetail(mActivityId, 1, 20, false);
    }

    @Override
    public CommitteeActivityDetailPresenter createPresenter() {
        return new CommitteeActivityDetailPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the combined detail and first-page request with isRefresh true.
        // No dialog is shown, and the presenter's finishRefreshLoad ends the pull indicator on
        // success.
        mPresenter.getCommitteeDetail(mActivityId, 1, 20, true);
    }

    @Override
    protected int getDataSize() {
        return mRecordList.size();
    }

    @Override
    public boolean isDataEmpty() {
        // Emptiness is judged only by the record list, so an activity whose detail loaded but has
        // no records counts as empty.
        return mRecordList.size() == 0;
    }

    @Override
    public void getCommitteeDetailSuccess(CommitteeActivityDetail committeeActivityDetail) {
        mPageLoadView.hide();
        mActivityDetail = committeeActivityDetail;
        refreshView();
    }

    private void refreshView() {
        // A null detail from the server leaves every field as it was.
        if (mActivityDetail == null) return;
        mNameLayout.setContent(mActivityDetail.getTitle());
        mPublisherLayout.setContent(mActivityDetail.getCreateUserName());
        // Converts the begin date string between two TimeUtils patterns, parsing with the first
        // and formatting with the second, in the device locale.
        mStartTimeLayout.setDetailText(TimeUtils.string2string(mActivityDetail.getBeginDate(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())));
        mEndTimeLayout.setDetailText(TimeUtils.string2string(mActivityDetail.getEndDate(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())));
        mDescribeTextView.setText(mActivityDetail.getContent());

        List<String> urlList = mActivityDetail.getUrlList();
        // A null or empty URL list hides the media grid; otherwise the grid receives the URLs as
        // strings.
        if (urlList == null || urlList.size() == 0) {
            mMediaRecycler.setVisibility(View.GONE);
        } else {
            mMediaRecycler.setStringData(mActivityDetail.getUrlList());
        }

        // The sign-up container is made visible only when getIsSignUp is 1; for any other value it
        // keeps the visibility the layout gave it. A registration status of 1 disables the button
        // and shows the already-signed-up label.
        if (mActivityDetail.getIsSignUp() == 1) {
            mSignUpContainer.setVisibility(View.VISIBLE);
            if (mActivityDetail.getMyRegistrationStatus() == 1) {
                mSignUpButton.setEnabled(false);
                mSignUpButton.setText(R.string.already_sign_up);
            } else {
                mSignUpButton.setEnabled(true);
                mSignUpButton.setText(R.string.sign_up);
            }
        }
    }

    @Override
    public void getCommitteeDetailFailed() {
        // Error state with a retry that reruns initData, which means the full non-refresh load
        // with its dialog.
        mPageLoadView.show(false, "", ResourceHelper.getString(this, R.string.notice_load_error_hint),
                ResourceHelper.getString(this, R.string.retry), view -> initData());
    }

    @Override
    protected void loadPageData(int page, boolean isFirstPage) {
        super.loadPageData(page, isFirstPage);
        mPresenter.getCommitteeRecordDetail(page, mActivityId, isFirstPage);
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isFirstPage) {
        super.getDataSuccess(pageModel, isFirstPage);
        // The first page replaces the list, and later pages append to it.
        if (isFirstPage) mRecordList.clear();
        mRecordList.addAll(pageModel.getContent());
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCommitteeRecordSuccess(int position) {
        // position was captured when the dialog opened. Removing by index assumes the list has not
        // changed since the tap.
        mRecordList.remove(position);
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_committee_detail;
    }

    @OnClick(R.id.activityCommitteeDetailSignUpButton)
    public void onViewClicked() {
        showConfirmSignUpDialog(mActivityId);
    }

    private void showConfirmSignUpDialog(String activityId) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.family_committee_activity_sign_up_confirm_hint)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.signUpCommitteeActivity(activityId);
                }).create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void signUpCommitteeActivitySuccess() {
        mSignUpButton.setEnabled(false);
        mSignUpButton.setText(R.string.already_sign_up);
    }

    @Override
    public void getCommitteeDetailRecordListNoData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getCommitteeDetailRecordListSuccess(PageModel<CommitteeActivityRecord> pageModel, boolean isFirstPage) {
        if (isFirstPage) {
            mRecordList.clear();
        }
        List<CommitteeActivityRecord> recordList = pageModel.getContent();
        if (recordList.size() < 20) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mRecordList.addAll(recordList);
        mRecordAdapter.notifyDataSetChanged();
    }
}
