/*
 * Lets a student submit a check-in for a class task: text of up to 1000 characters plus optional
 * audio, photos, picked videos and recorded videos. Each media source keeps its own list, while
 * mMediaList holds everything shown in the grid and sets the upload order. Submitting rejects
 * empty text. With media, it uploads the files through the presenter, and uploadFileSuccess pairs
 * each returned file with mMediaList by index. Without media, it sends the punch directly with no
 * attachments. On classPunchSuccess it posts a refresh event, sets RESULT_OK and closes.
 */
package com.velrizo.cxedu.student.ui.classpunch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskPunchRequestBody;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.ui.classtask.ClassTaskFragment;
import com.velrizo.cxedu.student.ui.video.VideoRecorderActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.UriPathUtil;
import com.velrizo.cxedu.student.widget.dialog.AudioBottomDialog;
import com.velrizo.cxedu.student.widget.dialog.VideoOperationDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:班级任务打卡界面
 */

public class ClassPunchActivity extends BaseLoadingActivity<IClassPunchView, ClassPunchPresenter> implements IClassPunchView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.classPunchLimitTextView)
    TextView mClassPunchLimitTextView;

    @BindView(R.id.classPunchEdit)
    EditText mClassPunchEdit;


    @BindView(R.id.classPunchRecycler)
    MediaGridAddDeleteRecyclerView mClassPunchRecycler;

    private final int MAX_EDIT_LENGTH = 1000; //输入框允许的最大字符长度

    private AudioBottomDialog mAudioDialog;
    private ArrayList<Media> mMediaList;
    private ArrayList<Media> mAudioList; //添加的音频集合
    private ArrayList<Media> mPhotoList; //添加的图片集合
    private ArrayList<Media> mVideoList; //添加的视频集合
    private ArrayList<Media> mRecordVideoList; //添加的现场录制视频集合
    private VideoOperationDialog mVideoOperationDialog;
    private Student mStudent;
    private String mClassTaskId;

    /**
     * Starts without a result; the task id travels under the literal key class_task and is read
     * back in initView.
     */
    public static void startAction(Activity activity, String classTaskId, Student student) {
        Intent intent = new Intent(activity, ClassPunchActivity.class);
        intent.putExtra("class_task", classTaskId);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
        activity.startActivity(intent);
    }

    /**
     * Same extras, but action becomes the request code, so the caller receives the RESULT_OK set
     * in classPunchSuccess.
     */
    public static void startAction(Activity activity, String classTaskId, Student student, int action) {
        Intent intent = new Intent(activity, ClassPunchActivity.class);
        intent.putExtra("class_task", classTaskId);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
        activity.startActivityForResult(intent, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this view before initView wires the click handlers that call into mPresenter.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void initView() {
        Intent intent = getIntent();
        mClassTaskId = intent.getStringExtra("class_task");
        // Both extras are read once here; generalClassPunchBody reads fields of mStudent, so
        // submitting needs the Student extra.
        mStudent = (Student) intent.getSerializableExtra(IntentParamKey.STUDENT);
        initTopBar();
        // Keeps the text within MAX_EDIT_LENGTH by cutting from the changed range.
        // beforeTextChanged records start and end, where end is start plus the count of characters
        // being inserted.
        mClassPunchEdit.addTextChangedListener(new TextWatcher() {
            private int start = 0;    //新输入字符的开始位置
            private int end = 0;//新输入字符的结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.start = start;  //新输入字符的开始位置
                end = start + after; //新输入字符的结束位置
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {

                // Since getCharTextCount returns 1 for every char, this equals s.length().
                int caculateLen = calTextLength(s.toString()); //计算出字符长度
                if (caculateLen > MAX_EDIT_LENGTH) { //超过允许的字符长度
                    // Example: 1000 chars, 5 pasted at 10 gives start 10, end 15, length 1005, so
                    // getDeleteIndex(s, 5) returns 10 and delete(10, 15) removes exactly the
                    // pasted text.
                    int index = getDeleteIndex(s.toString(), caculateLen - MAX_EDIT_LENGTH);
                    if (index < end) {
                        // Deleting inside afterTextChanged runs this watcher again; that nested
                        // pass sees the trimmed text at 1000 or less and only updates the counter.
                        s.delete(index, end);
                    }
                    mClassPunchLimitTextView.setText("1000/1000");
                } else {
                    mClassPunchLimitTextView.setText(caculateLen + "/1000");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 获得要删除部分的开始索引位置
             * 从后面开始删除字符
             *
             * @param content 内容
             * @param count   需要删除的字符数
             * @return 开始删除的位置
             */
            int getDeleteIndex(String content, int count) {
                int calCharCount = 0;
                int deleteIndex = 0;
                char[] charArray = content.toCharArray();
                // Only the inserted range [start, end) is scanned; if it holds fewer than count
                // characters the loop finds no match, 0 is returned and the delete spans 0 to end.
                for (int i = end - 1; i >= start; i--) { //从后面开始扫描字符，需要找到超过多少字符长度处
                    calCharCount += getCharTextCount(charArray[i]);
                    if (calCharCount > count - 1) { //找到,这个位置是从start开始的
                        deleteIndex = i; //在before开始后第deleteIndex的字符处删除
                        break;
                    }
                }
                return deleteIndex;
            }

            /**
             * 统计字符串的字符长度
             *
             * @param content 字符串
             * @return 字符串的字符长度
             */
            int calTextLength(String content) {
                int len = 0;
                if (TextUtils.isEmpty(content)) {
                    return len;
                }
                char[] chars = content.toCharArray();
                for (char aChar : chars) {
                    len += getCharTextCount(aChar);
                }
                return len;
            }


            /**
             * 根据当前字符的类型，返回该字符占几个长度
             * 一个汉字或者英文占一位
             *
             * @param c 当前字符
             * @return 返回该字符占几个长度 汉字或者英文占1
             */
            int getCharTextCount(char c) {
                // Every char counts as one, including each half of a surrogate pair, so lengths
                // here are UTF-16 units.
                return 1;
            }
        });
        mClassPunchLimitTextView.setText("0/1000");
        mMediaList = new ArrayList<>();
        mAudioList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mRecordVideoList = new ArrayList<>();

        mClassPunchRecycler.setOnAddClickListener(new MediaGridAddDeleteRecyclerView.OnAddDeleteClickListener() {
            @Override
            public boolean onAddClick() {
                return false;
            }

            @Override
            public void onDelete(int position) {
                // position indexes mMediaList, the list last handed to setMediaData, so the grid
                // and this list stay in the same order.
                Media deleteMedia = mMediaList.get(position);
                mMediaList.remove(position);
                if (deleteMedia.getMediaType() == 2) { //删除的是录音
                    mAudioList.remove(deleteMedia);
                } else if (deleteMedia.getMediaType() == 1) {//删除的是视频，视频可能是现场录制的视频，也可能是添加的视频
                    // remove(Object) leaves a list unchanged when it holds no matching element, so
                    // calling it on both lists covers picked and recorded videos alike.
                    mVideoList.remove(deleteMedia);
                    mRecordVideoList.remove(deleteMedia);//删除的是现场录制的视频,该互动绑定的现场录制的视频集合删除
                } else { //删除的是图片
                    mPhotoList.remove(deleteMedia);
                }
            }
        });
        mClassPunchRecycler.setCanAdd(false);
    }


    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.class_punch_title);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_punch;
    }

    @Override
    public void initData() {

    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public ClassPunchPresenter createPresenter() {
        return new ClassPunchPresenter(this,
                mLt,
                Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext())
        );
    }



    @OnClick({R.id.classPunchVideoTextView,
            R.id.classPunchAudioTextView,
            R.id.classPunchPicTextView,
            R.id.classPunchSubmitButton
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classPunchVideoTextView: //打卡的视频
                showChooseOrTakeDialog();
                break;
            case R.id.classPunchAudioTextView:
                // Audio recording needs the RECORD_AUDIO group; a denial or a rationale request
                // does nothing.
                PermissionHelper.createPermissionManager(this, PermissionHelper.PermissionGroupType.RECORD_AUDIO, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isGranted) {
                        if (isGranted) {
                            showBottomDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationale() {

                    }
                }).request();
                break;
            case R.id.classPunchPicTextView:
                // The picture button opens the same album as choosing a video, with photos and
                // videos both allowed.
                chooseVideoPicture();
                break;
            case R.id.classPunchSubmitButton:
                checkData();
                break;
        }
    }

    /**
     * 数据校验
     */
    public void checkData() {
        String content = mClassPunchEdit.getText().toString();
        // 内容不允许为空
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.notice_please_input_punch_content);
            return;
        }
        // With media, the punch waits for the upload: uploadFileSuccess sends it with the server
        // paths.
        if (mMediaList.size() > 0) {
            // Paths are uploaded in mMediaList order, which getUpLoadFilePathList relies on to
            // pair results back.
            mPresenter.uploadFiles(getFilePathList(), App.getCurrentUser().getUserId());
        } else {
            mPresenter.classTaskPunch(generalClassPunchBody(new ArrayList<>()));
        }
    }

    public ClassTaskPunchRequestBody generalClassPunchBody(List<String> attachmentUrls) {
        String content = mClassPunchEdit.getText().toString();
        ClassTaskPunchRequestBody requestBody = new ClassTaskPunchRequestBody();
        requestBody.setClassTaskId(mClassTaskId);
        requestBody.setStudentId(mStudent.getStudentId());
        requestBody.setStudentName(mStudent.getName());
        requestBody.setContent(content);
        requestBody.setGradeClassId(mStudent.getGradeClassId());
        // attachmentUrls is an empty list for a text-only punch.
        requestBody.setAttachmentUrls(attachmentUrls);
        return requestBody;
    }


    /**
     * 展示音频录制的弹窗
     */
    public void showBottomDialog() {
        // A fresh dialog is built on each tap; tapping outside does not close it.
        mAudioDialog = AudioBottomDialog.create(getSupportFragmentManager())
                .setCancelOutside(false)
                .setTag("Audio");
        mAudioDialog.setOnAudioRecordSuccessListener((path, audioTime) -> {
            // An empty path means there is no recording to keep, so no Media is added.
            if (TextUtils.isEmpty(path)) return;
            // Type 2 marks audio, matching the onDelete check; audioTime sits in the argument slot
            // that recorded videos use for their duration.
            Media media = new Media(2, "", UriPathUtil.getUri(ClassPunchActivity.this, new File(path)), path, 0, 0, 0, 0, audioTime, "");
            mAudioList.add(media);
            // Audio goes to the front of mMediaList, while recorded videos are appended at the
            // end.
            mMediaList.add(0, media);
            mClassPunchRecycler.setMediaData(mMediaList);
        });
        mAudioDialog.show();
    }

    /**
     * 选择照片/视频
     */
    public void chooseVideoPicture() {
        PermissionHelper.createPermissionManager(this, PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA, new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean isGranted) {
                if (isGranted) {
                    // The album allows up to 8 items, including GIFs and videos. It is preloaded
                    // with the current photo and video paths and returns its result under request
                    // code 100.
                    EasyPhotos.createAlbum(ClassPunchActivity.this, true, GlideManager.getInstance())
                            .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
                            .setCount(8).setGif(true).setVideo(true).setPuzzleMenu(false)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled requests read extras from data, so a result without an Intent is dropped.
        if (data == null) return;
        switch (requestCode) {
            case 100:
                // Photos and picked videos are rebuilt from the album's full selection, while
                // audio and recorded videos are kept; the clears stop earlier picks from being
                // duplicated.
                mMediaList.clear();
                mVideoList.clear();
                mPhotoList.clear();
                ArrayList<Photo> keyOfEasyPhotosResult = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                Media media;
                for (Photo photo : keyOfEasyPhotosResult) {
                    media = new Media(photo);
                    // The MIME type decides the media type: anything containing video becomes 1,
                    // everything else, such as image/jpeg, becomes 0.
                    if (photo.type.contains("video")) { //判断是否包含（视频）
                        mVideoList.add(media);
                        media.setMediaType(1);
                    } else {  //图片的类型是 image/jpeg，所以可以判断
                        mPhotoList.add(media);
                        media.setMediaType(0);
                    }
                }
                //将选择的数据添加到媒体集合中，这里的顺序可以自定义
                mMediaList.addAll(mAudioList);
                // The resulting order is audio, picked videos, photos, recorded videos, and this
                // is the order that gets uploaded.
                mMediaList.addAll(mVideoList);
                mMediaList.addAll(mPhotoList);
                mMediaList.addAll(mRecordVideoList);
                //注意：最后一定要调用setMediaData设置数据源
                mClassPunchRecycler.setMediaData(mMediaList);
                break;
            case 108:
                if (resultCode == RESULT_OK) {
                    // A recorded clip arrives only with RESULT_OK, carrying path and duration
                    // extras; type 1 lets onDelete also remove it from mRecordVideoList.
                    int clipDuration = data.getIntExtra("duration", 0);
                    String path = data.getStringExtra("path");
                    media = new Media(1, "", UriPathUtil.getUri(ClassPunchActivity.this, new File(path)), path, 0, 0, 0, 0, clipDuration, "");
                    mRecordVideoList.add(media);//保存现场录制的视频
                    mMediaList.add(media);
                    //注意：最后一定要调用setMediaData设置数据源
                    mClassPunchRecycler.setMediaData(mMediaList);
                }
                break;
        }
    }

    @SafeVarargs
    public final ArrayList<String> getPathList(ArrayList<Media>... pathList) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < pathList.length; i++) {
            for (int j = 0; j < pathList[i].size(); j++) {
                paths.add(pathList[i].get(j).path);
            }
        }
        return paths;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mClassPunchRecycler.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mClassPunchRecycler.onDestroy();
        // The video dialog exists only after the video button was tapped once.
        if (mVideoOperationDialog != null) {
            mVideoOperationDialog.onDestroy();
        }
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFilePath) {
        // Upload results are turned into server paths and the punch is sent with them.
        mPresenter.classTaskPunch(generalClassPunchBody(getUpLoadFilePathList(uploadFilePath)));
    }

    @Override
    public void classPunchSuccess() {
        showToast(R.string.notice_punch_card_success);
        // Subscribers to UpdateClassTaskEvent on the default EventBus are told the task list
        // changed.
        EventBus.getDefault().post(new ClassTaskFragment.UpdateClassTaskEvent());
        // This result reaches only callers that used the startActivityForResult overload.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 返回在服务器中的附件
     */
    public List<String> getUpLoadFilePathList(List<UploadFile> uploadFiles) {
        List<String> paths = new ArrayList<>();
        // A null or empty upload result gives an empty list, so the punch goes out without
        // attachments.
        if (uploadFiles == null || uploadFiles.size() == 0) {
            return paths;
        }
        // The loop walks mMediaList, so uploadFiles must have at least as many entries, in the
        // same order, and mMediaList must not change while the upload runs.
        for (int i = 0; i < mMediaList.size(); i++) {
            paths.add(EnclosureParse.generateMediaPath(mMediaList.get(i), uploadFiles.get(i)));
        }
        return paths;
    }

    /**
     * 获取所有媒体的路径列表
     *
     * @return 所有媒体的路径列表
     */
    public List<String> getFilePathList() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < mMediaList.size(); i++) {
            paths.add(mMediaList.get(i).path);
        }
        return paths;
    }

    /**
     * 功能：显示选择视频或者录制视频的方式
     */
    private void showChooseOrTakeDialog() {
        // The dialog is created once and reused for later taps.
        if (mVideoOperationDialog == null) {
            mVideoOperationDialog = new VideoOperationDialog();
            mVideoOperationDialog.setOnOperationClickListener(new VideoOperationDialog.OnOperationClickListener() {

                @Override
                public void onChooseVideo() {
                    chooseVideoPicture();
                }

                @SuppressLint("CheckResult")
                @Override
                public void onRecordVideo() {
                    PermissionHelper.createPermissionManager(ClassPunchActivity.this, PermissionHelper.PermissionGroupType.RECORD_VIDEO, new PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean isGranted) {
                            if (isGranted) {
                                // Request code 108 is handled in onActivityResult, which appends
                                // the recorded clip.
                                VideoRecorderActivity.startActionForResult(ClassPunchActivity.this, 108);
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

}
