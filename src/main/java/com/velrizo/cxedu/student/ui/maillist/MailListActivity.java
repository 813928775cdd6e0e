/*
 * Shows a searchable contact list with an index bar, and lets the user call or chat with each
 * entry. On create it attaches itself to MailListPresenter and builds the list. It then shows any
 * cached contacts before asking the presenter for a fresh list, which arrives through
 * getMailListSuccess and is written back to the cache. mDataList holds every loaded contact and
 * mShowDataList holds what is displayed. Search text filters the first into the second through
 * refreshDataList, the method that updates the adapter, index bar and decoration together.
 */
package com.velrizo.cxedu.student.ui.maillist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.MailListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.SearchSortHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.IndexBar;
import com.velrizo.cxedu.student.widget.mail.suspension.SuspensionDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:通讯录
 */
public class MailListActivity extends BaseLoadingActivity<IMailListView,
        MailListPresenter> implements IMailListView {
    private static final String INDEX_STRING_TOP = "↑";

    @BindView(R.id.mailListTopBar)
    RelativeLayout mMailListTopBar;
    @BindView(R.id.mailListEditText)
    EditText mMailListEditText;
    @BindView(R.id.sideBarRecycler)
    RecyclerView mSideBarRecycler;
    @BindView(R.id.sideBarView)
    IndexBar mSideBarView;
    @BindView(R.id.sideBarHintTextView)
    TextView mSideBarHintTextView;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private LinearLayoutManager mLinearLayoutManager;
    private SuspensionDecoration mDecoration;

    /**
     * Every contact loaded from the cache or the server; searches always run against this full
     * list, never against the filtered one.
     */
    private List<MailInfo> mDataList;
    /**
     * Contacts currently displayed. Click positions index into this list. After initView it is
     * only cleared and refilled by refreshDataList, never reassigned.
     */
    private List<MailInfo> mShowDataList;

    private SearchSortHelper<MailInfo> mSearchSortHelper;

    private MailListAdapter mMailListAdapter;

    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, MailListActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MailListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaching must come before initData, because the request it starts calls getView() at
        // once and checks isAttached() when the reply arrives.
        mPresenter.onAttach(this);

        initView();
        initData();
    }


    @Override
    public void initView() {
        initTopBar();

        // Both lists must exist before the adapter and SuspensionDecoration are built, since each
        // is handed mShowDataList at construction.
        mShowDataList = new ArrayList<>();
        mDataList = new ArrayList<>();

        mSearchSortHelper = new SearchSortHelper<>();

        mMailListAdapter = new MailListAdapter(this, mShowDataList);
        mMailListAdapter.setOnItemClickListener((parent, position) -> {
            // The position refers to the displayed, possibly filtered list, so the lookup uses
            // mShowDataList; reading mDataList would pick the wrong person during a search.
            MailInfo mailInfo = mShowDataList.get(position);

            switch (parent.getId()) {
                case R.id.mailListPhoneCall:
                    showConfirmCallDialog(mailInfo.getTelephone());
                    break;
                case R.id.mailListSendSMS:
                    // An entry with no user id gets a toast instead of a chat, and tapping your
                    // own entry does nothing.
                    if (TextUtils.isEmpty(mailInfo.getUserId())) {
                        showToast(R.string.notice_user_not_regist_account);
                    } else if (IMManager.getInstance().isCurrentUser(mailInfo.getUserId())) {
                        return;
                    } else {
                        ChatRoomActivity.startAction(this,
                                1,
                                mailInfo.getUserId());
                    }

                    break;
                default:
                    break;
            }
        });

        // The layout manager is kept in a field because the index bar set up below must be given
        // this same instance.
        mSideBarRecycler.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(this));
        mSideBarRecycler.addItemDecoration(mDecoration = new SuspensionDecoration(this, mShowDataList));
        // The right margin equals the side bar width, so dividers stop short of the index bar
        // instead of running under it.
        mSideBarRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.side_bar_width)
                .colorResId(R.color.common_line)
                .build());

        mSideBarRecycler.setAdapter(mMailListAdapter);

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

        // Must run after setLayoutManager above has assigned mLinearLayoutManager; otherwise the
        // index bar would receive null.
        mSideBarView.setmPressedShowTextView(mSideBarHintTextView)
                .setNeedRealIndex(true)
                .setmLayoutManager(mLinearLayoutManager);

        mMailListEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or cleared field restores the full list directly, with no search.
                if (s == null || s.length() == 0) {
                    refreshDataList(mDataList);
                    return;
                }

                // Matches from mDataList come back through the callback and replace the displayed
                // list via refreshDataList.
                mSearchSortHelper.search(s, mDataList, (searchResultList ->
                        MailListActivity.this.refreshDataList(searchResultList)));
            }
        });
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData() {
        // Cached contacts are shown first so the screen has content while the request runs; a null
        // cache leaves the list empty until the reply.
        List<MailInfo> teacherMailList = CatchManager.getTeacherMailList(this);
        if (teacherMailList != null) {
            mDataList.addAll(teacherMailList);
        }
        refreshDataList(mDataList);

        mPresenter.getTeacherMailList();
    }

    @Override
    public MailListPresenter createPresenter() {

        // The repository gets the application context, and the inherited lifecycle transformer mLt
        // is passed on to bind the request to this screen's lifecycle.
        return new MailListPresenter(this, mLt, Injection.provideHomeSchoolLinkRepository(
                getApplicationContext()));
    }


    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_main_list;
    }


    @OnClick({R.id.mailListCancelButton, R.id.mailListEditContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mailListCancelButton:
                finish();
                break;
            case R.id.mailListEditContainer:
                mMailListEditText.requestFocus();
                DeviceUtil.openSoftInput(this, mMailListEditText);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMailListSuccess(List<MailInfo> mailLists) {
        // An empty reply keeps whatever is shown. With 5 cached contacts and 0 returned, the 5
        // stay and the cache is untouched. The empty page appears only when nothing was loaded at
        // all.
        if (mailLists == null || mailLists.size() == 0) {
            if (mDataList.size() == 0) {
                showEmptyData();
            }
            return;
        }

        // A non-empty reply replaces the list outright; 8 returned means exactly those 8 are kept,
        // cached and shown.
        mDataList.clear();
        mDataList.addAll(mailLists);
        CatchManager.saveTeacherMailList(this, mDataList);
        refreshDataList(mDataList);
    }

    @Override
    public void getMailListFailed() {
        // The error page appears only when there is nothing to show; otherwise the cached list
        // stays visible.
        if (mDataList.size() == 0) {
            showLoadError();
        }
    }


    /**
     * Clears and refills mShowDataList in place, then tells the adapter, index bar and decoration
     * about it. The index bar is invalidated so it redraws for the new entries.
     */
    public void refreshDataList(List<MailInfo> mailList) {
        mShowDataList.clear();
        mShowDataList.addAll(mailList);
        mMailListAdapter.notifyDataSetChanged();
        mSideBarView.setmSourceDatas(mShowDataList).invalidate();
        mDecoration.setmDatas(mShowDataList);
    }

    /**
     * Builds a MailInfo with the parent head icon, the parent title string and type 2, with no
     * user id or phone set.
     */
    public MailInfo generalDefaultParentMail() {
        MailInfo parentMailInfo = new MailInfo();
        parentMailInfo.setHeaderImageResId(R.drawable.icon_mail_parent_head);
        parentMailInfo.setUserName(ResourceHelper.getString(this, R.string.mail_list_parent_title));
        parentMailInfo.setType(2);
        return parentMailInfo;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    public void showConfirmCallDialog(String phone) {
        // A null number shows no dialog at all.
        if (phone == null) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_confirm_call, phone))
                .addAction(0, R.string.cancel, 2, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    DeviceUtil.call(MailListActivity.this, phone);
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void retry() {
        // Retrying reruns initData, which reloads the cache into mDataList and issues the request
        // again.
        initData();
    }
}
