/*
 * Screen where the user writes text and attaches audio, album photos or videos and recorded
 * videos, then submits a record for one committee activity. Media are kept in per-kind lists and
 * in mMediaList, which is the order shown in the grid and later paired with upload results by
 * index. Submitting with empty text only shows a toast. With attachments, the presenter uploads
 * the files first and uploadFileSuccess builds the request from the returned paths; without them,
 * the request goes out at once with an empty path list. On success an UpdateRecordEvent is posted
 * and the screen closes.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecordRequestModel;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail.CommitteeActivityManageDetailActivity;
import com.velrizo.cxedu.student.ui.video.VideoRecorderActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.UriPathUtil;
import com.velrizo.cxedu.student.widget.dialog.AudioBottomDialog;
import com.velrizo.cxedu.student.widget.dialog.VideoOperationDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommitteeActivityRecordAddActivity extends
        BaseLoadingActivity<ICommitteeActivityRecordAddView, CommitteeActivityRecordAddPresenter> implements ICommitteeActivityRecordAddView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.committeeActivityRecordAddContentEdit)
    EditText mContentEdit;
    @BindView(R.id.committeeActivityRecordAddRecycler)
    MediaGridAddDeleteRecyclerView mRecycler;

    // 需要的活动id
    private String mActivityId;

    /**
     * mMediaList holds everything shown in the grid. Media type 2 is audio and type 1 is video;
     * any other type is treated as a photo. mVideoList holds only videos picked from the album,
     * and mRecordVideoList holds only videos recorded here.
     */
    private ArrayList<Media> mMediaList, mAudioList, mPhotoList, mVideoList, mRecordVideoList;
    private VideoOperationDialog mVideoOperationDialog;

    /**
     * 外部跳入方法
     *
     * @param activity
     */
    public static void startAction(Activity activity, String activityId) {
        Intent intent = new Intent(activity, CommitteeActivityRecordAddActivity.class);
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID, activityId);
        activity.startActivity(intent);
    }

    // 加载视图
    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_committee_record_add;
    }

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any request can be made from the buttons.
        mPresenter.onAttach(this);

        mActivityId = getIntent().getStringExtra(IntentParamKey.FAMILY_COMMITTEE_ACTIVITY_ID);
        initView();
        initData();
    }

    // Methods
    @Override
    public void initView() {
        initTopBar();
        // 初始化媒体数据集合
        mMediaList = new ArrayList<>();
        mAudioList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mRecordVideoList = new ArrayList<>();
        mRecycler.setOnAddClickListener(new MediaGridAddDeleteRecyclerView.OnAddDeleteClickListener() {
            @Override
            public boolean onAddClick() {
                return false;
            }

            @Override
            public void onDelete(int position) {
                // The position indexes mMediaList, so the grid must show mMediaList in the same
                // order. The item is removed from the combined list, and from its kind list by
                // equality.
                Media media = mMediaList.get(position);
                mMediaList.remove(position);

                if (media.getMediaType() == 2) {
                    mAudioList.remove(media);
                } else if (media.getMediaType() == 1) {
                    // A video may sit in either video list, so it is removed from both.
                    mVideoList.remove(media);
                    mRecordVideoList.remove(media);
                } else {
                    mPhotoList.remove(media);
                }
            }
        });
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_activity_record_add_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public CommitteeActivityRecordAddPresenter createPresenter() {
        return new CommitteeActivityRecordAddPresenter(mLt,
                Injection.provideConfigRepository(getApplicationContext()),
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    @OnClick({R.id.committeeActivityRecordAddPicTextView, R.id.committeeActivityRecordAddSubmitButton,
            R.id.committeeActivityRecordAddAudioTextView, R.id.committeeActivityRecordAddVideoTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.committeeActivityRecordAddAudioTextView:
                // The audio dialog opens only after the record-audio permission is granted; a
                // refusal does nothing.
                PermissionHelper.createPermissionManager(this,
                        PermissionHelper.PermissionGroupType.RECORD_AUDIO,
                        new PermissionCallback() {
                            @Override
                            public void onPermissionResult(boolean result) {
                                if (result) {
                                    showBottomDialog();
                                }
                            }

                            @Override
                            public void onPermissionRationale() {
                            }
                        }).request();
                break;
            case R.id.committeeActivityRecordAddVideoTextView:
                // The video button offers choosing from the album or recording, while the picture
                // button goes straight to the album, which also allows videos.
                showChooseOrTakeDialog();
                break;
            case R.id.committeeActivityRecordAddPicTextView:
                chooseVideoPicture();
                break;
            case R.id.committeeActivityRecordAddSubmitButton:
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * 检查提交数据
     */
    private void checkData() {
        // Only empty text is blocked; text made only of spaces passes.
        if (TextUtils.isEmpty(mContentEdit.getText())) {
            showToast(R.string.family_committee_activity_record_input_hint);
            return;
        }

        // The paths come from the grid's data, not from mMediaList, yet upload results are later
        // matched to mMediaList by index.
        List<String> paths = mRecycler.getData();
        if (paths.size() > 0) {
            // Uploading comes first, and the record itself is sent from uploadFileSuccess once the
            // server paths are known.
            mPresenter.uploadFiles(paths, mActivityId);
        } else {
            mPresenter.addCommitteeActivityRecord(generateRequestBody(paths));
        }
    }

    /**
     * 生成提交内容
     * @param paths 文件路径
     * @return model
     */
    public CommitteeActivityRecordRequestModel generateRequestBody(List<String> paths) {
        // Used with the grid's paths when there are no attachments, and with the uploaded paths
        // otherwise.
        CommitteeActivityRecordRequestModel model = new CommitteeActivityRecordRequestModel();
        model.setContent(mContentEdit.getText().toString());
        model.setParentActivityId(mActivityId);
        model.setUrlList(paths);
        return model;
    }

    private void showChooseOrTakeDialog() {
        // The dialog is created on first use and reused afterwards; onDestroy releases it.
        if (mVideoOperationDialog == null) {
            mVideoOperationDialog = new VideoOperationDialog();
            mVideoOperationDialog.setOnOperationClickListener(new VideoOperationDialog.OnOperationClickListener() {
                @Override
                public void onChooseVideo() {
                    chooseVideoPicture();
                }

                @Override
                @SuppressLint("CheckResult")
                public void onRecordVideo() {
                    PermissionHelper.createPermissionManager(CommitteeActivityRecordAddActivity.this,
                            PermissionHelper.PermissionGroupType.RECORD_VIDEO,
                            new PermissionCallback() {
                                @Override
                                public void onPermissionResult(boolean result) {
                                    if (result) {
                                        // Request code 108 matches the recorded-video branch in
                                        // onActivityResult.
                                        VideoRecorderActivity.startActionForResult(CommitteeActivityRecordAddActivity.this, 108);
                                    }
                                }

                                @Override
                                public void onPermissionRationale() {

                                }
                            }).request();
                }
            });
        }
        mVideoOperationDialog.show(getSupportFragmentManager());
    }

    /**
     * 展示底部Dialog
     */
    public void showBottomDialog() {
        AudioBottomDialog dialog = AudioBottomDialog.create(getSupportFragmentManager())
                .setCancelOutside(false)
                .setTag("Audio");
        dialog.setOnAudioRecordSuccessListener((source, duration) -> {
            // An empty source means nothing was recorded, so no item is added.
            if (TextUtils.isEmpty(source)) {
                return;
            }

            Media media = new Media(2, "", UriPathUtil.getUri(this, new File(source)),
                    source, 0L, 0, 0, 0L, duration, "");
            mAudioList.add(media);
            // Audio goes to the front of the grid, and the album branch of onActivityResult also
            // rebuilds the list with audio first.
            mMediaList.add(0, media);
            mRecycler.setMediaData(mMediaList);
        });
        dialog.show();
    }

    /**
     * 图片视频选择
     */
    public void chooseVideoPicture() {
        // 添加图片
        PermissionHelper.createPermissionManager(this,
                PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA,
                new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean result) {
                        if (result) {
                            // The album is limited to 8 items and allows GIFs and videos. It is
                            // preselected with the current photo and picked-video paths, so
                            // reopening it keeps earlier picks. Audio and recorded videos are not
                            // preselected. The result comes back under request code 100.
                            EasyPhotos.createAlbum(CommitteeActivityRecordAddActivity.this, true, GlideManager.getInstance())
                                    .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
                                    .setCount(8)
                                    .setGif(true)
                                    .setVideo(true)
                                    .setPuzzleMenu(false)
                                    .setSelectedPhotoPaths(getPathList(mPhotoList, mVideoList))
                                    .start(100);
                        }
                    }

                    @Override
                    public void onPermissionRationale() {

                    }
                }).request();
    }

    @Override
    public void addCommitteeActivityRecordSuccess() {
        showToast(R.string.notice_submit_success);
        // UpdateRecordEvent, declared on CommitteeActivityManageDetailActivity, is posted before
        // this screen finishes.
        EventBus.getDefault().post(new CommitteeActivityManageDetailActivity.UpdateRecordEvent());
        finish();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFileBodies) {
        // The upload results are turned into paths, and the record is then sent with those paths.
        mPresenter.addCommitteeActivityRecord(generateRequestBody(getUpLoadFilePathList(uploadFileBodies)));
    }

    /* 提交成功，获得提交过后的文件路径 */
    public List<String> getUpLoadFilePathList(List<UploadFile> uploadFileBodies) {
        // Results are matched to mMediaList by index, while the files were taken from the grid, so
        // both must list the files in the same order.
        List<String> sourceList = new ArrayList<>();
        // Null or empty upload results give an empty path list, and the record is then sent
        // without attachments.
        if (uploadFileBodies == null || uploadFileBodies.size() == 0) {
            return sourceList;
        }

        // Each media item is paired with the upload result at the same index, in mMediaList order;
        // the loop stops at the last upload result.
        for (int i = 0; i < uploadFileBodies.size() && i < mMediaList.size(); i++) {
            sourceList.add(EnclosureParse.generateMediaPath(mMediaList.get(i), uploadFileBodies.get(i)));
        }

        return sourceList;
    }

    /**
     * 提供一个合并list的工具方法
     *
     * @param lists list
     * @return path list
     */
    @SafeVarargs
    public final ArrayList<String> getPathList(ArrayList<Media>... lists) {
        // Paths are flattened in argument order. For example, getPathList(mPhotoList, mVideoList)
        // with two photos and one video gives [p1, p2, v1].
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < lists.length; i++) {
            for (int j = 0; j < lists[i].size(); j++) {
                list.add(lists[i].get(j).path);
            }
        }
        return list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause is forwarded to the media grid, which has its own onPause.
        mRecycler.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecycler.onDestroy();
        // The dialog exists only if the video button was pressed at least once.
        if (mVideoOperationDialog != null) {
            mVideoOperationDialog.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data ends processing for both request codes, including a cancelled album or
        // recorder.
        if (data == null) {
            return;
        }


        switch (requestCode) {
            case 108:
                // Only a successful recording is added. The duration falls back to 0 when the
                // extra is missing.
                if (resultCode == RESULT_OK) {
                    // 获得录制的时间
                    int duration = data.getIntExtra("duration", 0);

                    // 获得返回的视频路径
                    String path = data.getStringExtra("path");

                    // 创建对象并封装入mediaList内
                    Media media = new Media(1, "", UriPathUtil.getUri(this, new File(path)),
                            path, 0L, 0, 0, 0L, duration, "");
                    mRecordVideoList.add(media);
                    // A recorded video is appended to the end of the grid.
                    mMediaList.add(media);
                    mRecycler.setMediaData(mMediaList);
                }
                break;
            case 100:
                // The album result replaces all picked photos and videos, since the album was
                // opened with them preselected. Audio and recorded videos are kept.
                mMediaList.clear();
                mVideoList.clear();
                mPhotoList.clear();

                ArrayList<Photo> mList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                for (Photo photo : mList) {
                    Media media = new Media(photo);
                    // A MIME type containing "video" makes the item a video (type 1); anything
                    // else becomes a photo (type 0).
                    if (photo.type.contains("video")) {
                        mVideoList.add(media);
                        media.setMediaType(1);
                    } else {
                        mPhotoList.add(media);
                        media.setMediaType(0);
                    }
                }

                // The grid is rebuilt as audio, picked videos, photos, then recorded videos. For
                // example, one audio clip, two photos and one recorded video give [a, p1, p2, r].
                mMediaList.addAll(mAudioList);
                mMediaList.addAll(mVideoList);
                mMediaList.addAll(mPhotoList);
                mMediaList.addAll(mRecordVideoList);
                mRecycler.setMediaData(mMediaList);

                break;
            default:
                break;
        }
    }

}
