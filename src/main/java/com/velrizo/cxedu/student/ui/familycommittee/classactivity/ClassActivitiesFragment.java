/*
 * Shows one category of class activities for a class in a pull-to-refresh list with a loading
 * view; a type number picks the category. The type and class id come from the arguments set by
 * newInstance. Types other than 3 are fetched page by page as an activity status, while type 3
 * fetches the about-me list in a single request. Results go into mDataList, which the adapter
 * draws. EventBus events trigger a reload or a redraw; the fragment registers in onCreate and
 * unregisters in onDestroy, so it listens only while it exists.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassActivitiesAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.familycommittee.classactivityadd.ClassActivitiesAddActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassActivitiesFragment
        extends BaseLazyRefreshLoadFragment
        <IClassActivitiesView, ClassActivitiesPresenter>
        implements IClassActivitiesView {
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    private ClassActivitiesAdapter mAdapter;
    private List<ClassActivity> mDataList;
    private int mType = 0;
    private String mGradeClassId;

    /**
     * Type and class id go into the arguments bundle, which is kept when the fragment is
     * recreated; initView reads them back.
     */
    public static ClassActivitiesFragment newInstance(int type, String gradeClassId) {
        ClassActivitiesFragment fragment = new ClassActivitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, type);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; the presenter is attached here
        // so that later load results reach this view.
        EventBus.getDefault().register(this);
        mPresenter.onAttach(this);
    }

    @Override
    protected void firstLoadData() {
        //第一次加载进来触发下拉刷新
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments the type stays 0 and the class id stays null.
        if (bundle != null) {
            mType = bundle.getInt(IntentParamKey.FRAGMENT_TYPE);
            mGradeClassId = bundle.getString(IntentParamKey.GRADE_CLASS_ID);
        }
        mDataList = new ArrayList<>();
        mAdapter = new ClassActivitiesAdapter(mContext, mDataList);
        // The position indexes mDataList, the same list the adapter draws, so the clicked row's
        // activity is opened in the add screen.
        mAdapter.setOnItemClickListener((view, position) -> {
            ClassActivitiesAddActivity.startAction(getActivity(), mDataList.get(position));
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    public ClassActivitiesPresenter createPresenter() {
        return new ClassActivitiesPresenter(mLt,
                Injection.provideOAManageRepository(mContext));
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
    public boolean isDataEmpty() {
        // Both checks read mDataList, so they reflect exactly what the adapter shows.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel,
                               boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        // A refresh replaces the rows and any later page appends to them; for example, a refresh
        // with 10 items followed by page 2 with 10 more leaves 20 rows.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadPageData(int requestPage,
                                boolean isRefresh) {
        super.loadPageData(requestPage, isRefresh);
        // Type 3 goes to the about-me request with the page number; any other type, such as 0, is
        // passed unchanged as the activity status.
        if (mType == 3) {
            mPresenter.getAboutMe(mGradeClassId, requestPage, isRefresh);
        } else {
            mPresenter.getActivityList(mGradeClassId,
                    mType,
                    requestPage,
                    isRefresh);
        }
    }

    @Override
    public void getAboutMeSuccess(List<ClassActivity> activities) {
        // This runs before the null check, so it happens for every about-me result; a null list
        // then leaves the current rows untouched.
        finishNoMoreData(true);
        if (activities == null) {
            return;
        }
        // Unlike getDataSuccess, this always replaces the rows, and an empty result switches to
        // the empty state.
        mDataList.clear();
        mDataList.addAll(activities);
        mAdapter.notifyDataSetChanged();
        if (mDataList.size() == 0) {
            showEmptyData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActivityList(UpdateActivityListEvent event) {
        loadPageData(1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Only command messages cause a redraw, which re-binds rows from the current list without
        // a new request.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty marker event: its arrival triggers the reload, and it carries no content.
     */
    public static class UpdateActivityListEvent {
    }
}
