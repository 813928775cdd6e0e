/*
 * Shows the chat groups the signed-in user belongs to and opens a group's chat room when a row is
 * tapped. The activity first fills the list with groups the IM client already holds, then asks
 * ChatGroupPresenter to fetch the joined groups from the server. The presenter reports back
 * through getChatGroupSuccess or getChatGroupFailed. Two lists are kept: mDataList holds the last
 * full result and mShowDataList is what the adapter displays, and every update rewrites the second
 * in place. A GroupNameChangeEvent triggers another server fetch.
 */
package com.velrizo.cxedu.student.ui.chat.chatgroup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.ChatGroupAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.manager.event.GroupNameChangeEvent;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupActivity extends BaseLoadingActivity<IChatGroupView, ChatGroupPresenter>
        implements IChatGroupView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.chatGroupRecycler)
    RecyclerView mChatGroupRecycler;
    @BindView(R.id.chatGroupSearchEditText)
    EditText mChatGroupSearchEditText;
    @BindView(R.id.chatGroupSearchEditContainer)
    LinearLayout mChatGroupSearchEditContainer;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * mDataList is the full group list from the last load. The adapter is built with
     * mShowDataList, so updates clear and refill that same object and then notify the adapter.
     */
    private List<EMGroup> mDataList, mShowDataList;
    private ChatGroupAdapter mAdapter;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ChatGroupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before initView and initData, since initData calls
        // mPresenter.getGroupList, which uses getView right away.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mShowDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mAdapter = new ChatGroupAdapter(this, mShowDataList);
        // The position indexes mShowDataList, the list the adapter displays, so the tapped row and
        // the opened group match.
        mAdapter.setOnItemClickListener(
                (itemView, position) ->
                        ChatRoomActivity.startAction(
                                this,
                                2,
                                mShowDataList.get(position).getGroupId()));
        mChatGroupRecycler.setLayoutManager(new LinearLayoutManager(this));
        mChatGroupRecycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .margin(
                                getResources()
                                        .getDimensionPixelSize(R.dimen.margin_left_home_notice_divider),
                                0)
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                        .build());
        mChatGroupRecycler.setAdapter(mAdapter);

        mChatGroupSearchEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An emptied search box shows the full group list again
                        if (editable == null || editable.length() == 0) {
                            refresh(mDataList);
                        }
                    }
                });
    }

    /**
     * Replaces the displayed rows with dataList by clearing and refilling mShowDataList. Passing
     * mDataList, as the search box does, restores every group from the last load.
     */
    public void refresh(List<EMGroup> dataList) {
        mShowDataList.clear();
        mShowDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.chat_group_list_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Groups already held by the client appear at once, so the screen is not blank while the
        // server request runs. getChatGroupSuccess later clears both lists and replaces them.
        List<EMGroup> localGroupList = EMClient.getInstance().groupManager().getAllGroups();
        mDataList.addAll(localGroupList);
        mShowDataList.addAll(localGroupList);
        mAdapter.notifyDataSetChanged();
        mPresenter.getGroupList();
    }

    @Override
    public ChatGroupPresenter createPresenter() {
        return new ChatGroupPresenter();
    }

    @Override
    public void getChatGroupSuccess(List<EMGroup> emGroupList) {
        // Both lists are cleared first so groups from initData or an earlier load do not linger,
        // even when the server returns none.
        mDataList.clear();
        mShowDataList.clear();

        // A null or empty result shows the empty state. The adapter is still notified so it drops
        // the rows that were just cleared.
        if (emGroupList == null || emGroupList.size() == 0) {
            showEmptyData();
            mAdapter.notifyDataSetChanged();
            return;
        }

        mPageLoadingView.hide();
        mDataList.addAll(emGroupList);
        mShowDataList.addAll(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChatGroupFailed() {
        // Both lists stay untouched; only the page load view switches to its error state.
        showLoadError();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    /**
     * Runs on the main thread when a GroupNameChangeEvent is posted. It reloads the whole list
     * from the server so the new name shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupNameChanged(GroupNameChangeEvent event) {
        mPresenter.getGroupList();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_chat_group;
    }
}
