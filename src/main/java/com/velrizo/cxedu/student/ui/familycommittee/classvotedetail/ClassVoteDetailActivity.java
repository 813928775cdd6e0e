/*
 * Shows the options of one class vote passed in the launching intent and lets the user submit a
 * choice. startAction packs the ClassVote into the intent. onCreate attaches the presenter,
 * initView reads that vote and builds the list, and initData asks the presenter for the detail.
 * The detail comes back through getVoteDetailListSuccess, which sets the submit button and fills
 * the adapter. The parent vote id stored in initView is reused by the first load, by retry and by
 * the submit click.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvotedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ClassVoteDetailAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVote;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVoteDetail;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级投票
 */
public class ClassVoteDetailActivity
        extends BaseLoadingActivity<IClassVoteDetailView, ClassVoteDetailPresenter>
        implements IClassVoteDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.classVoteDetailTitleTextView)
    TextView mClassVoteDetailTitleTextView;
    @BindView(R.id.classVoteDetailRecycler)
    RecyclerView mClassVoteDetailRecycler;
    @BindView(R.id.classVoteDetailSubmitButton)
    QMUIAlphaButton mClassVoteDetailSubmitButton;


    /**
     * 启动
     *
     * @param activity       当前activity
     * @param classVote 全部投票实体
     */
    public static void startAction(Activity activity, ClassVote classVote) {
        // ClassVote is cast to Serializable so it can travel as an intent extra, and initView
        // reads it back with getSerializableExtra under the same key.
        Intent intent = new Intent(activity, ClassVoteDetailActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_VOTE,
                (java.io.Serializable) classVote);
        activity.startActivity(intent);
    }

    /**
     * Values of the user's status in the loaded detail; refreshView compares only against
     * NOT_VOTE, so any other value counts as already voted.
     */
    private static final int NOT_VOTE = 0;
    private static final int VOTED = 1;

    private ClassVoteDetailAdapter mAdapter;
    private String mParentVoteId;
    private ClassVote mClassVote;
    /**
     * Vote status copied once from the intent's ClassVote; refreshView switches on it (0 not
     * started, 1 in progress, 2 ended).
     */
    private int mVoteStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);

        initView();
        // initView calls finish when the extra is missing; returning here keeps initData from
        // requesting with a null vote id.
        if (isFinishing()) return;
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        mClassVote = (ClassVote) getIntent().getSerializableExtra(
                IntentParamKey.FAMILY_COMMITTEE_CLASS_VOTE);
        if (null == mClassVote) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }
        mParentVoteId = mClassVote.getId();
        mVoteStatus = mClassVote.getStatus();

        mClassVoteDetailTitleTextView.setText(mClassVote.getTitle());
        // Stays disabled until the loaded detail lets refreshView enable it, so nothing can be
        // submitted before the options are shown.
        mClassVoteDetailSubmitButton.setEnabled(false);

        mAdapter = new ClassVoteDetailAdapter(this, mClassVote.getMaxVoteNumber());
        mClassVoteDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Transparent dividers of the bold line height space the items apart, and showLastDivider
        // adds one after the last item too.
        mClassVoteDetailRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_bold_crude_line_height)
                .colorResId(R.color.colorTransparent)
                .showLastDivider()
                .build());
        mClassVoteDetailRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.family_committee_class_vote_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        mPresenter.getVoteListDetail(mParentVoteId);
    }

    @Override
    public ClassVoteDetailPresenter createPresenter() {
        // mLt comes from the base activity and ties the repository requests to this screen's
        // lifecycle.
        return new ClassVoteDetailPresenter(mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }


    @OnClick(R.id.classVoteDetailSubmitButton)
    public void onViewClicked() {
        // Only the item at the adapter's current index is sent, as a one-element list of ids.
        int currentIndex = mAdapter.getCurrentIndex();
        ClassVoteDetail.ParentVoteDetailsListBean itemData = mAdapter.getItemData(currentIndex);
        List<String> itemIds = new ArrayList<>();
        itemIds.add(itemData.getId());
        mPresenter.voting(mParentVoteId, itemIds);
    }

    @Override
    public void getVoteDetailListSuccess(ClassVoteDetail classVoteDetail) {
        refreshView(classVoteDetail.getStatus());
        mAdapter.setChooseItemIds(classVoteDetail.getChoiceIds());
        mAdapter.setData(classVoteDetail.getParentVoteDetailsList());
    }

    @Override
    public void retry() {
        mPresenter.getVoteListDetail(mParentVoteId);
    }

    /**
     * 按投票状态（0 未开始、1 进行中、2 已结束）和本人投票状态刷新提交按钮
     */
    public void refreshView(int status) {
        // Example: an in-progress vote (1) with status NOT_VOTE enables the button, shows the
        // voting text and makes items checkable. With any other status, the button is disabled and
        // shows the voted text. A vote status outside 0 to 2 leaves the button as it was.
        switch (mVoteStatus) {
            case 0:
                mClassVoteDetailSubmitButton.setEnabled(false);
                mClassVoteDetailSubmitButton.setText(R.string.family_committee_class_vote_detail_vote_not_start);
                break;
            case 1:
                mClassVoteDetailSubmitButton.setEnabled(status == NOT_VOTE);
                mClassVoteDetailSubmitButton.setText(status == NOT_VOTE ? R.string.family_committee_class_vote_detail_voting :
                        R.string.family_committee_class_vote_detail_voted);
                mAdapter.setCheckable(status == NOT_VOTE);
                break;
            case 2:
                mClassVoteDetailSubmitButton.setEnabled(false);
                mClassVoteDetailSubmitButton.setText(R.string.family_committee_class_vote_detail_vote_end);
                break;
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_vote_detail;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No page load view is supplied; progress on this screen is shown through the presenter's
        // dialog loading calls.
        return null;
    }
}
