/*
 * Shows one page of class mail: a refreshable, paged list of messages loaded for one type code and
 * one student. newInstance stores both values in the arguments, and initView reads them back and
 * builds the list. loadPageData maps the type code to one of three presenter queries on the
 * student's grade class. Each successful page is appended to mDataList, or replaces it on refresh.
 * From onCreate to onDestroy the page listens on EventBus for UpdateClassMailEvent, which swaps
 * the student and can reload page 1.
 */
package com.velrizo.cxedu.student.ui.classmail;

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
import com.velrizo.cxedu.student.adapter.classmail.ClassMailAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.classmail.classmailedit.ClassMailEditActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassMailFragment extends BaseLazyRefreshLoadFragment<IClassMailView,
        ClassMailPresenter> implements IClassMailView {
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView        mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout  mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView        mPageLoadingView;
    /**
     * Page type code read from the arguments. It stays 0, the all-mail query, when no arguments
     * are present.
     */
    private   int                mType         = 0;
    private   Student            mCurrentStudent;
    /**
     * Messages from every page loaded so far. The list is cleared at the start of each refresh.
     */
    private   List<ClassMailMessage> mDataList;
    private   ClassMailAdapter       mAdapter;

    public static ClassMailFragment newInstance(int type, Student student) {
        ClassMailFragment contentFragment = new ClassMailFragment();
        Bundle            bundle          = new Bundle();
        bundle.putInt(IntentParamKey.FRAGMENT_TYPE, type);
        // The student is stored as a Serializable extra next to the type code.
        bundle.putSerializable(IntentParamKey.STUDENT, student);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the page receives student changes for
        // its whole lifetime, even while it is off screen.
        EventBus.getDefault().register(this);
        mPresenter.onAttach(this);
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
        // The first load goes through the refresh layout's auto refresh rather than a direct
        // loadPageData call.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(IntentParamKey.FRAGMENT_TYPE);
            mCurrentStudent = (Student) arguments.getSerializable(IntentParamKey.STUDENT);
        }

        mDataList = new ArrayList<>();

        mDataList = new ArrayList<>();
        mAdapter = new ClassMailAdapter(mContext, mDataList);
        // Opens ClassMailEditActivity with the clicked message, the current student, two false
        // flags and the type code derived from the message's name. For a message named 表扬信 that
        // code is 0.
        mAdapter.setOnItemClickListener((view, position) -> ClassMailEditActivity.startAction
                (getActivity(), mDataList.get(position),
                        mCurrentStudent, false, false,
                        getTypeByTypeName(mDataList.get(position).getTypeName())));

        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider
                (mContext, getResources().getDimensionPixelSize(R.dimen
                        .divider_bold_crude_line_height), ResourceHelper.getDimenOfPixel(mContext,
                        R.dimen.divider_bold_crude_line_height)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public ClassMailPresenter createPresenter() {
        return new ClassMailPresenter(mContext, mLt, Injection.provideOAManageRepository
                (mContext));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.layout_refresh_loading_container;
    }

    @Override
    protected void loadPageData(int page, boolean isRefresh) {
        super.loadPageData(page, isRefresh);
        // Codes pair up as follows: 0 is all mail with type 0, 1 is received mail with isRead 0, 2
        // is received mail with isRead 1, and 4 is sent mail with type -1. Each query uses an
        // empty keyword and the current student's grade class id. Any other code loads nothing.
        switch (mType) {
            case 0:
                mPresenter.getAllMessage(mCurrentStudent.getGradeClassId(), page, 0, isRefresh);
                break;
            case 1:
                mPresenter.getReceivedMessage(mCurrentStudent.getGradeClassId(), page, 0, "",
                        isRefresh);
                break;
            case 2:
                mPresenter.getReceivedMessage(mCurrentStudent.getGradeClassId(), page, 1, "",
                        isRefresh);
                break;
            case 4:
                mPresenter.getSendMessage(mCurrentStudent.getGradeClassId(), page, -1, "",
                        isRefresh);
                break;
            default:
                break;
        }
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        // Both this and getDataSize measure the list accumulated across pages, not only the last
        // page.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        // The base handling runs first. A refresh then clears the list before appending, so page 1
        // replaces the old data while later pages extend it. For example, 20 items plus a second
        // page of 20 gives 40.
        super.getDataSuccess(pageModel, isRefresh);
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a message's type name to the code passed to the edit screen. 感谢信 gives 1 and 其他 gives
     * 5, and any name outside the six cases also gives 5.
     */
    public int getTypeByTypeName(String typeName) {
        switch (typeName) {
            case "感谢信":
                return 1;
            case "表扬信":
                return 0;
            case "问候信":
                return 2;
            case "祝福信":
                return 3;
            case "待改进":
                return 4;
            case "其他":
                return 5;
        }
        // 未知类型按“其他”处理
        return 5;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassMail(UpdateClassMailEvent event) {
        this.mCurrentStudent = event.getStudent();
        // The page reloads page 1 as a refresh only when mFirstInit is false. Otherwise only the
        // stored student changes, and the page's later first load queries with that student.
        if (!mFirstInit) {
            loadPageData(1, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed page no longer receives student
        // changes.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event the activity posts when a student is picked in its popup. It carries the newly chosen
     * student to every registered page.
     */
    public static class UpdateClassMailEvent {

        private Student student;

        public UpdateClassMailEvent(Student student) {
            this.student = student;
        }

        public Student getStudent() {
            return student;
        }

        public void setStudent(Student student) {
            this.student = student;
        }
    }
}
