/*
 * Shows the signed-in user's chat conversations, newest first, with entry points to the group and
 * contact lists. The fragment registers on EventBus when its view is created and unregisters in
 * onDestroy. Becoming visible, a retry, a new or withdrawn message, or a removal asks the
 * presenter for conversations, and the presenter answers through getConversationsSuccess or
 * getConversationsFailed. Results are copied into mConversationList, the same list object the
 * adapter holds, so the list must be cleared and refilled in place rather than replaced.
 * Profile-info and group-name events only redraw the rows. Tapping a row opens that chat, and a
 * long press offers removal.
 */
package com.velrizo.cxedu.student.ui.homeschoollink;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.HomeSchoolLinkListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.manager.event.GroupNameChangeEvent;
import com.velrizo.cxedu.student.manager.event.MessageWithdrawEvent;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.ui.chat.chatgroup.ChatGroupActivity;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.maillist.MailListActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.util.SystemUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSchoolLinkFragment extends BaseLoadingFragment<IHomeSchoolLinkView,
        HomeSchoolLinkPresenter> implements IHomeSchoolLinkView {

    @BindView(R.id.homeSchoolLinkNameTextView)
    TextView mHomeSchoolLinkNameTextView;
    @BindView(R.id.homeSchoolLinkRecycler)
    RecyclerView mHomeSchoolLinkRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.homeSchoolLinkTopBarLayout)
    RelativeLayout mTopBarLayout;

    /**
     * Shared with the adapter by reference; both click handlers index it by adapter position, so
     * it must always match what the adapter shows.
     */
    private List<EMConversation> mConversationList;
    private HomeSchoolLinkListAdapter mNoticeListAdapter;
    private PopupMenu mOperationPopupMenu;

    public static HomeSchoolLinkFragment newInstance() {
        return new HomeSchoolLinkFragment();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_home_school_link;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so events keep arriving while the
        // fragment exists, even when it is hidden.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomeSchoolLinkPresenter) mPresenter).onAttach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stops here; onHiddenChanged does the refresh when it is shown again.
        if (isHidden()) {
            return;
        }
        // Because this fragment is registered, the EMMessageEvent posted next also reaches its own
        // receiveMessage, which requests conversations as well.
        EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        EventBus.getDefault().post(new EMMessageEvent(EMMessageEvent.MessageType.NORMAL_MESSAGE));

        /*get data*/
        mPresenter.getConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; hiding does nothing more.
        if (hidden) {
            return;
        }
        EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        mPresenter.getConversations();
    }

    @Override
    public void initView() {
        // Pushes the top bar's content down by the status bar height.
        mTopBarLayout.setPadding(0, SystemUtils.getInstance().getStatusBarHeight(mContext),
                0, 0);
        mConversationList = new ArrayList<>();
        mNoticeListAdapter = new HomeSchoolLinkListAdapter(mContext, mConversationList);
        // A long press opens the remove menu anchored to the pressed row.
        mNoticeListAdapter.setOnItemLongClickListener(((v, position) ->
                showOperationDialog(mConversationList.get(position), v)));
        mNoticeListAdapter.setOnItemClickListener((v, position) -> {
            EMConversation conversation = mConversationList.get(position);
            String username = conversation.conversationId();
            // 1: single chat, 2: group, 3: chat room
            int chatType = 1;
            // A conversation whose id equals the current user's id shows a toast and starts no
            // chat.
            if (username.equals(EMClient.getInstance().getCurrentUser())) {
                showToast(R.string.Cant_chat_with_yourself);
                return;
            } else {
                // Example: a group conversation of type ChatRoom gets 3, any other group gets 2,
                // and a non-group conversation keeps 1.
                if (conversation.isGroup()) {
                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        chatType = 3;
                    } else {
                        chatType = 2;
                    }
                }
            }

            // The conversation id is passed as the chat target together with the chosen type.
            ChatRoomActivity.startAction(getActivity(), chatType, username);
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);

        // Dividers are inset on the left by the dimension resource, not on the right, and one is
        // also drawn below the last row.
        mHomeSchoolLinkRecycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext)
                        .margin(getResources().getDimensionPixelSize(R.dimen.margin_left_home_notice_divider), 0)
                        .showLastDivider()
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                        .build());
        mHomeSchoolLinkRecycler.setLayoutManager(layoutManager);
        mHomeSchoolLinkRecycler.setAdapter(mNoticeListAdapter);
    }

    @Override
    public HomeSchoolLinkPresenter createPresenter() {
        return new HomeSchoolLinkPresenter(mLt);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.homeSchoolLinkGroupLayout, R.id.homeSchoolLinkMailLayout,
            R.id.searchGuideLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeSchoolLinkGroupLayout:
                // Both targets cast mContext to Activity, so this fragment must run where mContext
                // is an Activity.
                ChatGroupActivity.startAction((Activity) mContext);
                break;
            case R.id.homeSchoolLinkMailLayout:
                MailListActivity.startAction((Activity) mContext);
                break;
            case R.id.searchGuideLayout:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EMMessageEvent messageEvent) {
        // Any message event, including the one onResume posts, reloads the whole list.
        mPresenter.getConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWithdrawMessage(MessageWithdrawEvent event) {
        mPresenter.getConversations();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * the redraw runs after the poster's current work finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void getSimpleInfoSuccess(SimpleInfoEvent event) {
        // Rows are redrawn from the current list without fetching again.
        mNoticeListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupNameChanged(GroupNameChangeEvent groupNameChangeEvent) {
        mNoticeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getConversationsSuccess(List<EMConversation> conversations) {
        // Clearing first means a null or empty result removes any stale rows before the empty
        // image is shown.
        mConversationList.clear();
        if (conversations == null || conversations.size() == 0) {
            mNoticeListAdapter.notifyDataSetChanged();
            showEmptyData();
            return;
        }

        // Non-empty results hide the loading view, which showEmptyData may earlier have switched
        // to the empty image.
        mPageLoadingView.hide();
        mConversationList.addAll(conversations);
        mNoticeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getConversationsFailed() {
        // The current list is left as it is; only the empty image is shown over it.
        showEmptyData();
    }

    @Override
    public void fetchGroupListSuccess() {
        // Called after each successful conversation load once the joined groups are fetched; rows
        // are redrawn without reloading the list.
        mNoticeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyData() {
        // 20 dp is converted to pixels for the screen density and used as the bottom margin of the
        // empty image.
        mPageLoadingView.setImageBottomMargin(QMUIDisplayHelper.dp2px(mContext,20));
        mPageLoadingView.showErrorImage(R.drawable.bg_home_school_link_empty,
                getString(R.string.home_school_link_no_message),
                null);
    }

    private void showOperationDialog(EMConversation emConversation, View v) {
        // A new menu is built for each long press, anchored to the pressed row and aligned to its
        // right.
        mOperationPopupMenu = new PopupMenu(mContext, v, Gravity.RIGHT);
        MenuInflater menuInflater = mOperationPopupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_home_school_link_operation,
                mOperationPopupMenu.getMenu());
        mOperationPopupMenu.setOnMenuItemClickListener(menuItem -> {
            // Only the remove item acts: it deletes the conversation by id and reloads, so the row
            // disappears through getConversationsSuccess.
            if (menuItem.getItemId() == R.id.menu_conversation_remove) {
                EMClient.getInstance().chatManager()
                        .deleteConversation(emConversation.conversationId(), false);
                ((HomeSchoolLinkPresenter) mPresenter).getConversations();
            }

            // Returning true marks every menu click as handled, whichever item it was.
            return true;
        });
        mOperationPopupMenu.show();
    }

    @Override
    public void retry() {
        super.retry();
        // The base retry runs first, then conversations are requested again.
        mPresenter.getConversations();
    }
}
