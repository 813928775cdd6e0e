/*
 * Shows a paged list of borrowed books for one status code taken from the fragment's arguments,
 * and opens the detail screen when a row is tapped. Loading is driven by the refresh layout:
 * loadPageData chooses the all-records or by-status request on the presenter. Results come back
 * through getDataSuccess, which replaces the list on refresh and appends to it otherwise.
 * mDataList is the single list shared by the adapter, the click handler, the page count and the
 * empty check.
 */
package com.velrizo.cxedu.student.ui.bookborrow;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.BookBorrowListAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.bookborrowdetail.BookBorrowDetailActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookBorrowListFragment extends BaseLazyRefreshLoadFragment<IBookBorrowView,BookBorrowPresenter> implements OnRefreshLoadMoreListener, IBookBorrowView {

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    public static final String TYPE_KEY = "type";

    /**
     * Stays at -1, the all-records code, when the fragment has no arguments.
     */
    private int mType = -1;

    private List<BookInfo> mDataList;
    private BookBorrowListAdapter mListAdapter;


    /**
     * Stores the status code in the arguments bundle so initView can read it back, including after
     * the system recreates the fragment.
     */
    public static BookBorrowListFragment newInstance(int type){
        BookBorrowListFragment fragment = new BookBorrowListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this fragment as the presenter's view; mPresenter must be non-null at this
        // point.
        mPresenter.onAttach(this);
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
    protected void firstLoadData() {
        // autoRefresh starts the refresh animation and fires the layout's refresh listener, so the
        // first load takes the same path as a pull to refresh.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public BookBorrowPresenter createPresenter() {
        return new BookBorrowPresenter(mLt,Injection.provideUserRepository(mContext));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        if(bundle != null){
            mType = bundle.getInt(TYPE_KEY);
        }

        mDataList = new ArrayList<>();
        mListAdapter = new BookBorrowListAdapter(mContext,mDataList);
        mListAdapter.setOnItemClickListener((itemView, position) -> {
            // Looks up the tapped row in mDataList, the same list the adapter renders, so
            // positions line up.
            BookInfo bookInfo = mDataList.get(position);
            BookBorrowDetailActivity.startAction(getActivity(),bookInfo);
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.common_line)
                .build());
        mCommonRefreshRecycler.setAdapter(mListAdapter);
    }

    @Override
    protected void loadPageData(int pageIndex, boolean isRefresh) {
        // Hides the page-level loading view before each request. An mType of -1 asks for every
        // record; any other value is sent as the borrow status.
        mPageLoadingView.hide();
        if(mType == -1) {
            mPresenter.getAllBookInfo(App.getCurrentUser().getUserId(), pageIndex, isRefresh);
        }else {
            mPresenter.getBookInfoByStatus(App.getCurrentUser().getUserId(), mType, pageIndex, isRefresh);
        }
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
    public int getPageIndex() {
        // Derives a page count from the rows held, at 20 rows per page, rounding up and never
        // going below 1. For example, 45 rows give 2 with remainder 5, so the result is 3; 40 rows
        // give 2; 0 rows give 1.
        int integer = mDataList.size() / 20;
        boolean b = mDataList.size() % 20 > 0;
        if(b){
            integer ++;
        }

        if(integer == 0){
            integer = 1;
        }

        return integer;
    }

    @Override
    public void getDataSuccess(PageModel data,boolean isRefresh) {
        // A refresh replaces the list, while a later page is appended after the rows already held.
        if(isRefresh){
            mDataList.clear();
        }

        mDataList.addAll(data.getContent());
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        super.retry();
        // After the base retry, loading restarts through the refresh layout.
        mCommonRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event){
        // Only command-message events redraw the list, and the data itself is not reloaded.
        if(event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE ){
            mListAdapter.notifyDataSetChanged();
        }
    }
}
