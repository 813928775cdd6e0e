/*
 * Shows the current user's students as a horizontal gallery of cards with call, mail and chat
 * actions, above a pull-to-refresh list of command messages. Student data comes from App, and
 * messages arrive through GradeMessagePresenter, which reports back into getCmdMessageListSuccess,
 * getCmdMessageListFailed and deleteCmdMessageSuccess. initStudentInfo uses the adapter that
 * initInfoList creates, so initView has to run before initData. Each refresh stores its time in
 * preferences and can restart a five-minute timer. EventBus events from student binding and IM
 * command messages reload the gallery or the list.
 */
package com.velrizo.cxedu.student.ui.classgrademessage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.GradeInfoListAdapter;
import com.velrizo.cxedu.student.adapter.HomeMessageAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.classmail.ClassMailActivity;
import com.velrizo.cxedu.student.ui.commonnotice.CommonNoticeListActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.IndicatorLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.layoutmanager.GalleryLayoutManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeMessageFragment extends
        BaseLoadingFragment<IGradeMessageView, GradeMessagePresenter>
        implements IGradeMessageView {
    @BindView(R.id.gradeMessageNameTextView)
    TextView mGradeNameTextView;
    @BindView(R.id.gradeMessageInfoRecycler)
    RecyclerView mGradeInfoRecycler;
    @BindView(R.id.gradeMessageInfoIndicator)
    IndicatorLayout mGradeInfoIndicator;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    /**
     * Becomes true only at the end of initMessageListRecyclerView, so refreshMessageWithSwitchTab
     * does nothing until the list and its adapter exist.
     */
    private boolean isMessageRecyclerInit;
    private GradeInfoListAdapter mInfoListAdapter;
    private HomeMessageAdapter mHomeMessageAdapter;
    /**
     * The message adapter holds this same list instance, so the success callback clears and
     * refills it in place and then notifies the adapter.
     */
    private List<CmdMessage> mHomeMessageList;
    /**
     * The periodic refresh timer, replaced on each restart and disposed in onDestroy.
     */
    private Disposable mMessageDisposable;

    public static GradeMessageFragment newInstance() {
        return new GradeMessageFragment();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this view before any request is made, because the presenter sends every result
        // back through getView().
        mPresenter.onAttach(this);
        // Lets the @Subscribe methods receive BindSuccessEvent and EMMessageEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it posts a status bar event with false; onResume does
        // the same only while visible, which covers returning to the activity as well as tab
        // switches.
        if (!hidden) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        }
    }

    @Override
    public void initView() {
        initInfoList();
        initMessageListRecyclerView();
    }

    @Override
    public void initData() {
        initStudentInfo();
        // Not a pull refresh, restarts the timer, and shows the loading dialog for the first load.
        refreshMessage(false, true, true);
    }

    public void initStudentInfo() {
        List<Student> students = App.getCurrentUser().getStudents();
        // With no students the gallery keeps its previous data and position.
        if (students == null || students.size() == 0) return;
        Student currentStudent = App.getCurrentStudent();
        // Defaults to the first card when the current student is not in the list; for example,
        // with students [A, B, C] and current B the loop stops at index 1 and the gallery scrolls
        // there.
        int jumpIndex = 0;
        for (int i = 0; i < students.size(); i++) {
            if (students.get(i).equals(currentStudent)) {
                jumpIndex = i;
                break;
            }
        }
        mInfoListAdapter.setData(students);
        // Resets the indicator count that initInfoList set while the adapter was still empty.
        mGradeInfoIndicator.setItemSize(students.size());
        mGradeInfoRecycler.smoothScrollToPosition(jumpIndex);
    }

    @Override
    public GradeMessagePresenter createPresenter() {
        return new GradeMessagePresenter(mLt, Injection.provideConfigRepository(mContext));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_grade_message;
    }

    @OnClick(R.id.gradeMessageAddImageButton)
    public void onViewClicked() {
        // Opens the bind screen for the logged-in account; a BindSuccessEvent later makes
        // updateSutentInfo reload the gallery.
        LoginBindActivity.startAction(getActivity(),
                App.getCurrentUser().getLoginName(),
                false);
    }

    public void initInfoList() {
        mInfoListAdapter = new GradeInfoListAdapter(mContext);
        mInfoListAdapter.setOnItemClickListener((view, position) -> {
        });
        mInfoListAdapter.setOnOperatorListener(new GradeInfoListAdapter.OnOperatorListener() {
            @Override
            public void onCall(String phone) {
                showConfirmCallDialog(phone);
            }

            @Override
            public void onSendMessage(String teacherId) {
                ClassMailActivity.startAction((Activity) mContext);
            }

            @Override
            public void chatWithTeacher(String teacherId) {
                ChatRoomActivity.startAction(getActivity(),
                        1, teacherId);
            }
        });

        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
        // Selection callbacks also fire during a fling, so the indicator follows the cards while
        // they move.
        galleryLayoutManager.setCallbackInFling(true);
        galleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            mGradeInfoIndicator.setPosition(position);
            // Keeps App's current student in step with the centred card, the same value
            // initStudentInfo reads to choose its scroll position.
            App.refreshCurrentStudent(mInfoListAdapter.getItemData(position));
        });
        galleryLayoutManager.attach(mGradeInfoRecycler);
        mGradeInfoRecycler.setAdapter(mInfoListAdapter);
        mGradeInfoIndicator.setItemSize(mInfoListAdapter.getItemCount());
        mGradeInfoIndicator.setSelectedDrawable(mContext.getResources()
                .getDrawable(R.drawable.shape_grade_indicator_selected));
        mGradeInfoIndicator.setUnSelectedDrawable(mContext.getResources()
                .getDrawable(R.drawable.shape_grade_indicator_unselected));
    }

    public void showConfirmCallDialog(String phone) {
        // With no phone number no dialog is shown, and the call is placed only after Confirm.
        if (phone == null) return;
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(getString(R.string.notice_confirm_call, phone))
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                        })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    DeviceUtil.call(mContext, phone);
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    public void initMessageListRecyclerView() {
        // Only pull-down refresh is supported. A pull refresh restarts the timer and skips the
        // dialog loader, because the refresh header already shows progress.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshMessage(true, true, false);
        });
        mHomeMessageList = new ArrayList<>();
        mHomeMessageAdapter = new HomeMessageAdapter(mContext, mHomeMessageList);
        // Any message row opens the same notice list, whatever its position.
        mHomeMessageAdapter.setOnItemClickListener((view, position) -> {
            CommonNoticeListActivity.startAction((Activity) mContext,
                    2);
        });
        mHomeMessageAdapter.setOnItemLongClickListener((view, position) -> {
            // A long press asks before deleting the pressed message.
            showDeleteDialog(mHomeMessageAdapter.getItemData(position));
        });
        mRefreshRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(mContext,
                getResources().getDimensionPixelSize(R.dimen.divider_crude_line_height),
                ResourceHelper.getDimenOfPixel(mContext, R.dimen.divider_crude_line_height)));
        mRefreshRecycler.setAdapter(mHomeMessageAdapter);
        isMessageRecyclerInit = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the timer so it does not keep calling refreshMessage after the fragment is
        // destroyed.
        if (mMessageDisposable != null && !mMessageDisposable.isDisposed()) {
            mMessageDisposable.dispose();
        }
    }

    @Override
    public void getCmdMessageListSuccess(List<CmdMessage> cmdMessageList, boolean isPullToRefresh) {
        // Only a pull refresh has a header spinner to close.
        if (isPullToRefresh) mRefreshLayout.finishRefresh(true);
        mHomeMessageList.clear();
        if (cmdMessageList != null && cmdMessageList.size() > 0) {
            mPageLoadingView.hide();
            mHomeMessageList.addAll(cmdMessageList);
            // Appends an extra message whose only field set is the forward key
            // "home_message_more", so three fetched messages give four rows. A null or empty
            // result leaves the list empty and shows the empty image.
            CmdMessage cmdMessage = new CmdMessage();
            cmdMessage.setForwardMenuKey("home_message_more");
            mHomeMessageList.add(cmdMessage);
        } else {
            showMessageEmpty();
        }
        mHomeMessageAdapter.notifyDataSetChanged();
    }

    public void showMessageEmpty() {
        mPageLoadingView.showErrorImage(R.drawable.icon_home_message_empty,
                getString(R.string.no_message), null);
    }

    @Override
    public void getCmdMessageListFailed(boolean isPullToRefresh) {
        // The refresh header is closed on every failure. The error page appears only if nothing
        // has loaded yet, so earlier messages stay visible.
        mRefreshLayout.finishRefresh(0);
        if (mHomeMessageList.size() == 0) {
            showLoadError();
        }
    }

    @Override
    public void deleteCmdMessageSuccess(String menuKey, String messageId) {
        // Marks the IM command message as read, then reloads the list without a dialog and
        // restarts the timer.
        IMManager.getInstance().doSingleReadCmdMessage(menuKey, messageId);
        refreshMessage(false, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSutentInfo(BindSuccessEvent event) {
        initStudentInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        // Other IM message types do not touch this list.
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            refreshMessage(false, true, false);
        }
    }

    public void startRefreshMessage() {
        // Only one periodic refresh timer may run at a time
        if (mMessageDisposable != null && !mMessageDisposable.isDisposed()) {
            mMessageDisposable.dispose();
        }
        // The first tick comes five minutes after the start and then every five minutes. Results
        // go to the main thread because refreshMessage reaches the presenter and views.
        mMessageDisposable = Flowable
                .interval(5, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Passes false for the timestamp flag so a tick does not dispose and recreate
                    // the timer it is running in.
                    refreshMessage(false, false, false);
                })
                .subscribe();
    }

    public void refreshMessage(boolean isPullToRefresh, boolean isNeedTimeStampRefresh, boolean isNeedLoading) {
        mPresenter.getCmdMessageListNearest(isPullToRefresh, isNeedLoading);
        if (isNeedTimeStampRefresh)
            startRefreshMessage();
        // Records every refresh, including timer ticks, as the baseline for
        // refreshMessageWithSwitchTab.
        PreferencesHelper.putLong("sp_tab_home_grade_class_last_refresh_millis", System.currentTimeMillis());
    }

    public void refreshMessageWithSwitchTab() {
        if (!isMessageRecyclerInit) return;
        long lastRefreshMillis = PreferencesHelper.getLong("sp_tab_home_grade_class_last_refresh_millis");
        long curMillis = System.currentTimeMillis();
        // Refreshes only when more than 180000 ms have passed; for example, last 1000000 and now
        // 1200000 give 200000, so it refreshes, while now 1100000 gives 100000 and is skipped.
        if (curMillis - lastRefreshMillis > 3 * 60 * 1000) {
            refreshMessage(false, true, false);
        }
    }

    private void showDeleteDialog(CmdMessage cmdMessage) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.notice_delete_cmd_message)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                        })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    // The id selects what the server deletes, while the menu key and data id are
                    // handed back to deleteCmdMessageSuccess to mark the IM message as read.
                    mPresenter.deleteCmdMessage(cmdMessage.getId(),
                            cmdMessage.getBelongMenuKey(),
                            cmdMessage.getDataId());
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    @Override
    public void retry() {
        // Repeats the initial load, including the loading dialog and a timer restart.
        refreshMessage(false, true, true);
    }

    /**
     * Carries no data; receiving it only triggers initStudentInfo.
     */
    public static class BindSuccessEvent {
    }
}
