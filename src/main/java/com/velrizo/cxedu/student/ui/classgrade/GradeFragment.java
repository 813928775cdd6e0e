/*
 * Shows the signed-in user's students as a horizontally swiping card list with a page indicator,
 * and a two-row notice list whose rows open a feature screen. initView builds both lists and their
 * adapters, and initData then fills them, so initData needs initView to have run first. Selecting
 * a card makes that student the app's current one, and a BindSuccessEvent received over EventBus
 * reloads the cards. The fragment registers on EventBus in onCreate, unregisters in onDestroy, and
 * posts a status bar event each time it becomes visible.
 */
package com.velrizo.cxedu.student.ui.classgrade;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.GradeInfoListAdapter;
import com.velrizo.cxedu.student.adapter.GradeNoticeListAdapter;
import com.velrizo.cxedu.student.base.BaseFragment;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.classmail.ClassMailActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.widget.IndicatorLayout;
import com.velrizo.cxedu.student.widget.recycler.layoutmanager.GalleryLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class GradeFragment extends BaseFragment<IGradeView, GradePresenter> {

	@BindView(R.id.gradeNameTextView)
	TextView mGradeNameTextView;
	@BindView(R.id.gradeInfoRecycler)
	RecyclerView mGradeInfoRecycler;
	@BindView(R.id.gradeInfoIndicator)
	IndicatorLayout mGradeInfoIndicator;
	@BindView(R.id.gradeNoticeRecycler)
	RecyclerView mGradeNoticeRecycler;
	private GradeInfoListAdapter mInfoListAdapter;
	private GradeNoticeListAdapter mNoticeListAdapter;
	/**
	 * Holds the notice rows; it stays null until initNoticeList runs, and updateMessageStatus
	 * checks for that before refilling it.
	 */
	private List<CmdLocalInfo> mExtLocalInfoList;

	public static GradeFragment newInstance() {
		GradeFragment gradeFragment = new GradeFragment();
		return gradeFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The show path and the resume path both post the same event, so the status bar is set
		// whichever way the fragment becomes visible; nothing is posted while it is hidden.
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
		initNoticeList();
	}

	@Override
	public void initData() {
		initStudentInfo();
		updateMessageStatus();
	}

	/**
	 * Carries no data; posting it only makes a registered GradeFragment reload its student cards
	 * through updateSutentInfo.
	 */
	public static class BindSuccessEvent {

	}

	/**
	 * Loads the user's students into the card list, resizes the indicator to match, and scrolls to
	 * the card of the current student.
	 */
	public void initStudentInfo() {
		List<Student> studentList = App.getCurrentUser().getStudents();
		// With no students the adapter and indicator keep whatever they already showed.
		if (studentList == null || studentList.size() == 0) {
			return;
		}
		Student currentStudent = App.getCurrentStudent();
		// Stays 0 when no list entry equals the current student, so the first card is shown; with
		// three students where the second equals the current one, index becomes 1.
		int index = 0;
		for (int i = 0; i < studentList.size(); i++) {
			Student student = studentList.get(i);
			if (student.equals(currentStudent)) {
				index = i;
				break;
			}
		}
		mInfoListAdapter.setData(studentList);
		mGradeInfoIndicator.setItemSize(studentList.size());
		mGradeInfoRecycler.smoothScrollToPosition(index);
	}

	@Override
	public int getGeneralLayoutId() {
		return R.layout.fragment_grade;
	}

	@Override
	public GradePresenter createPresenter() {
		return new GradePresenter(mLt);
	}

	@OnClick(R.id.gradeAddImageButton)
	public void onViewClicked() {
		// The add button opens the bind screen for the same login name, and a successful bind
		// comes back as a BindSuccessEvent.
		LoginBindActivity.startAction(getActivity(), App.getCurrentUser().getLoginName(), false);
	}

	public void initInfoList() {
		mInfoListAdapter = new GradeInfoListAdapter(mContext);
		mInfoListAdapter.setOnItemClickListener((view, i) -> {
		});
		// Card actions: a call first asks for confirmation, a message opens the class mail screen,
		// and a chat opens a chat room with the given teacher id.
		mInfoListAdapter.setOnOperatorListener(new GradeInfoListAdapter.OnOperatorListener() {
			@Override
			public void onCall(String phoneNumber) {
				showConfirmCallDialog(phoneNumber);
			}

			@Override
			public void onSendMessage(String receiverId) {
				ClassMailActivity.startAction((Activity) mContext);
			}

			@Override
			public void chatWithTeacher(String teacherId) {
				ChatRoomActivity.startAction(getActivity(), 1, teacherId);
			}
		});
		GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
		galleryLayoutManager.setCallbackInFling(true);
		// Keeps the indicator and the app's current student in step with the card the gallery
		// settles on.
		galleryLayoutManager.setOnItemSelectedListener((recyclerView, view, position) -> {
			mGradeInfoIndicator.setPosition(position);
			App.refreshCurrentStudent(mInfoListAdapter.getItemData(position));
		});
		galleryLayoutManager.attach(mGradeInfoRecycler);
		mGradeInfoRecycler.setAdapter(mInfoListAdapter);
		// The adapter has no data yet at this point, so initStudentInfo sets the indicator size
		// again once the students are loaded.
		mGradeInfoIndicator.setItemSize(mInfoListAdapter.getItemCount());
		mGradeInfoIndicator.setSelectedDrawable(mContext.getResources().getDrawable(R.drawable.shape_grade_indicator_selected));
		mGradeInfoIndicator.setUnSelectedDrawable(mContext.getResources().getDrawable(R.drawable.shape_grade_indicator_unselected));
	}

	public void showConfirmCallDialog(String phoneNumber) {
		// A null number shows no dialog at all.
		if (phoneNumber == null) return;
		QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
		QMUIDialog qmuiDialog = builder.setMessage(getString(R.string.notice_confirm_call, phoneNumber))
				.addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
						(dialog, index) -> dialog.dismiss())
				.addAction(R.string.confirm, (dialog, index) -> {
					dialog.dismiss();
					DeviceUtil.call(mContext, phoneNumber);
				})
				.create(R.style.QMUI_Dialog);
		qmuiDialog.show();
	}

	public void initNoticeList() {
		mExtLocalInfoList = new ArrayList<>();
		mNoticeListAdapter = new GradeNoticeListAdapter(mContext,mExtLocalInfoList);
		mNoticeListAdapter.setOnItemClickListener((view, position) -> {
			CmdLocalInfo cmdLocalInfo =mExtLocalInfoList.get(position);

			// A row without its own menu key falls back to the key mapped from its message action,
			// and a row with neither does nothing on click.
			String menKey = cmdLocalInfo.getMenuKey();
			if (TextUtils.isEmpty(cmdLocalInfo.getMenuKey())){
				menKey = FunctionManager.getMenuKeyByAction(cmdLocalInfo.getMsgAction());
			}
			if (TextUtils.isEmpty(menKey)){
				return;
			}
			FunctionManager.switchBreakNewsActivity(menKey, (Activity) mContext);
		});

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		mGradeNoticeRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
				.margin(getResources().getDimensionPixelSize(R.dimen.margin_left_home_notice_divider), 0)
				.size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
				.showLastDivider()
				.build());
		mGradeNoticeRecycler.setLayoutManager(linearLayoutManager);
		mGradeNoticeRecycler.setAdapter(mNoticeListAdapter);
	}
	public void updateMessageStatus(){

		// Guards against a call before initNoticeList has created the list.
		if (mExtLocalInfoList == null) return;
		// Clears and refills the same list object given to the adapter, instead of replacing the
		// field, so the rows never pile up across calls.
		mExtLocalInfoList.clear();
		CmdLocalInfo cmdLocalInfo1 =CatchManager.getCmdMessageExtLocalInfo(mContext,"std_mk911");
		// A key with nothing cached still gets a row, shown with zero unread.
		if (cmdLocalInfo1 ==null){
			cmdLocalInfo1 =new CmdLocalInfo();
			cmdLocalInfo1.setUnReadCount(0);
		}
		// The key is set even on a cached entry so that the click handler in initNoticeList always
		// finds a menu key for these rows.
		cmdLocalInfo1.setMenuKey("std_mk911");
		mExtLocalInfoList.add(cmdLocalInfo1);

		CmdLocalInfo cmdLocalInfo2 =CatchManager.getCmdMessageExtLocalInfo(mContext,"std_mk912");
		if (cmdLocalInfo2 ==null){
			cmdLocalInfo2 =new CmdLocalInfo();
			cmdLocalInfo2.setUnReadCount(0);
		}
		cmdLocalInfo2.setMenuKey("std_mk912");
		mExtLocalInfoList.add(cmdLocalInfo2);

		mNoticeListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate so the bus holds no reference to the fragment
		// after it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread because initStudentInfo updates views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateSutentInfo(BindSuccessEvent bindSuccessEvent) {
		initStudentInfo();
	}
}
