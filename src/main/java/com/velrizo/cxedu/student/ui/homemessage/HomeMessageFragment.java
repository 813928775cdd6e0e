/*
 * Drives the student home screen: a header with school and user name, a live clock, a grid of
 * quick-function shortcuts, a flipper of current courses, a flipper of scrolling notices and a
 * pull-to-refresh list of command messages. The fragment asks HomeMessagePresenter for each piece
 * of data, and the presenter answers through the IHomeMessageView callbacks here, which rebuild
 * the lists and flipper children. EventBus subscribers, registered in onCreate and unregistered in
 * onDestroy, trigger re-fetches of notices and messages. Two RxJava interval timers, each disposed
 * before it is replaced and again in onDestroy, refresh the clock every 30 seconds and the
 * messages every 5 minutes. A stored timestamp of the last message request lets tab switches skip
 * refetching when it is under three minutes old.
 */
package com.velrizo.cxedu.student.ui.homemessage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.HomeFunctionAdapter;
import com.velrizo.cxedu.student.adapter.HomeMessageAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.manager.event.NotificationUpdateEvent;
import com.velrizo.cxedu.student.ui.commonnotice.CommonNoticeListActivity;
import com.velrizo.cxedu.student.ui.coursetable.CourseTableActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.FlipperTextView;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.dialog.CommonDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, mContext and mLt are not declared in this class, so they come from the base class.
 */
public class HomeMessageFragment extends
        BaseLoadingFragment<IHomeMessageView, HomeMessagePresenter> implements IHomeMessageView {


  @BindView(R.id.homeMessageCurriculumButton)
  QMUIAlphaImageButton mCurriculumButton;

  @BindView(R.id.homeRefreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.homeMessageRecyclerView)
  RecyclerView mRefreshRecycler;
  @BindView(R.id.pageLoadingView)
  PageLoadView mPageLoadingView;
  @BindView(R.id.homeMessageStatusViewFlipper)
  ViewFlipper mStatusViewFlipper;
  @BindView(R.id.homeMessageTipsContentViewFlipper)
  ViewFlipper mTipsContentViewFlipper;
  /**
   * Despite the welcome-hint id, initView fills this view with the school name.
   */
  @BindView(R.id.homeMessageWelcomeHint)
  TextView mSchoolNameTextView;
  @BindView(R.id.homeMessageWeekTextView)
  TextView mWeekTextView;
  @BindView(R.id.homeMessageDateTextView)
  TextView mDateTextView;
  @BindView(R.id.homeMessageTimeTextView)
  TextView mTimeTextView;
  @BindView(R.id.homeMessageNameTextView)
  TextView mNameTextView;
  @BindView(R.id.homeMessageFunctionRecyclerView)
  RecyclerView mFunctionRecyclerView;
  @BindView(R.id.homeMessageTipsLayout)
  LinearLayout tipsLayout;
  @BindView(R.id.homeMessageStatusContainer)
  LinearLayout statusContainer;


  private HomeFunctionAdapter mFunctionAdapter;

  private HomeMessageAdapter mHomeMessageAdapter;

  /**
   * Cleared and refilled in place by the message callbacks, then redrawn with
   * notifyDataSetChanged; it is never reassigned after initMessageListRecyclerView.
   */
  private List<CmdMessage> mHomeMessageList;

  /**
   * The "more" entry is kept last; cached or server entries are inserted at index 0 ahead of it.
   */
  private List<FunctionModel> mFunctionList;

  /**
   * Holds the last non-empty notice list, so an empty or failed fetch can decide from it whether
   * the existing views should keep flipping.
   */
  private List<NotificationNotice> mNotificationList;

  private Disposable mTimeDisposable;

  private Disposable mMessageDisposable;

  /**
   * Set at the end of initMessageListRecyclerView; refreshMessageWithSwitchTab returns early until
   * then, because message callbacks write into mHomeMessageList and its adapter.
   */
  private boolean isMessageRecyclerInit = false;

  public static HomeMessageFragment newInstance() {
    return new HomeMessageFragment();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs only while the fragment is visible; startRefreshTime disposes any earlier clock timer
    // first, so repeated resumes do not stack timers.
    if (!isHidden()) {
      EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
      startRefreshTime();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy, so the subscribers below receive events for the
    // whole fragment lifetime, not just while the view is visible.
    EventBus.getDefault().register(this);
    mPresenter.onAttach(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Re-posts the status bar event when the tab is shown again; the clock timer is not restarted
    // here, only in onResume.
    if (!hidden) {
      EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
    }
  }

  @Override
  public void initView() {
    // Assumes a logged-in user. The name fields and initData read App.getCurrentUser() without a null
    // check.
    User user = App.getCurrentUser();
    mNotificationList = new ArrayList<>();

    mSchoolNameTextView.setText(user.getSchoolName());
    mNameTextView.setText(user.getUserName());

    initFunctionRecyclerView();
    initMessageListRecyclerView();
  }

  public void initMessageListRecyclerView() {
    // Load-more is disabled; a pull calls refreshMessage(true, true), so the result callback
    // finishes the pull indicator and the 5-minute timer restarts.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshMessage(true, true));
    mHomeMessageList = new ArrayList<>();

    mHomeMessageAdapter = new HomeMessageAdapter(mContext, mHomeMessageList);
    // Every row click opens the notice list with argument 1, whatever the position, including the
    // trailing placeholder row added in getCmdMessageListSuccess.
    mHomeMessageAdapter.setOnItemClickListener((v, position) -> CommonNoticeListActivity
        .startAction((Activity) mContext, 1));
    mHomeMessageAdapter
        .setOnItemLongClickListener((v, position) -> {
          showDeleteDialog(mHomeMessageAdapter.getItemData(position));
        });
    mRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
        getResources().getDimensionPixelSize(R.dimen.divider_crude_line_height),
        ResourceHelper.getDimenOfPixel(mContext, R.dimen.divider_crude_line_height)));
    mRefreshRecycler.setAdapter(mHomeMessageAdapter);

    isMessageRecyclerInit = true;
  }

  private void initFunctionRecyclerView() {
    mFunctionList = new ArrayList<>();
    // Added first, it ends up last once entries are inserted at index 0.
    FunctionModel functionModel = createDefaultMore();
    mFunctionList.add(functionModel);
    mFunctionAdapter = new HomeFunctionAdapter(mContext);
    mFunctionAdapter.setOnItemClickListener((view, position) -> {
      FunctionModel itemData = mFunctionAdapter.getItemData(position);
      // getItemData may return null, in which case the click is ignored.
      if (itemData != null) {
        FunctionManager.switchActivity(itemData.getMenuKey(), getActivity());
      }
    });
    // Four columns: for example, seven shortcuts plus "more" fill two rows of four.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
    mFunctionRecyclerView.addItemDecoration(
        new GridDividerItemDecoration(mContext, QMUIDisplayHelper.dp2px(mContext, 10),
            R.color.colorTransparent));
    mFunctionRecyclerView.setLayoutManager(gridLayoutManager);
    mFunctionRecyclerView.setAdapter(mFunctionAdapter);
    // Turned off so the grid does not take part in nested scrolling inside the page.
    mFunctionRecyclerView.setNestedScrollingEnabled(false);
  }


  public FunctionModel createDefaultMore() {
    FunctionModel functionModel = new FunctionModel();
    // Type 1 with menu key "more" marks this entry; a tap passes "more" to
    // FunctionManager.switchActivity like any other key.
    functionModel.setType(1);
    functionModel.setDisplayName(ResourceHelper.getString(mContext, R.string.more));
    functionModel.setMenuKey("more");
    return functionModel;
  }

  @SuppressLint("SimpleDateFormat")
  public void refreshCurrentTime() {
    long nowMills = System.currentTimeMillis();
    // The week uses nowMills, while the date and time helpers read the clock on their own.
    mWeekTextView.setText(TimeUtils.getChineseWeek(nowMills));
    mDateTextView.setText(TimeUtils.getNowString(new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY)));
    mTimeTextView.setText(TimeUtils.getAMPMTime());
  }

  @Override
  public void initData() {
    // Cached shortcuts are shown at once, before the network result arrives; with no cache, only
    // the "more" entry is shown.
    FunctionAllInfo functionInfo = CatchManager.getFunctionInfo(mContext);
    if (functionInfo != null) {
      mFunctionList.addAll(0, functionInfo.getQuickAppMenu());
      mFunctionAdapter.setData(mFunctionList);
    }
    // A non-pull refresh that also starts the periodic message timer.
    refreshMessage(false, true);
    mPresenter.getFunctionEdit(App.getCurrentUser().getSchoolId(), App.getCurrentUser().getUserId());
    mPresenter.getScrollNotificationNotice();
    getCurrentCourse();
  }

  public void getCurrentCourse() {
    // One id per student, in order and without deduplication: two children in the same class yield
    // the same id twice.
    List<Student> students = App.getCurrentUser().getStudents();
    ArrayList<String> classIds = new ArrayList<>();
    for (Student student : students) {
      classIds.add(student.getGradeClassId());
    }
    mPresenter.getCurrentCourse(classIds);
  }

  @Override
  public HomeMessagePresenter createPresenter() {
    return new HomeMessagePresenter(mLt,
        Injection.provideFunctionRepository(getActivity()),
        Injection.provideUserRepository(getActivity()),
        Injection.provideOAManageRepository(getActivity()),
        Injection.provideConfigRepository(getActivity())
    );
  }


  @Override
  public int getGeneralLayoutId() {
    return R.layout.fragment_home_message;
  }

  /**
   * Both status areas and the curriculum button open the course table, while the sign button asks
   * the presenter to sign in; the dialog appears only in dailySignSuccess.
   */
  @OnClick({R.id.homeMessageTimeTableStatusLayout, R.id.homeMessageCurriculumButton,
      R.id.homeMessageSignGiftButton, R.id.homeMessageTimeTableStatusText})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.homeMessageTimeTableStatusLayout:
      case R.id.homeMessageTimeTableStatusText:
      case R.id.homeMessageCurriculumButton:
        CourseTableActivity.startAction(getActivity());
        break;
      case R.id.homeMessageSignGiftButton:
        mPresenter.dailySign();
        break;
    }
  }

  private void showSignDialog() {

    // The callback can arrive when the fragment is no longer attached, in which case no dialog is
    // shown.
    if (getActivity() != null) {
      CommonDialog commonDialog = new CommonDialog(getActivity());
      commonDialog.setContentView(R.layout.dialog_home_sign);
      Button known = commonDialog.findViewById(R.id.known);
      known.setOnClickListener(v -> commonDialog.dismiss());
      commonDialog.showImmersiveCheck();
    }
  }

  @Override
  public void getFunctionSuccess(FunctionAllInfo functionAllInfo) {
    List<FunctionModel> normalFunctionChildren = FunctionManager
        .getNormalFunctionChildren(functionAllInfo);
    // An empty result leaves the current grid and the cached info unchanged.
    if (normalFunctionChildren.size() > 0) {
      mFunctionList.clear();
      mFunctionList.add(createDefaultMore());
      // Inserting at index 0 keeps "more" last: server entries [A, B, C] give [A, B, C, more].
      // Only a non-empty result is cached for the next initData.
      mFunctionList.addAll(0, normalFunctionChildren);
      mFunctionAdapter.setData(mFunctionList);
      CatchManager.saveFunctionInfo(mContext, functionAllInfo);
    }
  }


  @Override
  public void dailySignSuccess() {
    showSignDialog();
  }

  @Override
  public void getScrollNotificationNoticeSuccess(List<NotificationNotice> dataList) {
    refreshScrollNotice(dataList);
  }

  public void refreshScrollNotice(List<NotificationNotice> dataList) {
    // With no new data, the previous notice views are kept: one stays still, several resume
    // flipping, and none gets a placeholder.
    if (dataList == null || dataList.size() == 0) {
      if (mNotificationList.size() == 1) {
        mTipsContentViewFlipper.setAutoStart(false);
        mTipsContentViewFlipper.stopFlipping();
      } else if (mNotificationList.size() > 1) {
        mTipsContentViewFlipper.setAutoStart(true);
        mTipsContentViewFlipper.startFlipping();
      } else {
        // The placeholder has only a title and replaces any existing children.
        NotificationNotice notificationNotice = new NotificationNotice();
        notificationNotice.setTitle("暂无通知");
        mTipsContentViewFlipper.removeAllViews();
        mTipsContentViewFlipper.addView(new FlipperTextView(mContext).setData(notificationNotice));
        mTipsContentViewFlipper.setAutoStart(false);
        mTipsContentViewFlipper.stopFlipping();
      }
    } else {
      mNotificationList.clear();
      mTipsContentViewFlipper.removeAllViews();

      mNotificationList.addAll(dataList);
      // At most ten views are built: 15 notices give 10 flipper children, while mNotificationList
      // keeps all 15.
      for (int i = 0; i < mNotificationList.size() && i < 10; i++) {
        mTipsContentViewFlipper
            .addView(new FlipperTextView(mContext).setData(mNotificationList.get(i)));
      }

      // Flipping is decided from the full list size, not from the number of views added.
      if (mNotificationList.size() <= 1) {
        mTipsContentViewFlipper.setAutoStart(false);
        mTipsContentViewFlipper.stopFlipping();
      } else {
        mTipsContentViewFlipper.setAutoStart(true);
        mTipsContentViewFlipper.startFlipping();
      }
    }
  }

  @Override
  public void getCurrentCourseFailed() {
    // The failure text is clickable and retries the whole course request.
    TextView textView = generateCourseTextView(
        ResourceHelper.getString(mContext, R.string.home_top_status_course_get_failed_hint));
    textView.setOnClickListener(v -> getCurrentCourse());
    mStatusViewFlipper.removeAllViews();
    mStatusViewFlipper.addView(
        textView
    );
    mStatusViewFlipper.setAutoStart(false);
    mStatusViewFlipper.stopFlipping();
  }

  @Override
  public void getCurrentCourseSuccess(List<String> courseNames) {
    if (courseNames == null || courseNames.size() == 0) {
      mStatusViewFlipper.removeAllViews();
      mStatusViewFlipper.addView(
          generateCourseTextView(
              ResourceHelper
                  .getString(mContext, R.string.home_top_status_course_none)
          )
      );
      mStatusViewFlipper.setAutoStart(false);
      mStatusViewFlipper.stopFlipping();
    } else {
      // Old course views are removed before the new names are added. One name is shown without
      // flipping, and two or more rotate.
      mStatusViewFlipper.removeAllViews();
      for (int i = 0; i < courseNames.size(); i++) {
        mStatusViewFlipper.addView(generateCourseTextView(courseNames.get(i)));
      }

      // Since the empty case is handled above, the else branch always has two or more names.
      if (courseNames.size() == 1) {
        mStatusViewFlipper.setAutoStart(false);
        mStatusViewFlipper.stopFlipping();
      } else {
        mStatusViewFlipper.setAutoStart(true);
        mStatusViewFlipper.startFlipping();
      }
    }
  }

  @Override
  public void getScrollNotificationNoticeFailed() {
    // A failure is handled as an empty result, so previously shown notices stay on screen.
    refreshScrollNotice(null);
  }

  @Override
  public void getCmdMessageListSuccess(List<CmdMessage> dataList, boolean isTakePtr) {
    // Only a pull refresh has an indicator to finish; timer and event refreshes pass false.
    if (isTakePtr) {
      mRefreshLayout.finishRefresh(true);
    }
    // Cleared before the check, so an empty result also removes stale rows before the empty view
    // is shown.
    mHomeMessageList.clear();
    if (dataList != null && dataList.size() > 0) {
      mPageLoadingView.hide();
      mHomeMessageList.addAll(dataList);
      // 末尾的空消息作为“更多”入口
      CmdMessage emptyMessage = new CmdMessage();
      emptyMessage.setForwardMenuKey("home_message_more");
      mHomeMessageList.add(emptyMessage);
    } else {
      showMessageEmpty();
    }
    mHomeMessageAdapter.notifyDataSetChanged();
  }

  @Override
  public void getCmdMessageListFailed(boolean isTakePtr) {
    // Called whether or not the request came from a pull; existing rows are kept, and the empty
    // view is shown only if nothing was loaded before.
    mRefreshLayout.finishRefresh(0);
    if (mHomeMessageList.size() == 0) {
      showMessageEmpty();
    }
  }

  @Override
  public void deleteCmdMessageSuccess(String menuKey, String dataId) {
    // The message is also marked read through IMManager, then the list is refetched and the
    // periodic timer restarted.
    IMManager.getInstance().doSingleReadCmdMessage(menuKey, dataId);
    refreshMessage(false, true);
  }

  public void showMessageEmpty() {
    mPageLoadingView
        .showErrorImage(R.drawable.icon_home_message_empty, getString(R.string.no_message), null);
  }

  public TextView generateCourseTextView(String content) {
    TextView textView = new TextView(mContext);
    // ViewFlipper is a FrameLayout subclass, so its children take FrameLayout parameters.
    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    textView.setTypeface(Typeface.DEFAULT_BOLD);
    textView.setIncludeFontPadding(false);
    textView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorBlack));
    textView.setText(content);
    return textView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any request code with RESULT_OK reloads the function grid from the server.
    if (resultCode == Activity.RESULT_OK) {
      mPresenter.getFunctionEdit(App.getCurrentUser().getSchoolId(), App.getCurrentUser().getUserId());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateScrollNotificationNotice(NotificationUpdateEvent event) {
    mPresenter.getScrollNotificationNotice();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCmdMessage(EMMessageEvent event) {
    // Only command messages trigger a redraw of the grid and a message refresh; other message
    // types are ignored.
    if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
      mFunctionAdapter.notifyDataSetChanged();
      refreshMessage(false, true);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Both timers must be disposed here, or their intervals keep firing into views of a destroyed
    // fragment.
    if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
      mTimeDisposable.dispose();
    }
    if (mMessageDisposable != null && !mMessageDisposable.isDisposed()) {
      mMessageDisposable.dispose();
    }
  }

  public void startRefreshTime() {
    // Disposing first keeps at most one clock timer alive.
    if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
      mTimeDisposable.dispose();
    }
    // An initial delay of 0 fills the clock at once, then it updates every 30 seconds; ticks are
    // observed on the main thread because they write to TextViews.
    mTimeDisposable = Flowable.interval(0L, 30, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(t -> {
          refreshCurrentTime();
        })
        .subscribe();
  }

  public void startRefreshMessage() {
    if (mMessageDisposable != null && !mMessageDisposable.isDisposed()) {
      mMessageDisposable.dispose();
    }
    // The first tick comes after 5 minutes, because the caller has just fetched the messages
    // itself.
    mMessageDisposable = Flowable.interval(5, 5, TimeUnit.MINUTES)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(t -> {
          // Passing false for the disposable flag stops a tick from restarting the timer it
          // belongs to.
          refreshMessage(false, false);
        })
        .subscribe();
  }

  /**
   * 首页消息刷新
   *
   * @param isTakePtr 标识是否是拉动刷新
   */
  public void refreshMessage(boolean isTakePtr, boolean isWithDisposable) {
    // The request is made first; the result arrives later through getCmdMessageListSuccess or
    // getCmdMessageListFailed.
    mPresenter.getCmdMessageListNearest(isTakePtr);

    if (isWithDisposable) {
      startRefreshMessage();
    }

    // The timestamp records when the request was made, not whether it succeeded, so a failed fetch
    // still delays the next tab-switch refresh.
    PreferencesHelper
        .putLong("sp_tab_home_message_last_refresh_millis",
            System.currentTimeMillis());

  }

  /**
   * 针对切换tab的消息刷新
   */
  public void refreshMessageWithSwitchTab() {
    if (!isMessageRecyclerInit) {
      return;
    }
    long last = PreferencesHelper
        .getLong("sp_tab_home_message_last_refresh_millis");

    long now = System.currentTimeMillis();

    // 三分钟以上则刷新
    if (now - last > 3 * 60 * 1000) {
      refreshMessage(false, true);
    }
  }

  private void showDeleteDialog(CmdMessage itemData) {
    // Cancel only dismisses the dialog; confirm dismisses it and asks the presenter to delete the
    // message.
    new QMUIDialog.MessageDialogBuilder(mContext)
        .setMessage(R.string.notice_delete_cmd_message)
        .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
            (dialog, index) -> dialog.dismiss())
        .addAction(R.string.confirm, (dialog, index) -> {
          dialog.dismiss();
          // Id, forward menu key and data id all come from the long-pressed item;
          // deleteCmdMessageSuccess later receives the menu key and data id.
          mPresenter.deleteCmdMessage(itemData.getId(), itemData.getForwardMenuKey(),
              itemData.getDataId());
        })
        .create(R.style.QMUI_Dialog).show();
  }
}
