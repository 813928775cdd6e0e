/*
 * Shows the members of one chat group, named by the "groupId" extra, as a searchable list, and
 * lets the current user chat with, mute, unmute or remove a member through dialogs. Rows are first
 * built from the locally cached EMGroup, and the presenter is then asked for the mute list. After
 * each mute, unmute or removal the presenter reloads the group and the mute list from the server
 * and calls back through IGroupMemberView, which rebuilds the rows. mDataList holds every row and
 * mShowDataList holds the filtered rows the adapter draws, while mMuteList and mAdminList decide
 * what the operation dialog offers.
 */
package com.velrizo.cxedu.student.ui.chat.groupmember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.GroupMemberAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.ui.chat.chathistory.ChatHistoryActivity;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.SearchSortHelper;
import com.velrizo.cxedu.student.widget.dialog.BottomListPickerDialog;
import com.velrizo.cxedu.student.widget.dialog.GroupMemberOperationDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMemberActivity extends BaseLoadingActivity<IGroupMemberView, GroupMemberPresenter> implements IGroupMemberView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private GroupMemberAdapter mAdapter;
    /**
     * Rows the adapter draws; the adapter is handed this same list object, so it is only cleared
     * and refilled, never replaced.
     */
    private List<ChatMemberCheckWrapper> mShowDataList;
    /**
     * Every member row built by refreshData; search results are derived from it, and an empty
     * query restores it in full.
     */
    private List<ChatMemberCheckWrapper> mDataList;
    /**
     * Starts as the locally cached group and is replaced by the server copy in
     * getGroupFromServerSuccess; refreshData tolerates it being null.
     */
    private EMGroup mGroup;
    private String mGroupId;
    private GroupMemberOperationDialog mOperationDialog;
    //固定禁言时长选择器
    private BottomListPickerDialog mForbiddenTimeLongDialog;
    private QMUIDialog mRelieveDialog;
    //仅保存禁言群成员名单
    private final List<String> mMuteList = Collections.synchronizedList(new ArrayList<String>());
    //群管理员名单（包括群主）
    private final List<String> mAdminList = Collections.synchronizedList(new ArrayList<String>());
    //群成员名单（管理员、群主、普通成员）
    private List<String> mExistMembers = Collections.synchronizedList(new ArrayList<String>());
    private SearchSortHelper<ChatMemberCheckWrapper> mSearchSortHelper;

    /**
     * The group id travels as the "groupId" extra that initView reads back.
     */
    public static void startAction(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        // initView finishes the activity when the extra is missing, but onCreate keeps running
        // afterwards, so this second check stops initData from sending requests with an empty
        // group id.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initView() {
        mGroupId = getIntent().getStringExtra("groupId");
        if (TextUtils.isEmpty(mGroupId)) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }
        // Only the locally cached group is read here; the server copy arrives later through
        // getGroupFromServerSuccess.
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);

        initTopBar();
        mShowDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mSearchSortHelper = new SearchSortHelper<>();

        // Pull-to-refresh and load-more are off, so the list changes only when code calls
        // refreshShowData.
        mCommonRefreshLayout.setEnableRefresh(false);
        mCommonRefreshLayout.setEnableLoadMore(false);
        mAdapter = new GroupMemberAdapter(GroupMemberActivity.this, mShowDataList, mGroup);
        // Positions index mShowDataList, so a click made while a search filter is active maps to
        // the filtered row.
        mAdapter.setOnItemClickListener((view, position) ->
                showOperationDialog(mShowDataList.get(position).getEaseUser()));
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(GroupMemberActivity.this));
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(GroupMemberActivity.this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .sizeResId(R.dimen.divider_fine_line_height)
                .colorResId(R.color.colorTransparent).build());
        mCommonRefreshRecycler.setAdapter(mAdapter);

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows all rows again; otherwise SearchSortHelper filters
                // mDataList and hands its result to refreshShowData.
                if (s == null || s.length() == 0) {
                    refreshShowData(mDataList);
                } else {
                    mSearchSortHelper.search(s, mDataList, data -> refreshShowData(data));
                }
            }
        });
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.chat_group_member_list_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> this.finish());
        mTopBar.addRightTextButton(R.string.chat_history,
                ResourceHelper.getColor(this, R.color.colorBlack))
                .setOnClickListener(v -> ChatHistoryActivity.startAction(GroupMemberActivity.this, mGroupId));
    }

    @Override
    public void initData() {
        refreshData();
        // The mute list is fetched apart from the member rows; until it arrives mMuteList is empty
        // and every member counts as not muted.
        mPresenter.getForbiddenListFromServer(mGroupId);
    }

    @Override
    public GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(mLt, Injection.provideHomeSchoolLinkRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    /**
     * Copies the given rows into the adapter's list and redraws; callers may pass mDataList
     * itself, because the two lists are distinct objects.
     */
    public void refreshShowData(List<ChatMemberCheckWrapper> showData) {
        mShowDataList.clear();
        mShowDataList.addAll(showData);
        mAdapter.notifyDataSetChanged();
    }

    public void showOperationDialog(EaseUser easeUser) {
        //不能操作自己
        if (IMManager.getInstance().isCurrentUser(easeUser.getUsername())) {
            return;
        }

        // A new dialog is created on each click and kept in the field so that onDestroy can
        // release the latest one.
        mOperationDialog = GroupMemberOperationDialog.create(getSupportFragmentManager());
        mOperationDialog.setOnOperationClickListener(new GroupMemberOperationDialog.OnOperationClickListener() {
            @Override
            public void onChat() {
                mOperationDialog.dismiss();
                ChatRoomActivity.startAction(GroupMemberActivity.this, 1, easeUser.getUsername());
            }

            @Override
            public void onForbidden() {
                mOperationDialog.dismiss();
                // The mute state stored when the dialog opened picks the path: choose a duration
                // to mute, or confirm unmuting.
                if (!mOperationDialog.isInMute()) {
                    showForbiddenTimeDialog(easeUser);
                } else {
                    showRelieveForbidden(easeUser);
                }
            }

            @Override
            public void onRemove() {
                mOperationDialog.dismiss();
                mPresenter.removeMember(mGroupId, easeUser.getUsername());
            }
        });
        //判断当前用户是否是群主或管理员
        mOperationDialog.setIsAdminOrOwner(IMManager.getInstance().isCurrentOwner(mGroup) ||
                IMManager.getInstance().isCurrentAdmin(mAdminList));
        //判断所选成员是否已被禁言
        mOperationDialog.setInMute(isInMuteList(easeUser.getUsername()));
        // The admin flag rests on mAdminList, which refreshData fills with the admins plus the
        // owner, and the mute flag rests on mMuteList as last fetched.
        mOperationDialog.show();
    }

    public void showForbiddenTimeDialog(EaseUser easeUser) {
        // Every entry of this string array is offered as a mute duration.
        String[] forbiddenTimeLongArray = getResources().getStringArray(R.array.forbidden_time_long);
        mForbiddenTimeLongDialog = BottomListPickerDialog.create(getSupportFragmentManager());
        mForbiddenTimeLongDialog.setOnItemCheckedConfirmListener(checkedItem -> {
            //需要禁言的时长，以秒为单位
            int duration = 0;
            String daySuffix = ResourceHelper.getString(this, R.string.suffix_day);
            String minuteSuffix = ResourceHelper.getString(this, R.string.suffix_minute);
            String hours = ResourceHelper.getString(this, R.string.suffix_hour);
            // Each entry is a number followed by a unit suffix, tested in the order day, hour,
            // minute; the suffix length is cut from the end and the rest is parsed, so an entry of
            // 2 plus the day suffix gives 24 × 60 × 60 × 2 = 172800 seconds. An entry with none of
            // the suffixes leaves duration at 0.
            if (checkedItem.contains(daySuffix)) {
                duration = 24 * 60 * 60 * Integer.parseInt(checkedItem.substring(0,
                        checkedItem.length() - daySuffix.length()));
            } else if (checkedItem.contains(hours)) {
                duration = 60 * 60 * Integer.parseInt(checkedItem.substring(0,
                        checkedItem.length() - hours.length()));
            } else if (checkedItem.contains(minuteSuffix)) {
                duration = 60 * Integer.parseInt(checkedItem.substring(0,
                        checkedItem.length() - minuteSuffix.length()));
            }
            // The chosen label is passed on only for the confirmation message.
            showForbiddenDialog(easeUser, duration, checkedItem);
        });
        mForbiddenTimeLongDialog.setData(new ArrayList<>(Arrays.asList(forbiddenTimeLongArray)));
        mForbiddenTimeLongDialog.show();
    }

    //解除禁言
    public void showRelieveForbidden(EaseUser easeUser) {
        // On confirm the presenter shows loading, and on success it reloads the group and the mute
        // list.
        mRelieveDialog = new QMUIDialog
                .MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_relieve_forbidden,
                        easeUser.getNickname()))
                .addAction(0, R.string.cancel, 2,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, ((dialog, index) -> {
                    mPresenter.relieveForbiddenMember(mGroupId, easeUser.getUsername());
                    dialog.dismiss();
                }))
                .create(R.style.QMUI_Dialog);

        mRelieveDialog.show();
    }

    public void showForbiddenDialog(EaseUser easeUser, final int duration, String checkedItem) {
        // The nickname and the chosen label are joined into a single message argument before
        // formatting.
        mRelieveDialog = new QMUIDialog
                .MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_forbidden_member,
                        easeUser.getNickname() + checkedItem))
                .addAction(0, R.string.cancel, 2,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, ((dialog, index) -> {
                    // duration is in seconds, as computed in showForbiddenTimeDialog.
                    mPresenter.forbiddenMember(mGroupId, easeUser.getUsername(), duration);
                    dialog.dismiss();
                }))
                .create(R.style.QMUI_Dialog);
        mRelieveDialog.show();
    }

    @Override
    public void getForbiddenListFromServerSuccess(List<String> forbiddenList) {
        // The fetched list replaces the old one rather than merging into it; a null result leaves
        // it empty.
        mMuteList.clear();
        if (forbiddenList != null) {
            mMuteList.addAll(forbiddenList);
        }
    }

    @Override
    public void getForbiddenListFromServerFailed() {

    }

    @Override
    public void getGroupFromServerSuccess(EMGroup group) {
        // Adopts the server copy of the group and rebuilds all rows from it.
        mGroup = group;
        refreshData();
    }

    boolean isInMuteList(String username) {
        // Iterating a synchronized list needs a lock on the list itself; a null or empty name
        // never counts as muted.
        synchronized (mMuteList) {
            if (username == null || username.isEmpty()) {
                return false;
            }
            for (String muteMember :
                    mMuteList) {
                if (username.equals(muteMember)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void refreshData() {
        // With no group known, the previous member names are kept and rows are rebuilt from them.
        // Names are gathered as members, then the owner, then the admins, while mAdminList gets
        // the admins plus the owner.
        if (mGroup != null) {
            mExistMembers.clear();
            mExistMembers.addAll(mGroup.getMembers());
            mExistMembers.add(mGroup.getOwner());
            mExistMembers.addAll(mGroup.getAdminList());

            mAdminList.clear();
            mAdminList.addAll(mGroup.getAdminList());
            mAdminList.add(mGroup.getOwner());
        }

        mDataList.clear();
        for (int i = 0; i < mExistMembers.size(); i++) {
            ChatMemberCheckWrapper wrapper = new ChatMemberCheckWrapper();
            // Each row wraps the user info that EaseUserUtils returns for the name at call time,
            // so a rebuild picks up changed user info.
            wrapper.setEaseUser(EaseUserUtils.getUserInfo(mExistMembers.get(i)));
            mDataList.add(wrapper);
        }
        refreshShowData(mDataList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOperationDialog != null) {
            // Each dialog's onDestroy is called so it is released together with the activity.
            mOperationDialog.onDestroy();
        }
        if (mForbiddenTimeLongDialog != null) {
            mForbiddenTimeLongDialog.onDestroy();
        }
    }

    /**
     * Any SimpleInfoEvent delivered on the main thread rebuilds the rows, so user info is read
     * again from EaseUserUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void getSimpleInfoSuccess(SimpleInfoEvent event) {
        refreshData();
    }
}
