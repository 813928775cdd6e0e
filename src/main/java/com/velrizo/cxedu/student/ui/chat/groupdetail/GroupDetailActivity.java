/*
 * Runs the detail screen for one chat group. It reads the group id from the launching intent and
 * looks the group up in the Hyphenate client. It then asks the presenter for a fresh group, the
 * server mute list and the list of groups with push turned off. Presenter callbacks on
 * IGroupDetailView write the results into this activity's fields and redraw. The owner and admins
 * fill one list, and up to two other members fill a second; tapping an entry opens a dialog to
 * chat with, mute, unmute or remove that user. Other dialogs rename the group, clear local history
 * or delete history after a picked time, and EventBus subscribers re-run the group and mute-list
 * loads.
 */
package com.velrizo.cxedu.student.ui.chat.groupdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.ChatMemberAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.chat.forbiddenlist.ForbiddenListActivity;
import com.velrizo.cxedu.student.ui.chat.groupmember.GroupMemberActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.dialog.BottomListPickerDialog;
import com.velrizo.cxedu.student.widget.dialog.CommonDialog;
import com.velrizo.cxedu.student.widget.dialog.GroupMemberOperationDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the MVP pair with GroupDetailPresenter; mPresenter is built by createPresenter and
 * is not declared here, so it is inherited from BaseLoadingActivity.
 */
public class GroupDetailActivity extends BaseLoadingActivity<IGroupDetailView, GroupDetailPresenter>
        implements IGroupDetailView{

    private static final String TAG = "GroupDetailsActivity";

    /**
     * Of these codes, only REQUEST_CODE_ADD_USER is matched in onActivityResult, where an OK
     * result reloads the group.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;

    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private static final int REQUEST_CODE_EDIT_GROUP_DESCRIPTION = 6;
    private static final int REQUEST_CODE_EDIT_GROUP_EXTENSION = 7;
    public static final int RESULT_CODE_SEND_GROUP_NOTIFICATION = 8;

    @BindView(R.id.topBar) MyTopBarLayout mTopBar;
    @BindView(R.id.groupDetailChangeNameLayout) CommonGroupItemLayout mGroupDetailChangeNameLayout;
    @BindView(R.id.groupDetailForbiddenLayout) CommonGroupItemLayout mGroupDetailForbiddenLayout;
    @BindView(R.id.groupDetailNoInterruptLayout) CommonGroupItemLayout mGroupDetailNoInterruptLayout;
    @BindView(R.id.groupDetailClearLayout) CommonGroupItemLayout mGroupDetailClearLayout;
    @BindView(R.id.groupDetailDeleteLayout) CommonGroupItemLayout mGroupDetailDeleteLayout;

    @BindView(R.id.groupDetailHolderRecycler) NestRecyclerView mGroupDetailHolderRecycler;
    @BindView(R.id.groupDetailMemberRecycler) NestRecyclerView mGroupDetailMemberRecycler;
    @BindView(R.id.groupDetailLookMoreTextView) TextView mGroupDetailLookMoreTextView;

    /**
     * Created hidden in initTopBar, and made visible in getGroupSuccess only when the current user
     * is owner or admin.
     */
    private QMUIAlphaImageButton mRightAddButton;

    private ChatMemberAdapter mAdminAdapter;
    private ChatMemberAdapter mMemberAdapter;

    private String mGroupId;
    private EMGroup mGroup;
    private EMPushConfigs emPushConfigs;
    /**
     * True when push for this group is off; refreshPushStatus maps true to switch status 0 and
     * false to 1.
     */
    private boolean mNoPush = false;

    /**
     * Owner id first, then admin ids, rebuilt by refreshAdminData; permission checks and the
     * removal of admins from the member list both read it.
     */
    private final List<String> mAdminList = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> mMemberList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Muted usernames from the last server fetch, replaced wholesale by
     * getForbiddenListFromServerSuccess and read by isInMuteList under its own lock.
     */
    private final List<String> mMuteList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The adapters are given these exact list instances, so the refresh methods clear and refill
     * them in place; assigning a new list would leave the adapters drawing the old one.
     */
    private List<EaseUser> mAdminUserList = Collections.synchronizedList(new ArrayList<>());
    private List<EaseUser> mMemberUserList = Collections.synchronizedList(new ArrayList<>());

    private CustomDatePicker mDatePicker;

    private QMUIDialog mCleanHistoryDialog;
    private QMUIDialog mChangeNameDialog;
    private QMUIDialog mConfirmDeleteSpecialDialog;
    private CommonDialog mDeleteSpecialDialog;
    private TextView mDeleteSpecialTimeTextView;

    private QMUIDialog mRelieveDialog;
    private GroupMemberOperationDialog mOperationDialog;
    private BottomListPickerDialog mForbiddenTimeLongDialog;


    /**
     * The "groupId" extra key must match the one initView reads back.
     */
    public static void startAction(Activity activity, String groupId){
        Intent startChatRoomIntent = new Intent(activity, GroupDetailActivity.class);
        startChatRoomIntent.putExtra("groupId", groupId);
        activity.startActivity(startChatRoomIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initView and initData so that the requests started in
        // initData can report back to this view.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        mGroupId = getIntent().getStringExtra("groupId");
        // Uses the group the client already holds locally; getGroupSuccess later replaces it with
        // the presenter's result.
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);
        if (mGroup == null) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        initTopBar();

        mAdminAdapter = new ChatMemberAdapter(this, mAdminUserList, mGroup);
        // The position indexes the same list the adapter renders, so the tapped row and the user
        // passed to the dialog always match.
        mAdminAdapter.setOnItemClickListener((view, position) ->
                showOperationDialog(mAdminUserList.get(position)));
        mMemberAdapter = new ChatMemberAdapter(this, mMemberUserList, mGroup);
        mMemberAdapter.setOnItemClickListener((view, position) ->
                showOperationDialog(mMemberUserList.get(position)));

        mGroupDetailHolderRecycler.setLayoutManager(new LinearLayoutManager(this));
        mGroupDetailHolderRecycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.side_bar_width)
                .colorResId(R.color.common_line)
                .build());
        mGroupDetailHolderRecycler.setAdapter(mAdminAdapter);

        mGroupDetailMemberRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Same divider style as the admin list, plus a divider under the last member row.
        mGroupDetailMemberRecycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.side_bar_width)
                .colorResId(R.color.common_line)
                .showLastDivider()
                .build());
        mGroupDetailMemberRecycler.setAdapter(mMemberAdapter);

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //noinspection ConstantConditions
        mTopBar.setTitle(getResources().getString(R.string.chat_group_detail_title, mGroup.getMemberCount()));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mRightAddButton = mTopBar.addRightImageButton(R.drawable.icon_add);
        mRightAddButton.setOnClickListener(v -> {

        });
        // Stays hidden until getGroupSuccess confirms owner or admin rights.
        mRightAddButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Three independent requests: the group reload ends in getGroupSuccess, the mute list in
        // getForbiddenListFromServerSuccess, and the push query in getMessageNoPush or its failure
        // callback.
        mPresenter.updateGroup(mGroupId);
        mPresenter.getForbiddenListFromServer(mGroupId);
        mPresenter.getMessageHasPush();
    }

    @Override
    public GroupDetailPresenter createPresenter() {
        // Passes the repository from Injection, built with the application context rather than the
        // activity.
        return new GroupDetailPresenter(mLt, Injection.provideHomeSchoolLinkRepository(getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Nullable
    @Override
    protected PageLoadView getGeneralLoadView() {
        // Returning null means this screen has no page load view of its own.
        return null;
    }


    @OnClick({R.id.groupDetailChangeNameLayout, R.id.groupDetailForbiddenLayout,
            R.id.groupDetailNoInterruptLayout, R.id.groupDetailClearLayout,
            R.id.groupDetailDeleteLayout, R.id.groupDetailLookMoreTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.groupDetailChangeNameLayout:
                // Renaming opens only when IMManager allows it for this group and the current
                // admin list; otherwise the tap does nothing.
                if (IMManager.getInstance().isCanChangeName(mGroup, mAdminList)) {
                    showChangeGroupNameDialog();
                }
                break;
            case R.id.groupDetailForbiddenLayout:
                ForbiddenListActivity.startAction(this, mGroupId);
                break;
            case R.id.groupDetailNoInterruptLayout:
                List<String> list = new ArrayList<>();
                list.add(mGroupId);
                // Requests the opposite of the current state; mNoPush flips only in
                // setMessageNoPushSuccess, so a failed request leaves the switch as it was.
                mPresenter.setMessageHasPush(list, !mNoPush);
                break;
            case R.id.groupDetailClearLayout:
                showCleanCacheDialog();
                break;
            case R.id.groupDetailDeleteLayout:
                showDeleteSpecialDialog();
                break;
            case R.id.groupDetailLookMoreTextView:
                GroupMemberActivity.startAction(this, mGroupId);
                break;
                default:break;
        }
    }

    /**
     * Redraws the title count, the shown group name and the push switch from mGroup and mNoPush.
     */
    public void refreshGroupData() {
        //noinspection ConstantConditions
        mTopBar.setTitle(getResources().getString(R.string.chat_group_detail_title, mGroup.getMemberCount()));
        //noinspection ConstantConditions
        mGroupDetailChangeNameLayout.setDetailText(mGroup.getGroupName());
        refreshPushStatus();
    }

    public void refreshPushStatus() {
        mGroupDetailNoInterruptLayout.setSwitchStatus(mNoPush ? 0 : 1);
    }

    @Override
    public void getMessageNoPush(List<String> list) {
        // A null or empty list means no group is muted, so push counts as on; otherwise mNoPush
        // becomes true only if this group's id is listed, and is otherwise left unchanged.
        if (list == null || list.size() == 0) {
            mNoPush = false;
        } else {
            if (list.contains(mGroupId)) {
                mNoPush = true;
            }
        }
        refreshPushStatus();
    }

    @Override
    public void getMessageNoPushFailed() {
        // When the server query fails, falls back to the ring setting stored locally for this user
        // and group, which setMessageNoPushSuccess keeps in step.
        mNoPush = !EaseSharedUtils.isEnableMsgRing(this, App.getCurrentUser().getUserId(), mGroupId);
        refreshPushStatus();
    }

    @Override
    public void setMessageNoPushSuccess() {
        // Example: mNoPush is false, the click asks for true, and on success mNoPush becomes true,
        // the stored ring flag becomes false and the switch shows 0.
        mNoPush = !mNoPush;
        EaseSharedUtils.setEnableMsgRing(this, App.getCurrentUser().getUserId(), mGroupId, !mNoPush);
        refreshPushStatus();
    }

    @Override
    public void setMessageNoPushFailed() {
        showToast(R.string.notice_set_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        if(requestCode == REQUEST_CODE_ADD_USER){
            mPresenter.updateGroup(mGroupId);
        }
    }

    @Override
    public void getGroupSuccess(EMGroup group) {
        // A null result keeps the group and lists already shown.
        if (group == null) {
            return;
        }
        this.mGroup = group;
        // Order matters: refreshAdminData must fill mAdminList before refreshMemberData removes
        // those ids and before the permission check below reads it.
        refreshGroupData();
        refreshAdminData();
        refreshMemberData();

        // Owner or admin reveals the mute list, rename and history deletion rows and the add
        // button; nothing here hides them again.
        if (IMManager.getInstance().isCurrentOwner(mGroup)
                || IMManager.getInstance().isCurrentAdmin(mAdminList)) {
            mGroupDetailForbiddenLayout.setVisibility(View.VISIBLE);
            mGroupDetailChangeNameLayout.setVisibility(View.VISIBLE);
            mGroupDetailDeleteLayout.setVisibility(View.VISIBLE);
            mRightAddButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGroupDataFailed() {

    }

    @Override
    public void changeGroupNameSuccess(String groupName) {
        // Only the shown name text is updated; mGroup itself is replaced on the next group reload.
        mGroupDetailChangeNameLayout.setDetailText(groupName);
    }

    @Override
    public void deleteSpecialHistorySuccess() {
        // Shows a toast only; the loaded lists and local conversation are not redrawn here.
        showToast(R.string.notice_delete_success);
    }

    @Override
    public void getForbiddenListFromServerSuccess(List<String> stringList) {
        // Cleared first so a null result leaves the mute list empty rather than stale.
        mMuteList.clear();
        if (stringList != null) {
            mMuteList.addAll(stringList);
        }
    }

    @Override
    public void getForbiddenListFromServerFailed() {
        
    }

    /**
     * Example: owner "a" and admins ["b"] give mAdminList ["a", "b"], and each id is turned into
     * an EaseUser through EaseUserUtils.getUserInfo for the admin adapter.
     */
    public void refreshAdminData() {
        mAdminList.clear();
        mAdminList.add(mGroup.getOwner());
        mAdminList.addAll(mGroup.getAdminList());
        mAdminUserList.clear();
        for (int i = 0; i < mAdminList.size(); i++) {
            mAdminUserList.add(EaseUserUtils.getUserInfo(mAdminList.get(i)));
        }
        mAdminAdapter.notifyDataSetChanged();
    }

    /**
     * Example: members [a, b, c, d, e] with owner a and admins [b] leave [c, d, e]; the size 3 is
     * above 2, so "look more" shows and only c and d are rendered.
     */
    public void refreshMemberData() {
        mMemberList.clear();
        mMemberList.addAll(mGroup.getMembers());
        mMemberList.remove(mGroup.getOwner());
        mMemberList.removeAll(mAdminList);
        mMemberUserList.clear();
        // The threshold of 2 matches the loop cap below, so "look more" appears exactly when some
        // members are left out of the preview.
        if (mMemberList.size() > 2) {
            mGroupDetailLookMoreTextView.setVisibility(View.VISIBLE);
        } else {
            mGroupDetailLookMoreTextView.setVisibility(View.GONE);
        }
        for (int i = 0; i < mMemberList.size() && i < 2; i++) {
            mMemberUserList.add(EaseUserUtils.getUserInfo(mMemberList.get(i)));
        }
        mMemberAdapter.notifyDataSetChanged();
    }

    public void showChangeGroupNameDialog() {
        // Built once on first use and reused on later taps; the confirm action reads the text from
        // the builder's edit text.
        if (mChangeNameDialog == null) {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
            builder.setTitle(R.string.chat_group_change_group_name)
                    .setPlaceholder(R.string.chat_group_change_group_name_hint)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setDefaultText("")
                    .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        CharSequence text = builder.getEditText().getText();
                        // An empty name shows the hint as a toast and keeps the dialog open; a
                        // non-empty one is sent to the presenter and the dialog closes.
                        if (!TextUtils.isEmpty(text)) {
                            mPresenter.changeGroupName(mGroupId, text.toString());
                            dialog.dismiss();
                        } else {
                            showToast(R.string.chat_group_change_group_name_hint);
                        }
                    });
            mChangeNameDialog = builder.create();
        }
        if (!mChangeNameDialog.isShowing()) mChangeNameDialog.show();
    }

    public void showCleanCacheDialog() {
        if (mCleanHistoryDialog == null) {
            // Built once and reused; the confirm action clears only the messages in the local
            // group conversation.
            mCleanHistoryDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.notice_clear_group_history)
                    .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        dialog.dismiss();
                        EMConversation conversation = EMClient.getInstance().chatManager()
                                .getConversation(mGroupId, EMConversation.EMConversationType.GroupChat);
                        // With no local conversation there is nothing to clear, yet the success
                        // toast is still shown.
                        if (conversation != null) {
                            conversation.clearAllMessages();
                        }
                        showToast(R.string.notice_clear_group_history_success);
                    })
                    .create(R.style.QMUI_Dialog);
        }
        if (!mCleanHistoryDialog.isShowing()) mCleanHistoryDialog.show();
    }

    @SuppressLint("SimpleDateFormat")
    public void showDeleteSpecialDialog() {
        // The dialog, its views and listeners are set up once and reused;
        // mDeleteSpecialTimeTextView keeps the last picked time between openings.
        if (mDeleteSpecialDialog == null) {
            mDeleteSpecialDialog = new CommonDialog(this);
            mDeleteSpecialDialog.setContentView(R.layout.dialog_delete_special_chat_history);
            mDeleteSpecialTimeTextView = mDeleteSpecialDialog.findViewById(R.id.specialChatHistoryTimeTextView);
            QMUIAlphaImageButton closeButton = mDeleteSpecialDialog.findViewById(R.id.specialChatHistoryCloseImage);
            closeButton.setOnClickListener(v -> mDeleteSpecialDialog.dismiss());
            mDeleteSpecialTimeTextView.setOnClickListener(v -> {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mGroupId);
                // no local conversation means no history to pick a start time from
                List<EMMessage> messageList = conversation == null
                        ? Collections.<EMMessage>emptyList() : conversation.getAllMessages();
                if (!messageList.isEmpty()) {
                    // The first message in the conversation's loaded list sets the picker's
                    // earliest time, and the current time sets the latest.
                    showDatePicker(messageList.get(0).getMsgTime(), System.currentTimeMillis());
                } else {
                    showToast(R.string.notice_no_chat_history);
                }
            });
            QMUIAlphaButton confirmButton = mDeleteSpecialDialog.findViewById(R.id.specialChatConfirmButton);
            confirmButton.setOnClickListener(v -> {
                CharSequence time = mDeleteSpecialTimeTextView.getText();
                // Text equal to the hint string counts as no time picked, as does empty text.
                if (!TextUtils.isEmpty(time)
                        && !ResourceHelper.getString(this, R.string.notice_delete_special_chat_history_start_time_hint)
                        .equals(time.toString())) {
                    // The picked text is parsed at minute precision and rewritten with seconds,
                    // which come out as zero because the parsed text carries no seconds.
                    Date date = TimeUtils.string2Date(time.toString(), new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE));
                    String dateString =  TimeUtils.date2String(date, new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS));
                    showConfirmDeleteSpecialDialog(dateString);
                } else {
                    showToast(R.string.notice_delete_special_chat_history_start_time_hint);
                }
                // Runs in both branches, so the dialog also closes after the missing-time toast.
                mDeleteSpecialDialog.dismiss();
            });
        }
        if (!mDeleteSpecialDialog.isShowing()) mDeleteSpecialDialog.show();
    }

    public void showConfirmDeleteSpecialDialog(String dateString) {
        // Built anew for each call so that the confirm action captures this call's dateString.
        mConfirmDeleteSpecialDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.notice_delete_group_time_message_title)
                .setMessage(R.string.notice_delete_group_time_message_hint)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.deleteSpecialHistory(mGroupId, dateString);
                })
                .create(R.style.QMUI_Dialog);
        mConfirmDeleteSpecialDialog.show();
    }

    public void showDatePicker(long startMillis, long endMillis) {
        // The callback writes the chosen time in the minute-precision format that the confirm
        // button later parses, so the two formats must agree.
        mDatePicker = new CustomDatePicker(this, timestamp ->
                mDeleteSpecialTimeTextView.setText(TimeUtils.millis2String(timestamp,
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())))
                , startMillis, endMillis);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        // Opens scrolled to the earliest allowed time.
        mDatePicker.show(startMillis);
    }

    public void showOperationDialog(EaseUser easeUser) {
        // Taps on the current user's own entry open nothing.
        if (IMManager.getInstance().isCurrentUser(easeUser.getUsername())) {
            return;
        }
        // A new dialog per tap; the listener below captures this easeUser.
        mOperationDialog = GroupMemberOperationDialog.create(getSupportFragmentManager());
        mOperationDialog.setOnOperationClickListener(new GroupMemberOperationDialog.OnOperationClickListener() {
            @Override
            public void onChat() {
                mOperationDialog.dismiss();
                // 1: single chat
                ChatRoomActivity.startAction(
                        GroupDetailActivity.this, 1, easeUser.getUsername());
            }

            @Override
            public void onForbidden() {
                mOperationDialog.dismiss();
                // The dialog's in-mute flag is set below from mMuteList, so it is only as fresh as
                // the last server fetch of the mute list.
                if (!mOperationDialog.isInMute()) {
                    showForbiddenTimeDialog(easeUser);
                } else {
                    showRelieveForbiddenList(easeUser);
                }
            }

            @Override
            public void onRemove() {
                mOperationDialog.dismiss();
                mPresenter.removeMember(mGroupId, easeUser.getUsername());
            }
        });
        // The dialog gets the owner-or-admin flag from the same check used in getGroupSuccess.
        mOperationDialog.setIsAdminOrOwner(IMManager.getInstance().isCurrentOwner(mGroup) ||
                IMManager.getInstance().isCurrentAdmin(mAdminList));
        mOperationDialog.setInMute(isInMuteList(easeUser.getUsername()));
        mOperationDialog.show();
    }

    public void showForbiddenTimeDialog(EaseUser easeUser) {
        // Each option's text is parsed in the confirm listener below, so array entries need a
        // number followed by a day, hour or minute suffix.
        String[] forbiddenTimeArray = getResources().getStringArray(R.array.forbidden_time_long);
        mForbiddenTimeLongDialog = BottomListPickerDialog.create(getSupportFragmentManager());
        mForbiddenTimeLongDialog.setOnItemCheckedConfirmListener(selectedItem -> {
            int forbiddenTime;
            String day = ResourceHelper.getString(this, R.string.suffix_day);
            String minute = ResourceHelper.getString(this, R.string.suffix_minute);
            String hour = ResourceHelper.getString(this, R.string.suffix_hour);
            // The suffix is assumed to sit at the end, and the number is everything before it;
            // example: "3" plus the day suffix gives 24*60*60*3 = 259200 seconds. Day is tested
            // before hour and minute, an entry with no known suffix gives 0, and a non-numeric
            // prefix makes Integer.parseInt throw.
            if (selectedItem.contains(day)) {
                //noinspection ConstantConditions
                forbiddenTime = 24 * 60 * 60 * Integer.parseInt(
                        selectedItem.substring(0, selectedItem.length() - day.length()));
            } else if (selectedItem.contains(hour)) {
                //noinspection ConstantConditions
                forbiddenTime = 60 * 60 * Integer.parseInt(
                        selectedItem.substring(0, selectedItem.length() - hour.length()));
            } else if (selectedItem.contains(minute)) {
                //noinspection ConstantConditions
                forbiddenTime = 60 * Integer.parseInt(
                        selectedItem.substring(0, selectedItem.length() - minute.length()));
            } else {
                forbiddenTime = 0;
            }
            showForbiddenDialog(easeUser, forbiddenTime, selectedItem);
        });
        // The dialog gets its own ArrayList copy of the string array's entries.
        mForbiddenTimeLongDialog.setData(new ArrayList<>(Arrays.asList(forbiddenTimeArray)));
        mForbiddenTimeLongDialog.show();
    }

    public void showRelieveForbiddenList(EaseUser easeUser) {
        // Confirming asks the presenter to unmute this user; the message names them by nickname.
        mRelieveDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_relieve_forbidden, easeUser.getNickname()))
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    mPresenter.relieveForbiddenMember(mGroupId, easeUser.getUsername());
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog);
        mRelieveDialog.show();
    }

    public void showForbiddenDialog(EaseUser easeUser, int forbiddenTime, String selectedItem) {
        // Stored in the same field as the unmute dialog; the nickname and the chosen duration text
        // are joined into one format argument of the message.
        mRelieveDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_forbidden_member, easeUser.getNickname() + selectedItem))
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    // forbiddenTime is in seconds, as computed in showForbiddenTimeDialog.
                    mPresenter.forbiddenMember(mGroupId, easeUser.getUsername(), forbiddenTime);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog);
        mRelieveDialog.show();
    }

    /**
     * A null or empty username is never muted; the lock is needed because iterating a
     * synchronizedList is not guarded by the list itself.
     */
    boolean isInMuteList(final String username){
        synchronized (mMuteList) {
            if (username == null || username.isEmpty()) {
                return false;
            }
            for (String user : mMuteList) {
                if (username.equals(user)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker and the two dialog objects that expose onDestroy, if they were ever
        // created.
        if (mDatePicker != null) mDatePicker.onDestroy();
        if (mOperationDialog != null) mOperationDialog.onDestroy();
        if (mForbiddenTimeLongDialog != null) mForbiddenTimeLongDialog.onDestroy();
    }

    /**
     * Rebuilds both lists from the current mGroup, so each id is looked up again through
     * EaseUserUtils.getUserInfo without refetching the group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void getSimpleInfoSuccess(SimpleInfoEvent event) {
        refreshAdminData();
        refreshMemberData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMuteList(UpdateMuteListEvent event) {
        // The fresh list arrives through getForbiddenListFromServerSuccess, replacing mMuteList.
        mPresenter.getForbiddenListFromServer(mGroupId);
    }

    /**
     * Marker event with no fields; posting one makes this screen refetch the mute list.
     */
    public static class UpdateMuteListEvent {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMemberList(UpdateMemberEvent event) {
        // The reloaded group flows through getGroupSuccess, which redraws the title, both lists
        // and the permission rows.
        mPresenter.updateGroup(mGroupId);
    }

    /**
     * Marker event with no fields; posting one makes this screen reload the group and its members.
     */
    public static class UpdateMemberEvent { }
}
