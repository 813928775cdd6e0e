/*
 * Shows one page of class votes for the grade class id passed to newInstance, either in progress
 * or ended depending on the type argument. initView reads the arguments. The presenter fetches
 * pages through the repository, and results come back in getDataSuccess, which replaces the list
 * on a refresh and appends to it otherwise, then redraws the adapter. firstLoadData starts a
 * programmatic pull-to-refresh instead of fetching directly. The fragment stays registered with
 * the default EventBus from onCreate to onDestroy and redraws its rows when a command message
 * event arrives. Tapping a row opens that vote in an in-app web page.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import android.content.Intent;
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
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassVoteAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVote;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassVoteFragment extends BaseLazyRefreshLoadFragment<IClassVoteView, ClassVotePresenter> implements IClassVoteView {

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    private int mType = 0; // 1:进行中 2：已结束

    private List<ClassVote> mDataList;
    private ClassVoteAdapter mAdapter;
    private String mGradeClassId;

    /**
     * Both values go into the arguments bundle rather than into fields, so they survive the system
     * recreating the fragment; initView reads them back.
     */
    public static ClassVoteFragment newInstance(int type, String gradeClassId) {
        ClassVoteFragment classVoteFragment = new ClassVoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, type);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        classVoteFragment.setArguments(bundle);
        return classVoteFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that pairing the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        mPresenter.onAttach(this);
    }

    @Override
    protected void firstLoadData() {
        // autoRefresh pulls the refresh layout down as if the user had done it, so the first fetch
        // shows the same header animation as later refreshes.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        // Always passes isRefresh true, so whatever comes back replaces the list in
        // getDataSuccess; the page index is the one the base class currently holds.
        mPresenter.getVoteList(mGradeClassId,mType,getPageIndex(),true);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, mType stays 0 and mGradeClassId stays null, and both are sent
            // unchanged in every list request.
            mType = bundle.getInt(IntentParamKey.FRAGMENT_TYPE);
            mGradeClassId = bundle.getString(IntentParamKey.GRADE_CLASS_ID);
        }

        // The adapter gets this same list instance, so getDataSuccess only has to change mDataList
        // and notify. Replacing the list object would leave the adapter showing the old one.
        mDataList = new ArrayList<>();
        mAdapter = new ClassVoteAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener((v, position) -> {
            // The URL carries the tapped vote's id plus the current user's access token and user
            // id as query parameters. position indexes mDataList directly, so it must match the
            // adapter's rows.
            String url = "https://www.vote-portal.example/#/vote?id=" + mDataList.get(position).getId() + "&token=" + App.getCurrentUser().getAccessToken() + "&userId=" + App.getCurrentUser().getUserId();
            WebShowActivity.startAction(mContext, url, true, "");
        });

        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(
                mContext,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public ClassVotePresenter createPresenter() {
        return new ClassVotePresenter(mLt,Injection.provideOAManageRepository(mContext));
    }

    @Override
    protected void loadPageData(int pageIndex, boolean isRefresh) {
        super.loadPageData(pageIndex, isRefresh);

        // super runs first, then the request carries the given page and refresh flag through to
        // getDataSuccess.
        mPresenter.getVoteList(mGradeClassId,mType,pageIndex,isRefresh);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        // Computed from the in-memory list, not from the last response, so an empty load-more page
        // leaves this false.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel data, boolean isRefresh) {
        super.getDataSuccess(data, isRefresh);
        // For example, a refresh returning 10 votes leaves 10 rows, and a following load-more page
        // of 10 makes 20.
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(data.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Only command messages redraw the rows already loaded; nothing new is fetched, and other
        // message types are ignored.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
