/*
 * Shows one class activity's title, time, intro and attached media, driven by an id passed in the
 * launching Intent. onCreate attaches the presenter, makes the media grid read-only and sets up
 * the top bar, then initData asks the presenter for the detail. Its success callback triggers a
 * second request for the file list, whose result fills the grid and the tip text. Failures surface
 * through the base loading view, whose retry reruns initData. Pause and destroy are forwarded to
 * the media grid.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivitiesdetailModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.classactivity.ActivityFileEntity;
import com.velrizo.cxedu.student.enity.classactivity.ClassActivitiesDetailEntity;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级活动详情界面
 */
public class ClassActivitiesDetailActivity extends
        BaseLoadingActivity<IClassActivitiesDetailView, ClassActivitiesDetailPresenter>
        implements IClassActivitiesDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.activity_time)
    TextView activityTime;
    @BindView(R.id.activity_content)
    TextView activityContent;
    @BindView(R.id.tip_text)
    TextView tipText;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.pictureAddDisplayRecycler)
    MediaGridAddDeleteRecyclerView mMediaAddDeleteRecycler;


    /**
     * Activity id read from the Intent in initData and sent to the detail request.
     */
    private String classId;

    /**
     * The extra key written here must equal the one initData reads, or the screen closes at once
     * with a toast.
     */
    public static void startAction(Activity activity, String classActivityId) {
        Intent intent = new Intent(activity, ClassActivitiesDetailActivity.class);
        intent.putExtra("activity_start_id", classActivityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching before initData lets the presenter's isAttached checks pass when the responses
        // arrive.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initView() {
        // Attachments are only displayed here, so adding and deleting are both switched off.
        mMediaAddDeleteRecycler.setCanAdd(false);
        mMediaAddDeleteRecycler.setCanDelete(false);
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.class_task_detail_title);
    }

    @Override
    public void initData() {
        classId = getIntent().getStringExtra("activity_start_id");
        // A missing or empty id ends the activity before any request is made.
        if (TextUtils.isEmpty(classId)) {
            showToast("获取班级id失败");
            finish();
            return;
        }

        mPresenter.getClassActivitiesDetail(classId);

    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_activities_detail;
    }

    @Override
    public ClassActivitiesDetailPresenter createPresenter() {
        return new ClassActivitiesDetailPresenter(this, mLt, Injection
                .provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getClassActivitiesDetailSuccess(ClassActivitiesDetailEntity classActDetailEntity) {
        if (classActDetailEntity!=null){
            activityTitle.setText(classActDetailEntity.title);
            activityTime.setText(classActDetailEntity.operationTime);
            activityContent.setText(classActDetailEntity.intro);
            // The file list is requested with the id returned in the detail, not the one from the
            // Intent; a null entity leaves all views unchanged.
            if (TextUtils.isEmpty(classActDetailEntity.id)){
                tipText.setText("暂无附件信息");
            }else {
                mPresenter.getActivityFileList(classActDetailEntity.id);
            }
        }
    }

    @Override
    public void getClassActivitiesDetailFailed() {
        showLoadError();
    }

    @Override
    public void getActivityFileSuccess(List<ActivityFileEntity> enclosureEntityList) {
        if (enclosureEntityList!=null&&enclosureEntityList.size()!=0){
            mMediaAddDeleteRecycler.setVisibility(View.VISIBLE);
            ArrayList<Media> arrayList = new ArrayList<>();
            // Entries whose url EnclosureParse cannot turn into a Media are dropped, so the tip
            // counts converted items: three files with one unparsed show 共有2个附件信息.
            for (int i = 0; i < enclosureEntityList.size(); i++) {
                Media media = EnclosureParse.parseUrlAndGetMedia(enclosureEntityList.get(i).url);
                if (media!=null){
                    arrayList.add(media);
                }
            }
            tipText.setText(String.format("共有%d个附件信息",arrayList.size()));
            mMediaAddDeleteRecycler.setMediaData(arrayList);
        }else {
            // An empty or null list hides the grid but leaves tipText as it was.
            mMediaAddDeleteRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityFileFailed() {
        // A failed file request only hides the grid; the detail texts already shown stay.
        mMediaAddDeleteRecycler.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaAddDeleteRecycler.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaAddDeleteRecycler.onPause();
    }

}
