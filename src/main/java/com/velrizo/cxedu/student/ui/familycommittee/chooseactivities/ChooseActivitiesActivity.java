/*
 * Shows a paged, pull-to-refresh list of class activities for one grade class and lets the user
 * pick one, then returns that pick to the caller as an activity result. The caller passes the
 * grade class id and any earlier pick through startAction. Loading starts with a refresh,
 * loadPageData asks the presenter for a page, and getDataSuccess adds that page and checks the
 * earlier pick again by id. The submit button reads the adapter's checked index and finishes with
 * RESULT_OK.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ChooseActivitiesAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseActivitiesActivity extends BaseRefreshLoadActivity<IChooseActivitiesView,
        ChooseActivitiesPresenter>
        implements IChooseActivitiesView, OnRefreshLoadMoreListener {
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    private ChooseActivitiesAdapter mAdapter;
    private List<ClassActivity> mDataList;
    private String mGradeClassId;
    private ClassActivity mSelectedClassActivity;

    /**
     * Launches the chooser for a result; note may be null when nothing was picked before, and it
     * travels as a Serializable extra that initView reads back under the same key.
     */
    public static void startAction(Activity context, String gradeClassId,
                                   ClassActivity note, int requestCode) {
        Intent intent = new Intent(context, ChooseActivitiesActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY, (Serializable) note);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        // Order matters: initView reads the grade class id and builds mDataList and mAdapter, and
        // the load that initData starts needs both.
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
        mSelectedClassActivity = (ClassActivity) getIntent()
                .getSerializableExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY);
        initTopBar();
        mCommonRefreshLayout.setOnRefreshLoadMoreListener(this);
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        // mDataList holds every row loaded since the last refresh; positions in it are the
        // positions passed to the adapter's check and read back on submit.
        mDataList = new ArrayList<>();
        mAdapter = new ChooseActivitiesAdapter(this, mDataList, 0);
        // The user's pick becomes the choice that pages loaded later check again.
        mAdapter.setOnItemClickListener((view, position) -> mSelectedClassActivity = mDataList.get(position));
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .colorResId(R.color.common_line)
                .showLastDivider()
                .build());
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.family_committee_activity_choose_activities_title);
    }

    @Override
    public void initData() {
        // Starts loading by triggering the refresh layout's refresh, whose listener is this
        // activity, so the first page comes through the same path as a pull-down refresh.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public ChooseActivitiesPresenter createPresenter() {
        // mLt comes from the base class and is handed to the presenter so its requests use this
        // screen's lifecycle transformer.
        return new ChooseActivitiesPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_choose_activities;
    }

    @Override
    public boolean isDataEmpty() {
        // Both report the combined size of every page loaded since the last refresh, for example
        // 20 after two pages of 10.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean refresh) {
        super.getDataSuccess(pageModel, refresh);
        // A refresh replaces the list, while a load-more keeps earlier pages and appends to them.
        if(refresh){
            mDataList.clear();
        }
        // Index where the new page starts, e.g. 10 when one page of 10 rows is already loaded, so
        // the scan below covers only rows 10 onward.
        int firstNewIndex = mDataList.size();
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
        // Only the items of the page just loaded are matched by id, so the earlier choice is checked
        // on whichever page it shows up. With repeated ids, the last match is checked last.
        if(mSelectedClassActivity != null){
            for(int i = firstNewIndex; i < mDataList.size(); i++){
                if(mDataList.get(i).getId().equals(mSelectedClassActivity.getId())){
                    mAdapter.check(i);
                }
            }
        }
    }

    @Override
    protected void loadPageData(int pageIndex, boolean refresh) {
        super.loadPageData(pageIndex, refresh);
        // The grade class id read from the intent goes with every page request, and the refresh
        // flag is passed on to the presenter, which builds its callback from it.
        mPresenter.getActivityList(mGradeClassId, pageIndex, refresh);
    }

    @OnClick(R.id.chooseActivitiesSubmitButton)
    public void onViewClicked() {
        // The adapter keeps the checked row; -1 means no row is checked, and then the tap does
        // nothing and the screen stays open.
        int currentIndex = mAdapter.getCurrentIndex();
        if(currentIndex == -1) return;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen row goes back as a Parcelable under the same key the caller used to pass its
        // earlier pick.
        bundle.putParcelable(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY,
                mDataList.get(currentIndex));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
