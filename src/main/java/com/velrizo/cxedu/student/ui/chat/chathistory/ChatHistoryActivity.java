/*
 * Searches one conversation's local message history by keyword and lists the matches. The
 * conversation id arrives as an intent extra set by startAction. Each edit that leaves text in the
 * search box asks ChatHistoryPresenter for a fresh search, and the presenter answers through
 * getHistorySuccess, which replaces the whole list. Nothing loads on open and pull-to-refresh is
 * turned off, so the list changes only through typing.
 */
package com.velrizo.cxedu.student.ui.chat.chathistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.ChatHistoryAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryActivity
        extends BaseLoadingActivity<IChatHistoryView, ChatHistoryPresenter>
        implements IChatHistoryView {
    /**
     * Upper bound on matches per search, passed by ChatHistoryPresenter to the message database
     * query.
     */
    public static final int MAX_MESSAGE_SIZE = 512;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.searchEditContainer)
    LinearLayout mSearchEditContainer;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private List<EMMessage> mDataList;
    private ChatHistoryAdapter mAdapter;
    private String mConversationId;

    public static void startAction(Activity activity, String conversationId) {
        Intent intent = new Intent(activity, ChatHistoryActivity.class);
        // The key must match the one initView reads, and a missing or empty id closes the screen.
        intent.putExtra("conversationId", conversationId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        mConversationId = getIntent().getStringExtra("conversationId");
        // Without a conversation id there is nothing to search, so the screen closes before any
        // view is set up.
        if (TextUtils.isEmpty(mConversationId)) {
            showToast(R.string.notice_data_error);
            finish();

            return;
        }

        initTopBar();

        // Only search results fill this list, so pull-to-refresh has nothing to reload.
        mCommonRefreshLayout.setEnableRefresh(false);
        mDataList = new ArrayList<>();
        mAdapter = new ChatHistoryAdapter(this, mDataList);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider is transparent and serves only as spacing between rows.
        mCommonRefreshRecycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .marginResId(
                                R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                        .sizeResId(R.dimen.divider_fine_line_height)
                        .colorResId(R.color.colorTransparent)
                        .build());
        mCommonRefreshRecycler.setAdapter(mAdapter);
        mSearchEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An emptied box clears old results and hides the load view instead of
                        // showing the empty state, since no search was made.
                        if (TextUtils.isEmpty(s)) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mPageLoadingView.hide();
                        } else {
                            // Every change with text starts a new search over the full keyword,
                            // and its result replaces the list rather than adding to it.
                            mPresenter.searchMessage(s.toString(), mConversationId);
                        }
                    }
                });
    }


    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.chat_history);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Left empty: the screen starts with no rows until a keyword is typed.
     */
    @Override
    public void initData() {
    }

    @Override
    public ChatHistoryPresenter createPresenter() {
        return new ChatHistoryPresenter();
    }

    @Override
    public int getPageIndex() {
        // Counts pages of 20, rounding up. For example, 41 messages give 41 / 20 = 2 with
        // remainder 1, so page 3; 40 give exactly 2; none give 0.
        int page = mDataList.size() / 20;
        if (mDataList.size() % 20 > 0) {
            page++;
        }
        return page;
    }

    @Override
    public void getHistorySuccess(List<EMMessage> getHistorySuccess) {
        // Each result replaces the previous one. Null, which the presenter sends on failure,
        // leaves the list empty.
        mDataList.clear();

        if (getHistorySuccess != null) {
            mDataList.addAll(getHistorySuccess);
        }

        mAdapter.notifyDataSetChanged();
        // A search without a match shows the empty state.
        if (mDataList.isEmpty()) {
            showEmptyData();
        } else {
            mPageLoadingView.hide();
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_chat_history;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

}
