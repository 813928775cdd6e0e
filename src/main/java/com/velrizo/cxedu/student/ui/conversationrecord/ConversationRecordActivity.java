/*
 * Shows a paged, pull-to-refresh list of call records for one family number, passed in as a
 * serializable intent extra. onCreate checks the extra, attaches the presenter, builds the list
 * and starts a refresh. loadPageData sends the number's student id and telephone with the page
 * number to ConversationRecordPresenter. getDataSuccess merges each returned page into mDataList,
 * which backs the adapter, and the remaining overrides give the base class the list state and its
 * refresh and loading views.
 */
package com.velrizo.cxedu.student.ui.conversationrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConversationRecordAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.enity.FamilyNumberRecord;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录界面
 */
public class ConversationRecordActivity extends BaseRefreshLoadActivity<IConversationRecordView,
        ConversationRecordPresenter> implements IConversationRecordView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Created in initView and changed only in place by getDataSuccess.
     */
    private List<FamilyNumberRecord> mDataList;
    private ConversationRecordAdapter mRecordAdapter;
    private FamilyNumber mFamilyNumber;

    /**
     * The extra is read back with getSerializableExtra under the same key; a missing value closes
     * the screen.
     */
    public static void startAction(Activity activity, FamilyNumber familyNumber) {
        Intent intent = new Intent(activity, ConversationRecordActivity.class);
        intent.putExtra("family_number", familyNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the recharge screen, base setup runs before the extra is checked.
        super.onCreate(savedInstanceState);
        // A missing extra finishes the screen, so mFamilyNumber is non-null everywhere after this.
        mFamilyNumber = (FamilyNumber) getIntent().getSerializableExtra("family_number");
        if (mFamilyNumber == null) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }
        // The view is attached before the first refresh starts in initData.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mDataList = new ArrayList<>();
        mRecordAdapter = new ConversationRecordAdapter(this, mDataList);
        // The margin_common_horizontal dimension is given to the divider helper twice, once
        // through getResources and once through ResourceHelper.
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)));
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.setAdapter(mRecordAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.conversation_record_title);
    }

    @Override
    public void initData() {
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public ConversationRecordPresenter createPresenter() {
        // The activity itself serves as the presenter's Context.
        return new ConversationRecordPresenter(this, mLt,
                Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isClear) {
        // Base handling runs first. A refresh clears the rows and any other page appends: a
        // refresh of 15 leaves 15, and the next page of 15 makes 30.
        super.getDataSuccess(pageModel, isClear);
        if (isClear) {
            mDataList.clear();
        }
        mDataList.addAll(pageModel.getContent());
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void retry() {
        // Retry restarts from a refresh rather than repeating the failed page.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    protected void loadPageData(int pageNum, boolean isRefresh) {
        super.loadPageData(pageNum, isRefresh);
        // Records are looked up by both the student id and the telephone of the chosen number,
        // along with the page number.
        mPresenter.getFamilyNumberRecord(mFamilyNumber.getStudentId(), mFamilyNumber.getTelephone(), pageNum, isRefresh);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_conversation_record;
    }
}
