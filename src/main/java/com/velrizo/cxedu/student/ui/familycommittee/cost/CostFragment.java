/*
 * Shows one page of expense claims in a pull-to-refresh list. newInstance stores a type and a
 * grade class id as arguments, initView reads them, and loadPageData maps the type to a presenter
 * call: types 0 to 2 ask for approval lists and 3 to 5 for reimbursement lists, each with status
 * 0, 1 or 2. Results come back in getDataSuccess, which fills mDataList, the same list the adapter
 * displays. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so an
 * UpdateCostApplyEvent reloads every live page from page 1.
 */
package com.velrizo.cxedu.student.ui.familycommittee.cost;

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
import com.velrizo.cxedu.student.adapter.familycommittee.CostAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.costapplydetail.CostApplyDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CostFragment extends BaseLazyRefreshLoadFragment<ICostApprovalView, CostApprovalPresenter>
        implements ICostApprovalView {
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * The adapter and the click handler both read positions from this one list.
     */
    private List<CostApply> mDataList;
    private CostAdapter mAdapter;

    /**
     * Stays 0 when no arguments are set, so such a fragment behaves as the pending approval page.
     */
    private int mType = 0;
    private String mGradeClassId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static CostFragment newInstance(int type, String gradeClassId) {
        CostFragment costFragment = new CostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, type);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        costFragment.setArguments(bundle);
        return costFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the presenter as its view.
        mPresenter.onAttach(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void firstLoadData() {
        // The first visible load starts a pull-to-refresh programmatically; loadData stays empty.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(IntentParamKey.FRAGMENT_TYPE);
            mGradeClassId = bundle.getString(IntentParamKey.GRADE_CLASS_ID);
        }

        mDataList = new ArrayList<>();
        mAdapter = new CostAdapter(mContext, mDataList);
        // Types 0 to 2 mark items as approval items, and the same flag is passed on to the detail
        // screen when an item is clicked.
        mAdapter.setApproval(getIsApproval());
        // position indexes mDataList directly because the adapter was built on that same list.
        mAdapter.setOnItemClickListener((view, position) -> CostApplyDetailActivity.startAction(
                getActivity(),
                mDataList.get(position),
                getIsApproval()));
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public CostApprovalPresenter createPresenter() {
        return new CostApprovalPresenter(mLt, Injection.provideOAManageRepository(mContext));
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
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);
        // A refresh replaces the list while a later page appends to it: a refresh that returns 10
        // items followed by a page of 10 leaves 20.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadPageData(int pageNumber, boolean isRefresh) {
        super.loadPageData(pageNumber, isRefresh);

        switch (mType) {
            // 费用审批
            case 0:
                // Type and status line up here: type 0 requests status 0, type 1 status 1, and
                // type 2 status 2.
                mPresenter.getApproval(mGradeClassId, 0, pageNumber, isRefresh);
                break;
            case 1:
                mPresenter.getApproval(mGradeClassId, 1, pageNumber, isRefresh);
                break;
            case 2:
                mPresenter.getApproval(mGradeClassId, 2, pageNumber, isRefresh);
                break;

            // 费用报销
            case 3:
                // Types 3 to 5 pass mGradeClassId as the user id argument, with statuses 0, 1 and
                // 2.
                mPresenter.getReimburse(mGradeClassId, 0, pageNumber, isRefresh);
                break;
            case 4:
                mPresenter.getReimburse(mGradeClassId, 1, pageNumber, isRefresh);
                break;
            case 5:
                mPresenter.getReimburse(mGradeClassId, 2, pageNumber, isRefresh);
                break;

            // Any other type sends no request.
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateApplyList(UpdateCostApplyEvent event) {
        // Reloads from page 1 as a refresh, so the event replaces the list instead of appending to
        // it.
        loadPageData(1, true);
    }

    public static class UpdateCostApplyEvent {
    }

    /**
     * True only for types 0, 1 and 2, which CostApprovalActivity creates; types 3 to 5 give false.
     */
    public boolean getIsApproval() {
        return mType == 1 ||
                mType == 2 ||
                mType == 0;
    }
}
