/*
 * Shows one class task for a student. onCreate reads the student and task id from the launching
 * intent, attaches the presenter and requests the detail. The presenter answers through
 * getClassDetailSuccess or getClassDetailFailed. A success stores the detail in mClassTaskDetail,
 * and refreshView copies it into the title, notice, pictures, publisher, frequency, progress and
 * punch grid. A failure shows the load error, and retry repeats the request. The punch button and
 * the record links open the punch and punch-record screens, and a RESULT_OK returned to
 * onActivityResult closes this screen.
 */
package com.velrizo.cxedu.student.ui.classtaskdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.classtask.ClassTaskDetailPunchAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskDetail;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.ui.classpunch.ClassPunchActivity;
import com.velrizo.cxedu.student.ui.classpunchrecord.ClassPunchRecordActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.expand.ExpandLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class ClassTaskDetailActivity extends BaseLoadingActivity<IClassTaskDetailView, ClassTaskDetailPresenter>
        implements IClassTaskDetailView {
    private Student mStudent;
    private String mClassTaskId;
    /**
     * Stays null until the first successful response, and refreshView does nothing while it is
     * null.
     */
    private ClassTaskDetail mClassTaskDetail;

    @BindView(R.id.classTaskDetailBackgroundImage)
    ImageView mBackgroundImage;
    @BindView(R.id.classTaskDetailTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.classTaskExpandTextView)
    TextView mExpandTextView;
    @BindView(R.id.classTaskDetailPictureRecycler)
    MediaGridAddDeleteRecyclerView mPictureRecycler;
    @BindView(R.id.classTaskPublisherLayout)
    CommonTitleContentView mPublisherLayout;
    @BindView(R.id.classTaskFrequencyLayout)
    CommonTitleContentView mFrequencyLayout;
    @BindView(R.id.classTaskProgressTextView)
    TextView mProgressTextView;
    @BindView(R.id.classTaskProgressLayout)
    CommonTitleContentView mProgressLayout;
    @BindView(R.id.classTaskDetailExpandLayout)
    ExpandLayout mExpandLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.classTaskDetailToPunchButton)
    QMUIAlphaButton mToPunchButton;
    @BindView(R.id.classTaskDetailToPunchLayout)
    RelativeLayout mToPunchLayout;
    @BindView(R.id.classTaskDetailRecycler)
    NestRecyclerView mDetailRecycler;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    private ClassTaskDetailPunchAdapter mAdapter;

    private AudioPlayManager mAudioPlayManager = null;

    /**
     * Writes the student under IntentParamKey.STUDENT and the task id under "class_task". onCreate
     * reads back exactly these two keys.
     */
    public static void startAction(Activity activity, Student student, String classTaskId) {
        Intent intent = new Intent(activity, ClassTaskDetailActivity.class);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
        intent.putExtra("class_task", classTaskId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are taken from the intent before anything else runs, using the same keys
        // startAction writes.
        mStudent = (Student) getIntent().getSerializableExtra(IntentParamKey.STUDENT);
        mClassTaskId = getIntent().getStringExtra("class_task");
        super.onCreate(savedInstanceState);
        // onAttach has to come before initData, because getClassDetail calls getView() at once to
        // start the loading dialog.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        mAdapter = new ClassTaskDetailPunchAdapter(this);
        // The grid is laid out with four equal columns and a transparent 8dp gap around each cell.
        // It holds the entries later passed in from getStudentDetails.
        mAdapter.setOnItemClickListener((v, position) -> {
        });
        mDetailRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mDetailRecycler.addItemDecoration(new GridDividerItemDecoration(this,
                QMUIDisplayHelper.dp2px(this, 8), R.color.colorTransparent));
        mDetailRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        // Lets the content draw under a translucent status bar and switches the status bar icons
        // to the dark style used on light backgrounds.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.class_task_detail_title);
        // The right-hand text button opens the punch record for this same student and task.
        mTopBar.addRightTextButton(R.string.class_punch_record_title, ResourceHelper.getColor(this, R.color.colorBlack))
                .setOnClickListener(v -> ClassPunchRecordActivity.startAction(this, mStudent, mClassTaskId, 0));
    }

    public void refreshView() {
        // Until a detail has arrived there is nothing to bind, so the page loader is left as it
        // is.
        if (mClassTaskDetail == null) {
            return;
        }
        mPageLoadingView.hide();
        mTitleTextView.setText(mClassTaskDetail.getName());
        mExpandTextView.setText(mClassTaskDetail.getNotice());
        // Each progress view gets its own spannable from a separate getProgressText call. For
        // example, 3 of 10 days shows as 3/10 in both views.
        mProgressLayout.setContent(getProgressText(mClassTaskDetail.getProcessDays(), mClassTaskDetail.getTotalDays()));
        mProgressTextView.setText(getProgressText(mClassTaskDetail.getProcessDays(), mClassTaskDetail.getTotalDays()));
        Glide.with(ClassTaskDetailActivity.this)
                .load(mClassTaskDetail.getTaskTemplateImage())
                .error(R.drawable.bg_class_task_detail_default)
                .into(mBackgroundImage);

        List<String> imageList = mClassTaskDetail.getAttachmentUrls();
        mPictureRecycler.setStringData(imageList);
        // The picture grid is only ever switched to visible here. With a null or empty attachment
        // list it keeps whatever visibility the layout gave it.
        if (imageList != null && imageList.size() > 0) {
            mPictureRecycler.setVisibility(View.VISIBLE);
        }

        //设置隐藏显示
        if (TextUtils.isEmpty(mClassTaskDetail.getNotice())) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing notice hides the
            // text view instead of leaving a blank line.
            mExpandTextView.setVisibility(View.GONE);
        } else {
            mExpandTextView.setVisibility(View.VISIBLE);
        }
        //数据绑定
        mFrequencyLayout.setContent(mClassTaskDetail.getFrequencyInfo());
        mPublisherLayout.setContent(mClassTaskDetail.getCreateUserName());

        // A status of 0 shows the punch bar with the punch label. A status of 1 shows it with the
        // update label. Any other value hides the whole bar.
        int status = mClassTaskDetail.getTodayStatus();
        if (status == 0) {//今天没打卡
            mToPunchLayout.setVisibility(View.VISIBLE);
            mToPunchButton.setText(R.string.class_task_to_card);
        } else if (status == 1) {
            mToPunchLayout.setVisibility(View.VISIBLE);
            mToPunchButton.setText(R.string.class_task_status_punch_update);
        } else {
            mToPunchLayout.setVisibility(View.GONE);
        }
        mAdapter.setData(mClassTaskDetail.getStudentDetails());
    }

    @Override
    public void initData() {
        // The result comes back asynchronously through getClassDetailSuccess or
        // getClassDetailFailed.
        mPresenter.getClassDetail(mStudent.getStudentId(), mClassTaskId);
    }

    @Override
    public ClassTaskDetailPresenter createPresenter() {
        // mLt comes from the base activity, and the repository is built from the application
        // context.
        return new ClassTaskDetailPresenter(this, mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void retry() {
        // The page loader is shown again before re-requesting, because only refreshView hides it,
        // and only on success.
        mPageLoadingView.show(null, null);
        initData();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_task_detail;
    }

    @Override
    public void getClassDetailSuccess(ClassTaskDetail detail) {
        mClassTaskDetail = detail;
        refreshView();
    }

    @Override
    public void getClassDetailFailed() {
        // mClassTaskDetail keeps its previous value, so after a failed retry any earlier data
        // stays bound underneath the error view.
        showLoadError();
    }

    /**
     * Only the process count and its slash are coloured with colorPrimary.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended total outside the span. For example, process 3
     * and total 10 give a coloured "3/" followed by a plain "10".
     */
    public SpannableStringBuilder getProgressText(int process, int total) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString processString = new SpannableString(process + "/");
        processString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,
                processString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(processString).append(String.format(Locale.getDefault(), "%d", total));
        return style;
    }

    /**
     * This one handler serves all three bound views, and the view binding routes each click
     * through a debouncing listener.
     */
    @OnClick({R.id.classTaskDetailExpandLayout, R.id.classTaskDetailToLookLayout, R.id.classTaskDetailToPunchButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classTaskDetailExpandLayout://扩展
                break;
            case R.id.classTaskDetailToLookLayout://去查看
                ClassPunchRecordActivity.startAction(this, mStudent, mClassTaskId, 1);
                break;
            case R.id.classTaskDetailToPunchButton://去打卡
                ClassPunchActivity.startAction(this, mClassTaskId, mStudent, 116);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The manager is only touched when it exists: playback pauses when the screen leaves the
        // foreground and stops when the screen is destroyed.
        if (mAudioPlayManager != null) {
            mAudioPlayManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAudioPlayManager != null) {
            mAudioPlayManager.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK returned from a screen started here closes this detail screen through the
        // base finish(boolean).
        if (resultCode == RESULT_OK) {
            finish(false);
        }
    }
}
