/*
 * Shows one conduct record passed in through the Intent: the score label, type and item, remark,
 * evaluating teacher, time and photos. The record is read in onCreate and drawn at once by
 * refreshView. createContent builds the bold "title:" prefix used on the content and remark lines.
 * The presenter is attached and the top bar set up after that, and getConductDetailFailed switches
 * the page to the load error view.
 */
package com.velrizo.cxedu.student.ui.condudetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.conduct.ConductDetail;
import com.velrizo.cxedu.student.enity.conduct.ConductRecord;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 品德详情
 */
public class ConductDetailActivity extends BaseLoadingActivity<IConductDetailView, ConductDetailPresenter>
        implements IConductDetailView {

    @BindView(R.id.conductDeductTextView)
    TextView mDeductTextView;
    @BindView(R.id.conductHistoryScoreContentTextView)
    TextView mContentTextView;
    @BindView(R.id.conductHistoryScoreRemarkTextView)
    TextView mRemarkTextView;
    @BindView(R.id.conductHistoryScoreCommentPersonLayout)
    CommonTitleContentView mCommentPersonLayout;
    @BindView(R.id.conductHistoryScoreCommentDateLayout)
    CommonTitleContentView mCommentDateLayout;
    @BindView(R.id.conductHistoryScoreRecycler)
    MediaGridAddDeleteRecyclerView mPictureRecycler;
    @BindView(R.id.conductHistoryScorePictureLayout)
    LinearLayout mPictureLayout;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Record read from the "conduct_score" extra; refreshView reads it both through its parameter
     * and through this field.
     */
    private ConductRecord mConductRecord;

    public static void startAction(Activity activity, ConductRecord conductRecord) {
        Intent intent = new Intent(activity, ConductDetailActivity.class);
        // The ConductRecord is stored as a Serializable extra under the same key that onCreate
        // reads back.
        intent.putExtra("conduct_score", conductRecord);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before refreshView because that method reads mConductRecord for the content,
        // teacher, time and image fields.
        mConductRecord = (ConductRecord) getIntent().getSerializableExtra("conduct_score");
        refreshView(mConductRecord);

        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(ConductDetailActivity.this);

        // 标题
        mTopBar.setTitle(R.string.conduct_detail_title);
        // 返回键
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_conduct_detail;
    }

    @Override
    public ConductDetailPresenter createPresenter() {
        return new ConductDetailPresenter(this, mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public void getConductDetailSuccess(ConductDetail conductDetail) {

    }

    @Override
    public void getConductDetailFailed() {
        showLoadError();
    }

    private void refreshView(ConductRecord conductRecord) {
        // 分数
        if (conductRecord.getScore() > 0) {
            mDeductTextView.setBackgroundResource(R.drawable.label_left_light_blue);
            mDeductTextView.setText(getResources().getString(R.string.conduct_add_points
                    , String.format(Locale.getDefault(), "%.1f", conductRecord.getScore())));
        } else {
            mDeductTextView.setBackgroundResource(R.drawable.label_left_light_red);
            mDeductTextView.setText(getResources().getString(R.string.conduct_deduct_points
                    , String.format(Locale.getDefault(), "%.1f", Math.abs(conductRecord.getScore()))));
        }
        // 加减分内容
        mContentTextView.setText(createContent(String.format("%s-%s", mConductRecord.getTypeName(),
                mConductRecord.getItemName()), mConductRecord.getItemDetailName()));

        // 备注
        String remark = conductRecord.getRemark();
        // An empty or null remark hides the remark line instead of showing a bare title.
        if (!TextUtils.isEmpty(remark)) {
            mRemarkTextView.setText(createContent(getString(R.string.comment_remark_title), remark));
        } else {
            mRemarkTextView.setVisibility(View.GONE);
        }
        // 评价人
        mCommentPersonLayout.setContent(mConductRecord.getTeacherName());
        // 评价时间
        mCommentDateLayout.setContent(mConductRecord.getCreateTime());
        // 照片
        String images = mConductRecord.getImgPath();
        if (TextUtils.isEmpty(images)) {
            mPictureLayout.setVisibility(View.GONE);
        } else {
            // Paths are comma separated, so "a.jpg,b.jpg" gives two entries. split drops trailing
            // empty strings, so "," gives no entries and the photo block stays hidden.
            String[] imgPaths = images.split(",");
            // Arrays.asList has a fixed size; wrapping it in an ArrayList gives a resizable list.
            List<String> imgList = new ArrayList<>(Arrays.asList(imgPaths));
            if (imgList.size() > 0) {
                mPictureLayout.setVisibility(View.VISIBLE);
                mPictureRecycler.setStringData(imgList);
            } else {
                mPictureLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the title plus a colon in bold black, followed by the content with no styling; for
     * example ("Remark", "late") becomes "Remark:late" with only "Remark:" styled.
     */
    public SpannableStringBuilder createContent(String title, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString conduct = new SpannableString(title + ":");
        conduct.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(ConductDetailActivity.this,
                R.color.colorBlack)), 0, conduct.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the whole prefix including the colon, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps them from spreading onto the content appended after it.
        conduct.setSpan(new StyleSpan(Typeface.BOLD), 0, conduct.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(conduct);

        builder.append(content);
        return builder;
    }
}
