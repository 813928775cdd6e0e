/*
 * Shows one pageable, pull-to-refresh list of class tasks for one student and one task status, the
 * type given to newInstance. Loading starts with autoRefresh on the refresh layout. loadPageData
 * then asks ClassTaskPresenter for a page, and getDataSuccess replaces or extends mDataList, the
 * list the adapter was built with. The fragment is subscribed to EventBus from onActivityCreated
 * until onDestroy, so a student picked in the activity's popup arrives as an UpdateClassTaskEvent
 * and starts a new refresh.
 */
package com.velrizo.cxedu.student.ui.classtask;

import android.app.Activity;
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
import com.velrizo.cxedu.student.adapter.classtask.ClassTaskAdapter;
import com.velrizo.cxedu.student.base.BaseLazyRefreshLoadFragment;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classtask.ClassTask;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.classpunch.ClassPunchActivity;
import com.velrizo.cxedu.student.ui.classtaskdetail.ClassTaskDetailActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassTaskFragment extends BaseLazyRefreshLoadFragment<IClassTaskView, ClassTaskPresenter>
  implements OnRefreshLoadMoreListener, IClassTaskView{

  @BindView(R.id.commonRefreshRecycler)
  RecyclerView mCommonRefreshRecycler;
  @BindView(R.id.commonRefreshLayout)
  SmartRefreshLayout mCommonRefreshLayout;
  @BindView(R.id.pageLoadingView)
  PageLoadView mPageLoadingView;

  private ClassTaskAdapter mAdapter;
  private List<ClassTask> mDataList;
  private Student mStudent;
  /**
   * Task status sent with each request; initView sets it from the arguments.
   */
  private int mType = 1;

  /**
   * The type and student go into the arguments, so they survive the fragment being re-created.
   */
  public static ClassTaskFragment newInstance(int type, Student student) {
    Bundle args = new Bundle();
    ClassTaskFragment classTaskFragment = new ClassTaskFragment();
    args.putInt(IntentParamKey.FRAGMENT_TYPE, type);
    args.putSerializable(IntentParamKey.STUDENT, student);
    classTaskFragment.setArguments(args);
    return classTaskFragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Registered here and unregistered in onDestroy; both subscriber methods below need this
    // registration.
    EventBus.getDefault().register(this);
    mPresenter.onAttach(this);
  }

  /**
   * Left empty; loading goes through firstLoadData and loadPageData instead.
   */
  @Override
  protected void loadData() {

  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  @Override
  protected void firstLoadData() {
    // Starts the first load by triggering the refresh layout's refresh rather than calling the
    // presenter directly.
    mCommonRefreshLayout.autoRefresh();
  }

  @Override
  public void initView() {
    super.initView();

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Bundle.getInt gives 0 when the key is absent; newInstance always sets it.
      mType = arguments.getInt(IntentParamKey.FRAGMENT_TYPE);
      mStudent = (Student) arguments.getSerializable(IntentParamKey.STUDENT);
    }

    mDataList = new ArrayList<>();
    // The adapter is given mDataList, which getDataSuccess changes in place before calling
    // notifyDataSetChanged.
    mAdapter = new ClassTaskAdapter(mContext, mDataList);
    mAdapter.setOnItemClickListener((view, position) -> {
      ClassTask classTask = mDataList.get(position);
      // Both the update button and the upload button open the punch screen for that task; a tap on
      // any other view id opens the task's detail.
      switch (view.getId()) {
        case R.id.classTaskListUpdateButton :
        case R.id.classTaskListUploadButton :
          ClassPunchActivity.startAction(getActivity(), classTask.getClassTaskId(), mStudent);
          break;
        default:
          ClassTaskDetailActivity.startAction((Activity) mContext, mStudent, classTask.getClassTaskId());
          break;
      }
    });

    mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
      getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
      ResourceHelper.getDimenOfPixel(mContext, R.dimen.margin_common_horizontal)));
    mCommonRefreshRecycler.setAdapter(mAdapter);
  }

  @Override
  public ClassTaskPresenter createPresenter() {
    return new ClassTaskPresenter(mContext, mLt, Injection.provideOAManageRepository(mContext));
  }

  @Override
  protected void loadPageData(int page, boolean isRefresh) {
    super.loadPageData(page, isRefresh);
    // mType is sent as the task status; mStudent must be set by now, either from the arguments or
    // from an UpdateClassTaskEvent.
    mPresenter.getClassTask(mStudent.getGradeClassId(), mStudent.getStudentId(), mType, page, isRefresh);
  }

  @Override
  protected SmartRefreshLayout getGeneralRefreshLayout() {
    return mCommonRefreshLayout;
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.layout_refresh_loading_container;
  }

  @Override

  public boolean isDataEmpty() {
    // The empty and size checks read the same list the adapter shows.
    return mDataList.size() == 0;
  }

  @Override
  protected int getDataSize() {
    return mDataList.size();
  }

  @Override
  public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
    super.getDataSuccess(pageModel, isRefresh);

    // A refresh replaces the list and a later page appends to it: a refresh returning 10 tasks
    // leaves 10, and a next page with 10 more makes 20.
    if (isRefresh) {
      mDataList.clear();
    }
    mDataList.addAll(pageModel.getContent());
    mAdapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateClassTask(UpdateClassTaskEvent event) {
    Student student = event.getStudent();
    // A null student keeps the current one, but the list is still refreshed.
    if (student != null) {
      mStudent = student;
    }
    mCommonRefreshLayout.autoRefresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCmdMessage(EMMessageEvent event){
    // Other message types are ignored; a command message only redraws the rows and does not reload
    // them.
    if(event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE){
      //阅读回执的Notify消息
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Posted by ClassTaskActivity when another student is picked; the no-argument constructor leaves
   * the student null.
   */
  public static class UpdateClassTaskEvent {

    private Student student;

    public UpdateClassTaskEvent() {

    }

    public UpdateClassTaskEvent(Student student) {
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
