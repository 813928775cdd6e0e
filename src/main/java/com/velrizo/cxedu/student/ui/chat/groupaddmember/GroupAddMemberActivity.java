/*
 * Shows a searchable, letter-indexed list of people who can be added to a chat group, and marks
 * the ones already in it. initData reads the group id and add type from the intent and gathers the
 * current members from the Hyphenate group manager. It then asks the presenter for parents,
 * teachers or the mail list, and the answer comes back through getMailInfoSuccess. mDataList keeps
 * the full loaded list and mShowDataList holds what is on screen. refreshDataList refills
 * mShowDataList and hands it to the adapter, the index bar and the decoration. Typing in the
 * search box filters mDataList, and clearing the box brings the full list back.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.GroupAddMemberAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.enity.ChatMemberCheckWrapper;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.chat.groupdetail.GroupDetailActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.SearchSortHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.IndexBar;
import com.velrizo.cxedu.student.widget.mail.suspension.SuspensionDecoration;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAddMemberActivity
        extends BaseLoadingActivity<IGroupAddMemberView, GroupAddMemberPresenter>
        implements IBaseView, IGroupAddMemberView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    /**
     * Intent extra key for the add type. initData reads it back with -1 as the default, so a
     * caller that leaves it out gets the else branch.
     */
    public static final String CHAT_GROUP_ADD_NEW_MEMBER_TYPE = "chat_group_add_new_member_type";

    @BindView(R.id.groupAddMemberEdit)
    EditText mGroupAddMemberEdit;
    private GroupAddMemberAdapter mAdapter;
    @BindView(R.id.sideBarRecycler)
    RecyclerView mSideBarRecycler;
    @BindView(R.id.sideBarView)
    IndexBar mSideBarView;
    @BindView(R.id.sideBarHintTextView)
    TextView mSideBarHintTextView;
    /**
     * Holds the full list from the last successful load. It is never replaced by search results,
     * so each new query searches the complete set.
     */
    private List<ChatMemberCheckWrapper> mDataList;
    /**
     * Holds the rows on screen. refreshDataList clears and refills this same instance instead of
     * assigning a new list, because the adapter and decoration were built with it.
     */
    private List<ChatMemberCheckWrapper> mShowDataList;
    private LinearLayoutManager mLinearLayoutManager;
    private SuspensionDecoration mDecoration;
    private SearchSortHelper<ChatMemberCheckWrapper> mSearchSortHelper;

    /**
     * Null when the screen is started without a group id, which initData treats as creating a new
     * group.
     */
    private String mGroupId;

    /**
     * -1 表示没有指定
     * 0 表示家长
     * 1 表示老师
     */
    private int mAddType = -1;

    /**
     * 没有传入 groupId 时为新建群
     */
    private boolean isCreatingNewGroup;
    /**
     * User ids counted as already in the group. A loaded entry whose userId equals any of these is
     * flagged as added. It is never null once initData has run.
     */
    private List<String> mExistMembers;

    /**
     * groupId may be null, which means a new group. The caller learns that members were added by
     * getting RESULT_OK for requestCode.
     */
    public static void startActionForResult(Activity activity,
                                            String chatGroupId,
                                            int addType,
                                            int requestCode) {
        Intent intent = new Intent(activity, GroupAddMemberActivity.class);
        intent.putExtra("groupId", chatGroupId);
        intent.putExtra(CHAT_GROUP_ADD_NEW_MEMBER_TYPE, addType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData, because initData makes requests that call
        // back into this view.
        mPresenter.onAttach(this);

        // initView runs first because it creates the lists, adapter and helper that the load
        // callbacks and the search listener fill.
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_group_add_member;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void initView() {
        initTopBar();
        mShowDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mSearchSortHelper = new SearchSortHelper<>();
        // The adapter gets the shown list, not the full one, so search results are what it
        // displays.
        mAdapter = new GroupAddMemberAdapter(this, mShowDataList);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mSideBarRecycler.setLayoutManager(mLinearLayoutManager);

        // The decoration gets the same shown list as the adapter, and refreshDataList passes it
        // again after every change so the two stay in step.
        mDecoration = new SuspensionDecoration(this, mShowDataList);
        mSideBarRecycler.addItemDecoration(mDecoration);
        // The right margin is the side bar's width, so each divider stops before the index bar.
        mSideBarRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.side_bar_width)
                .colorResId(R.color.common_line)
                .build());

        mSideBarRecycler.setAdapter(mAdapter);
        mSideBarRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Pressing the index bar shows its text in the hint view and moves the list through the
        // shared layout manager.
        mSideBarView.setmPressedShowTextView(mSideBarHintTextView)
                .setNeedRealIndex(true)
                .setmLayoutManager(mLinearLayoutManager);

        mGroupAddMemberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty query skips searching and shows the whole mDataList again.
                if (s == null || s.length() == 0) {
                    refreshDataList(mDataList);
                    return;
                }
                // Results only pass through refreshDataList into the shown list, so mDataList
                // stays the source for the next query.
                mSearchSortHelper.search(s, mDataList, resultList -> refreshDataList(resultList));
            }
        });
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.chat_group_add_member_title);
        // Back only finishes and sets no result, so the calling screen gets Android's default
        // RESULT_CANCELED and stays open.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        mGroupId = getIntent().getStringExtra("groupId");
        // -1 when the extra is absent: neither parent (0) nor teacher (1).
        mAddType = getIntent().getIntExtra(CHAT_GROUP_ADD_NEW_MEMBER_TYPE, -1);

        // With no group id nobody counts as an existing member. The null check below swaps in an
        // empty list, so no entry is flagged.
        if (mGroupId == null) {
            isCreatingNewGroup = true;
        } else {
            // For an existing group, the owner and the admins are added to the member list so they
            // are flagged as already added too.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(mGroupId);
            mExistMembers = group.getMembers();
            mExistMembers.add(group.getOwner());
            mExistMembers.addAll(group.getAdminList());
        }

        // Ensures getMailInfoSuccess can loop over mExistMembers without a null check.
        if (mExistMembers == null) {
            mExistMembers = new ArrayList<>();
        }

        // The results arrive in getMailInfoSuccess or getMailInfoFailed. Without an add type the
        // teacher mail list is loaded.
        if (mAddType == 0) {
            mPresenter.getAllRegisteredParentList();
        } else if (mAddType == 1) {
            mPresenter.getAllRegisteredTeacherList();
        } else {
            mPresenter.getMailInfoList();
        }
    }

    @Override
    public GroupAddMemberPresenter createPresenter() {
        // The base activity's lifecycle transformer goes to the presenter, which passes it to
        // every repository call.
        return new GroupAddMemberPresenter(mLt, Injection.provideHomeSchoolLinkRepository(getApplicationContext()));
    }

    @Override
    public void getContactListSuccess(List<ChatMemberCheckWrapper> contactList) {
        // Replaces the full list rather than adding to it, then shows it all, dropping any current
        // search filter.
        mDataList.clear();
        mDataList.addAll(contactList);
        refreshDataList(mDataList);
    }

    @Override
    public void getMailInfoSuccess(List<MailInfo> mailInfoList) {
        // A null or empty result returns early. The previous list stays on screen and no error is
        // shown.
        if (mailInfoList == null || mailInfoList.size() == 0) {
            return;
        }
        mDataList.clear();
        for (int i = 0; i < mailInfoList.size(); i++) {
            ChatMemberCheckWrapper wrapper = new ChatMemberCheckWrapper();
            MailInfo mailInfo = mailInfoList.get(i);
            String userId = mailInfo.getUserId();
            wrapper.setMailInfo(mailInfo);
            // Compares the entry with each existing member. For example, 40 entries and 5 members
            // means 200 equals calls. Matching more than once sets the same flag again, which does
            // no harm.
            for (int i1 = 0; i1 < mExistMembers.size(); i1++) {
                if (mExistMembers.get(i1).equals(userId)) {
                    wrapper.setAdded(true);
                }
            }
            mDataList.add(wrapper);
        }

        // Shows the full list even if the search box still holds text.
        refreshDataList(mDataList);
    }

    @Override
    public void getMailInfoFailed() {
        showLoadError();
    }

    /**
     * Copies the given list into the shown list. Both mDataList and search results come through
     * here. Then it updates the adapter, the index bar and the decoration, so all three read the
     * same contents.
     */
    public void refreshDataList(List<ChatMemberCheckWrapper> chatMemberWrapperList) {
        mShowDataList.clear();
        mShowDataList.addAll(chatMemberWrapperList);

        mAdapter.notifyDataSetChanged();
        mSideBarView.setmSourceDatas(mShowDataList).invalidate();
        mDecoration.setmDatas(mShowDataList);
    }

    @Override
    public void addGroupMemberSuccess() {
        // The result is set before finish, so GroupMemberTypeActivity receives RESULT_OK and
        // closes itself too. The posted event reaches the group detail screen through EventBus.
        showToast(R.string.notice_add_success);
        //通知之前的刷新，这里直接刷
        setResult(RESULT_OK);
        EventBus.getDefault().post(new GroupDetailActivity.UpdateMemberEvent());
        finish();
    }
}
