/*
 * Shows one page of borrowed books for a single status type, with pull-to-refresh and paging.
 * newInstance puts the type, class id and student id into the arguments, and initView copies them
 * into fields. Refresh and paging reach loadPageData, which asks the presenter for that student
 * and type. Results come back through getDataSuccess into mDataList, which the adapter displays.
 * Two EventBus subscriptions react to outside changes. A CMD message redraws the rows, and an
 * UpdateBookBorrowEvent switches to another student and refreshes.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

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
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.book.BookBorrowListAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.book.bookborrowdetail.BookBorrowDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookBorrowListFragment extends BaseLazyRefreshLoadFragment<IBookBorrowView, BookBorrowPresenter>
        implements OnRefreshLoadMoreListener, IBookBorrowView {
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    private List<BookInfo> mDataList;
    private BookBorrowListAdapter mListAdapter;
    /**
     * Status type for this page. A value of -1 means all statuses, as loadPageData shows.
     */
    private int mType = -1;
    public static final String TYPE_KEY = "type";
    private String mGradeClassId;
    private String mStudentId;

    /**
     * The values go into the arguments bundle, not straight into fields. Android restores the
     * arguments when it recreates the fragment.
     */
    public static BookBorrowListFragment newInstance(int type, String gradeClassId, String studentId) {
        BookBorrowListFragment bookBorrowListFragment = new BookBorrowListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        bundle.putString(IntentParamKey.STUDENT_ID, studentId);
        bookBorrowListFragment.setArguments(bundle);
        return bookBorrowListFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so the fragment can receive a student-change event before its
        // view is built.
        EventBus.getDefault().register(this);
        // Attaches this fragment to the presenter as its view.
        mPresenter.onAttach(this);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    protected void firstLoadData() {
        // The first lazy load only triggers the refresh layout's auto refresh. The request itself
        // is made in loadPageData.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() must hold the values newInstance put there. A fragment made any other way
        // has null arguments and crashes here.
        mType = getArguments().getInt(TYPE_KEY);
        mStudentId = getArguments().getString(IntentParamKey.STUDENT_ID);
        mGradeClassId = getArguments().getString(IntentParamKey.GRADE_CLASS_ID);
        mDataList = new ArrayList<>();
        mListAdapter = new BookBorrowListAdapter(mContext, mDataList);
        // The click position indexes mDataList, which the adapter shares. Because of that, the
        // list and the adapter must stay in sync through notifyDataSetChanged.
        mListAdapter.setOnItemClickListener((v, position) -> {
            BookInfo bookInfo = mDataList.get(position);
            BookBorrowDetailActivity.startAction(getActivity(),bookInfo);
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.common_line)
                .build());
        mCommonRefreshRecycler.setAdapter(mListAdapter);
    }

    @Override
    public BookBorrowPresenter createPresenter() {
        // The presenter gets this fragment's lifecycle transformer and the user repository built
        // from the context.
        return new BookBorrowPresenter(mLt, Injection.provideUserRepository(mContext));
    }

    @Override
    protected void loadPageData(int page, boolean isRefresh) {
        super.loadPageData(page, isRefresh);
        // type -1 requests every status
        mPresenter.getBookInfoByStatus(mStudentId, mType,page,mType == -1, isRefresh);
    }

    public void setGradeClassId(String gradeClassId) {
        mGradeClassId = gradeClassId;
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        // Empty and size checks both read the list currently shown, which getDataSuccess fills.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel model, boolean isRefresh) {
        super.getDataSuccess(model, isRefresh);
        // A refresh replaces the rows and a later page adds to them. For example, a refresh
        // returning 10 items leaves 10, and page 2 returning 10 more leaves 20.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(model.getContent());
        mListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(final EMMessageEvent event) {
        // Only CMD messages trigger a redraw of the rows already loaded. Nothing is fetched again.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBookBorrow(UpdateBookBorrowEvent event){
        mGradeClassId = event.getGradeClassId();
        // studentId has no getter, so it is read straight from the nested event class.
        mStudentId = event.studentId;
        // The new ids are stored either way. The loading view is hidden and a refresh started only
        // when mFirstInit is false. Otherwise the stored ids are used by the next load.
        if(!mFirstInit){
            mPageLoadingView.hide();
            mCommonRefreshLayout.autoRefresh();
        }
    }

    /**
     * The activity posts this event when the user picks another student. It carries the ids that
     * every list page should switch to.
     */
    public static class UpdateBookBorrowEvent{
        private String gradeClassId;
        private String studentId;

        public UpdateBookBorrowEvent(String gradeClassId,String studentId){
            this.gradeClassId = gradeClassId;
            this.studentId = studentId;
        }

        public String getGradeClassId() {
            return gradeClassId;
        }

        public void setGradeClassId(String gradeClassId) {
            this.gradeClassId = gradeClassId;
        }
    }

}
