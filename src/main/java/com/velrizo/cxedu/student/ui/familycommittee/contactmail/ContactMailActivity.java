/*
 * Shows a grade class's parent contact list with a search box, an index bar and a tap-to-call
 * action. onCreate attaches the presenter, sets up the views and requests the list for the grade
 * class id from the launching intent; the presenter answers through the success and failed
 * callbacks. The full result is kept in mDataList while mShowDataList holds what is on screen.
 * refreshDataList copies one into the other and resyncs the adapter, index bar and suspension
 * decoration. Search text filters mDataList through SearchSortHelper, and empty text shows
 * everything again.
 */
package com.velrizo.cxedu.student.ui.familycommittee.contactmail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ContactMailAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeContactMail;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.SearchSortHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.IndexBar;
import com.velrizo.cxedu.student.widget.mail.suspension.SuspensionDecoration;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContactMailActivity extends BaseLoadingActivity<IContactMailView,
        ContactMailPresenter>
        implements IContactMailView {


    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.contactMailEditText)
    EditText mContactMailEditText;
    @BindView(R.id.sideBarRecycler)
    RecyclerView mSideBarRecycler;
    @BindView(R.id.sideBarView)
    IndexBar mSideBarView;
    @BindView(R.id.sideBarHintTextView)
    TextView mSideBarHintTextView;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private static final String INDEX_STRING_TOP = "↑";
    private ContactMailAdapter mContactAdapter;
    /**
     * Every contact from the last load; it is replaced only when the server returns a non-empty
     * list, so clearing the search can always fall back to it.
     */
    private List<FamilyCommitteeContactMail> mDataList;
    private SearchSortHelper<FamilyCommitteeContactMail> mSearchSortHelper;
    /**
     * The list actually displayed, either all of mDataList or the latest search result. The
     * adapter and decoration are built around this object, and refreshDataList clears and refills
     * it instead of assigning a new list.
     */
    private List<FamilyCommitteeContactMail> mShowDataList;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Null when the activity was started through the one-argument startAction, and then passed as
     * null to the request.
     */
    private String mGradeClassId;


    public static void startAction(Activity activity, String gradeClassId) {
        Intent intent = new Intent(activity, ContactMailActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        activity.startActivity(intent);
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ContactMailActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before initData runs, because the request it starts calls back into
        // the view at once to show the loading dialog.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);

        initTopBar();

        mShowDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mSearchSortHelper = new SearchSortHelper<>();
        mContactAdapter = new ContactMailAdapter(this, mShowDataList);
        // position refers to mShowDataList, so after a search it indexes the filtered rows, not
        // mDataList; only taps on the phone button react.
        mContactAdapter.setOnItemClickListener((v, position) -> {
            FamilyCommitteeContactMail bean = mShowDataList.get(position);
            switch (v.getId()) {
                case R.id.mailListPhoneCall:
                    showConfirmCallDialog(bean.getTelephone());
                    break;
            }
        });
        mSideBarRecycler.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(this));
        mSideBarRecycler.addItemDecoration(mDecoration = new SuspensionDecoration(this, mShowDataList));
        mSideBarRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this, R.dimen.divider_fine_line_height))
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.side_bar_width)
                .colorResId(R.color.common_line)
                .build());
        mSideBarRecycler.setAdapter(mContactAdapter);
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
        // The index bar shows the pressed letter in the hint text view and scrolls the list
        // through the shared layout manager; its data arrives later in refreshDataList.
        mSideBarView.setmPressedShowTextView(mSideBarHintTextView)
                .setNeedRealIndex(true)
                .setmLayoutManager(mLinearLayoutManager);


        mContactMailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query searches the full mDataList and shows whatever the helper
                // passes back. Clearing the box, for example deleting the last character of "li",
                // puts every loaded contact back.
                if (s != null && s.length() != 0) {
                    mSearchSortHelper.search(s, mDataList, l -> refreshDataList(l));
                } else {
                    refreshDataList(mDataList);
                }
            }
        });

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.family_committee_contact_mail);

    }

    @Override
    public void initData() {
        // Also the retry path; mGradeClassId may be null here.
        mPresenter.getGradeClassParentList(mGradeClassId);
    }

    @Override
    public ContactMailPresenter createPresenter() {
        return new ContactMailPresenter(
                this,
                mLt,
                Injection.provideOAManageRepository(getApplicationContext())
        );
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_contact_mail;
    }

    @OnClick({R.id.contactMailEditContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping anywhere in the search container focuses the field and raises the soft
            // keyboard, so the whole bar acts as the input.
            case R.id.contactMailEditContainer:
                mContactMailEditText.requestFocus();
                DeviceUtil.openSoftInput(this, mContactMailEditText);
                break;
        }
    }

    /**
     * The rows are refilled and the adapter notified first, then the index bar and decoration get
     * the same list so their letters match the rows shown.
     */
    public void refreshDataList(List<FamilyCommitteeContactMail> dataList) {
        mShowDataList.clear();
        mShowDataList.addAll(dataList);
        mContactAdapter.notifyDataSetChanged();
        mSideBarView.setmSourceDatas(mShowDataList).invalidate();
        mDecoration.setmDatas(mShowDataList);
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    /**
     * A contact with no telephone gets no dialog at all. Otherwise the dialog offers cancel, which
     * only closes it, and confirm, which closes it and then places the call through DeviceUtil.
     */
    public void showConfirmCallDialog(String mobile) {
        if (mobile == null) {
            return;
        }

        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog
                .MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_confirm_call, mobile))
                .addAction(0,
                        R.string.cancel,
                        2,
                        (dialog, index) -> {
                            dialog.dismiss();
                        });
        messageDialogBuilder.addAction(R.string.confirm,
                (dialog, index) -> {
                    dialog.dismiss();
                    DeviceUtil.call(this, mobile);
                });
        messageDialogBuilder.create(R.style.QMUI_Dialog).show();

    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public void getFamilyCommitteeContactMailListSuccess(List<FamilyCommitteeContactMail>
                                                                 dataList) {
        // A null or empty reply shows the empty page only if nothing was loaded before; a refresh
        // that comes back empty leaves the earlier list on screen.
        if (dataList == null || dataList.size() == 0) {
            if (mDataList.size() == 0) {
                showEmptyData();
            }
            return;
        }
        // New data replaces mDataList and is shown in full, whatever text is still in the search
        // box.
        mPageLoadingView.hide();
        mDataList.clear();
        mDataList.addAll(dataList);

        refreshDataList(mDataList);
    }

    @Override
    public void getFamilyCommitteeContactMailListFailed() {
        // The presenter has already shown a toast; the full-page error is used only when there is
        // no earlier list to fall back on.
        if (mDataList.size() == 0) {
            showLoadError();
        }
    }
}
