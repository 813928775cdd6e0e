/*
 * Screen where a student adds a trace entry to one leave record: required text plus optional
 * photos or videos. The record id comes from the intent extra set by startAction. On submit the
 * text is checked first. If media is selected, the files are uploaded through the presenter, and
 * uploadFileSuccess builds the request from the returned file URLs. Otherwise the request is sent
 * at once with an empty attachment list. When the trace is saved, the screen posts an event so the
 * leave detail data can refresh, then closes.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavetrace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.leave.LeaveTraceRequestBody;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.ui.leave.studentleavedetail.StudentLeaveDetailActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentLeaveTraceAddActivity extends BaseLoadingActivity<IStudentLeaveTraceAddView,
        StudentLeaveTraceAddPresenter> implements IStudentLeaveTraceAddView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.studentLeaveTraceAddContentEdit)
    EditText mContentEdit;

    @BindView(R.id.studentLeaveTraceAddRecycler)
    MediaGridAddDeleteRecyclerView mRecycler;

    /**
     * Read from the "student_leave_id" extra in onCreate, so it is null unless the screen was
     * opened with that extra. It is sent unchanged both with the upload and in the request body.
     */
    private String mLeaveId;

    public static void startAction(Activity activity, String leaveId){
        Intent intent = new Intent(activity, StudentLeaveTraceAddActivity.class);
        intent.putExtra("student_leave_id", leaveId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is already set by the time super.onCreate returns. Attaching before initView
        // and initData lets presenter callbacks reach this view.
        mPresenter.onAttach(this);

        mLeaveId = getIntent().getStringExtra("student_leave_id");

        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave_trace_add;
    }

    @Override
    public void initView() {
        initTopBar();

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.student_leave_trace_add_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public StudentLeaveTraceAddPresenter createPresenter() {
        // The OA repository saves the trace and the config repository uploads files. mLt is handed
        // to both requests as their lifecycle transformer.
        return new StudentLeaveTraceAddPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // This screen has no page-level loading view, so progress shows only through the dialog
        // loading the presenter starts.
        return null;
    }

    @OnClick(R.id.studentLeaveTraceSubmitButton)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.studentLeaveTraceSubmitButton){
            checkData();
        }
    }

    private void checkData(){
        // Empty text stops submission with a hint toast. Otherwise the selection decides the path:
        // any paths go to upload first, and the trace is added later from uploadFileSuccess. No
        // paths sends the trace at once with the empty list as attachments.
        if (TextUtils.isEmpty(mContentEdit.getText())){
            showToast(R.string.student_leave_trace_add_content_input_hint);
            return;
        }
        List<String> filePathList = mRecycler.getData();
        if (filePathList.size() > 0){
            mPresenter.uploadFiles(filePathList, mLeaveId);
        }else {
            mPresenter.addTrace(generateRequestBody(filePathList));
        }
    }

    /**
     * 生成提交的实体类
     */
    public LeaveTraceRequestBody generateRequestBody(List<String> path){
        // In this class the list passed here is either the empty selection or the uploaded URLs
        // from getUpLoadFilePathList, so local file paths never reach the request.
        LeaveTraceRequestBody bodyEntity = new LeaveTraceRequestBody();
        bodyEntity.setContent(mContentEdit.getText().toString());

        bodyEntity.setAttachments(path);
        bodyEntity.setStudentLeaveId(mLeaveId);
        return bodyEntity;
    }

    /**
     * 选择图片视频
     */
    public void chooseVideoPicture() {
        // Requests storage and camera permissions, then opens the album picker. The picker allows
        // up to 8 items including GIFs and videos, and preselects what the grid already holds. Its
        // result returns to onActivityResult under request code 100. A denied permission leaves
        // the screen unchanged.
        PermissionHelper.createPermissionManager(this,
                PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean permission) {
                        if (permission) {
                            EasyPhotos.createAlbum(StudentLeaveTraceAddActivity.this, true, GlideManager.getInstance())
                                    .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
                                    .setCount(8)
                                    .setGif(true)
                                    .setVideo(true)
                                    .setPuzzleMenu(false)
                                    .setSelectedPhotoPaths((ArrayList<String>) mRecycler.getData())
                                    .start(100);
                        }
                    }

                    @Override
                    public void onPermissionRationale() {

                    }
                }).request();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The media grid gets its own pause and destroy calls because it is not tied to the
        // activity lifecycle by itself.
        mRecycler.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecycler.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice can return no intent, and reading extras from null
        // would crash.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // The key and code 100 must match the picker started in chooseVideoPicture. The
            // returned selection goes to the grid, whose getData later feeds checkData.
            ArrayList files = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mRecycler.setPhotoData(files);
        }
    }

    /**
     * 视图事件回调
     */
    @Override
    public void addTraceSuccess() {
        showToast(R.string.notice_submit_success);
        // Subscribers of StudentLeaveDetailActivity.UpdateLeaveDetailEvent are told to refresh
        // before this screen finishes.
        EventBus.getDefault().post(new StudentLeaveDetailActivity.UpdateLeaveDetailEvent());
        finish();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFileList) {

        // Second step of the upload path: the server's file records are turned into URL strings,
        // so the trace is added only after the upload call has succeeded.
        mPresenter.addTrace(generateRequestBody(getUpLoadFilePathList(uploadFileList)));
    }

    /**
     * 从上传之后的实体类中获取文件路径集合
     */
    public List<String> getUpLoadFilePathList(List<UploadFile> uploadFileList) {
        List<String> filePathList = new ArrayList<>();
        // Null or empty input gives an empty list rather than null, so the request body always
        // gets a list. For example, two records give their two getFileUrl values in the same
        // order.
        if (uploadFileList == null || uploadFileList.size() == 0) {
            return filePathList;
        }
        for (int i = 0; i < uploadFileList.size(); i++) {
            filePathList.add(uploadFileList.get(i).getFileUrl());
        }
        return filePathList;
    }

}
