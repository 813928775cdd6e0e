/*
 * Lets the user write a message of limited weighted length, attach audio recordings, album photos
 * and videos, and recorded videos, then submit it to a chosen student. Attachments live in one
 * display list, mMediaList, which the grid shows, and in per-kind lists that the album result, the
 * recorder callbacks and grid deletes keep in step with it. On submit, text alone is sent at once.
 * With attachments, the presenter first uploads every attachment path, and uploadFileSuccess then
 * builds the message from the upload results and sends it. A successful send broadcasts a
 * list-refresh event and closes the screen.
 */
package com.velrizo.cxedu.student.ui.meesageboard;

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
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.MessageBoard;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.ui.meesageboard.messageboardlist.MessageBoardListActivity;
import com.velrizo.cxedu.student.ui.video.VideoRecorderActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.UriPathUtil;
import com.velrizo.cxedu.student.widget.dialog.AudioBottomDialog;
import com.velrizo.cxedu.student.widget.dialog.VideoOperationDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageBoardActivity extends BaseLoadingActivity<IMessageBoardView, MessageBoardPresenter>
        implements IMessageBoardView{

    @BindView(R.id.messageBoardEdit)
    EditText mMessageBoardEdit;
    @BindView(R.id.messageBoardRecycler)
    MediaGridAddDeleteRecyclerView mMessageBoardRecycler;
    @BindView(R.id.messageBoardLimitTextView)
    TextView mMessageBoardLimitTextView;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    /**
     * Display list in grid order. Each list below holds one kind of attachment and must contain
     * the same Media objects, since deletes remove by object from them.
     */
    private ArrayList<Media> mMediaList;
    private ArrayList<Media> mAudioList;
    private ArrayList<Media> mPhotoList;
    private ArrayList<Media> mVideoList;
    /**
     * Videos from the recorder are kept apart from album videos because the album result replaces
     * only album items and must re-append these.
     */
    private ArrayList<Media> mRecordVideoList;

    private AudioBottomDialog mAudioDialog;
    private VideoOperationDialog mVideoOperationDialog;

    /**
     * The limit is in weighted units as counted by getCharTextCount, not in chars.
     */
    private final int MAX_EDIT_LENGTH = 200;

    /**
     * Recipient of the message; it starts as the app's current student and changes through the
     * student popup.
     */
    private Student mStudent;
    private QMUIAlphaButton mChooseStudentButton;
    private StudentPopupMenu mStudentPopupMenu;

    public static void startAction(Activity activity){
        Intent intent=new Intent(activity,MessageBoardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_message_board;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        // Read before initTopBar, which puts this student's name on the chooser button.
        mStudent = App.getCurrentStudent();
        initTopBar();
        mMessageBoardEdit.addTextChangedListener(
                new TextWatcher() {

                    // Range of the inserted text from the latest edit, from start to start plus
                    // the inserted length. It is recorded before the change so that
                    // afterTextChanged knows which chars it may trim.
                    private int start = 0;
                    private int end = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        this.start = start;
                        this.end = start + after;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Over the limit, text is trimmed only from the just-inserted span, from
                        // its end backwards. Example: with 199 units used and two ideographs typed
                        // at the end, n is 203 and the excess is 3. Stepping back over the first
                        // ideograph leaves 1, the second leaves -1, so both are deleted and 199
                        // units remain.
                        int n = calTextLength(editable.toString());
                        if (n > MAX_EDIT_LENGTH) {
                            int deleteIndex = getDeleteIndex(editable.toString(), n - MAX_EDIT_LENGTH);
                            if (deleteIndex < end) {
                                editable.delete(deleteIndex, end);
                            }

                            mMessageBoardLimitTextView.setText(MAX_EDIT_LENGTH+"/"+MAX_EDIT_LENGTH);

                        } else {
                            mMessageBoardLimitTextView.setText(n+"/"+MAX_EDIT_LENGTH);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    int calTextLength(String text) {
                        // Null or empty text counts as zero.
                        if (TextUtils.isEmpty(text)) {
                            return 0;
                        }

                        char[] chars = text.toCharArray();
                        int length = 0;
                        for (int i = 0; i < chars.length; i++) {
                            length += getCharTextCount(chars[i]);
                        }
                        return length;
                    }

                    // Walks the inserted range backwards, subtracting each char's weight from the
                    // excess, and returns the first index where the excess is covered. If the
                    // range never covers it, it returns 0.
                    int getDeleteIndex(String text, int minus) {
                        char[] chars = text.toCharArray();
                        for (int i = end - 1; i >= start; i--) {
                            minus -= getCharTextCount(chars[i]);
                            if (minus <= 0) {
                                return i;
                            }
                        }

                        return 0;
                    }

                    // CJK ideographs count as two characters
                    int getCharTextCount(char ch) {
                        return (ch >= 0x4E00 && ch <= 0x9FBB) ? 2 : 1;
                    }
                });

        // Initial label for an empty field, in the same n/MAX format the watcher writes.
        mMessageBoardLimitTextView.setText("0"+"/"+MAX_EDIT_LENGTH);
        mMediaList = new ArrayList<>();
        mAudioList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mRecordVideoList = new ArrayList<>();
        // The grid's own add button is turned off below, so media arrive only through the picture,
        // video and audio buttons.
        mMessageBoardRecycler.setOnAddClickListener(new MediaGridAddDeleteRecyclerView.OnAddDeleteClickListener() {
            @Override
            public boolean onAddClick() {
                return false;
            }

            @Override
            public void onDelete(int position) {
                // Removes by position from the display list, then by object from the kind list its
                // type names: 2 is audio, 1 is video (album or recorded, so both lists are tried),
                // and anything else is a photo.
                Media media = mMediaList.get(position);
                mMediaList.remove(position);
                if(media.getMediaType()==2){
                    mAudioList.remove(media);
                }else if(media.getMediaType()==1){
                    mVideoList.remove(media);
                    mRecordVideoList.remove(media);
                }else{
                    mPhotoList.remove(media);
                }
            }
        });
        mMessageBoardRecycler.setCanAdd(false);

    }

    @Override
    public void initData() {

    }


    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.message_board_title);

        // Both the arrow and the student name button open the same student popup.
        mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut).setOnClickListener(view -> {
            showStudentPopup();
        });

        mChooseStudentButton = mTopBar.addRightTextButton("", ResourceHelper.getColor(this, R.color.colorBlack));
        mChooseStudentButton.setSingleLine(true);
        mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
        // Long student names are kept to one line no wider than 90 dp and cut with an ellipsis.
        mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(this, 90));
        mChooseStudentButton.setOnClickListener(view -> showStudentPopup());
        // Only the right padding is zeroed; the other three sides keep theirs.
        mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),
                mChooseStudentButton.getPaddingTop(),
                0,
                mChooseStudentButton.getPaddingBottom());
        mChooseStudentButton.setText(mStudent.getName());
    }

    @Override
    public MessageBoardPresenter createPresenter() {
        // The presenter gets the OA manage and config repositories from Injection, built with the
        // application context.
        return new MessageBoardPresenter(this, mLt, Injection.provideOAManageRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    /**
     * The picture button opens the album picker directly, and the video button first offers a
     * choice between album and recorder. The audio button asks for microphone permission before
     * showing the recording dialog, and a denial does nothing.
     */
    @OnClick({R.id.messageBoardSubmitButton, R.id.messageBoardPicTextView,
            R.id.messageBoardAudioTextView, R.id.messageBoardVideoTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageBoardSubmitButton:
                checkData();
                break;
            case R.id.messageBoardPicTextView:
                chooseVideoPicture();
                break;
            case R.id.messageBoardVideoTextView:
                showChooseOrTakeDialog();
                break;
            case R.id.messageBoardAudioTextView:
                PermissionHelper.createPermissionManager(this,
                        PermissionHelper.PermissionGroupType.RECORD_AUDIO,
                        new PermissionCallback() {
                            @Override
                            public void onPermissionResult(boolean isAllGranted) {
                                if (isAllGranted) {
                                    showBottomDialog();
                                }
                            }

                            @Override
                            public void onPermissionRationale() {

                            }
                        }).request();
                break;
            default:
                break;
        }

    }

    /**
     * Only emptiness of the text is checked here. With attachments, the local paths in grid order
     * are uploaded under the current user's id, and sending waits for uploadFileSuccess. Without
     * attachments, the message goes out with empty content, since an empty upload list yields no
     * paths.
     */
    public void checkData(){
        if(TextUtils.isEmpty(mMessageBoardEdit.getText().toString())){
            showToast(R.string.notice_please_finish_message_board_content);
        }else{
            if(mMediaList.size()>0){
                mPresenter.uploadFiles(getFilePathList(), App.getCurrentUser().getUserId());
            }else {
                mPresenter.sendMessageBoard(generalMessageBoard(getUpLoadFilePathList(new ArrayList<>())));
            }
        }
    }

    public void showBottomDialog(){
       // A fresh dialog is created each time, and touches outside do not dismiss it.
       mAudioDialog = AudioBottomDialog.create(getSupportFragmentManager()).setCancelOutside(false).setTag("Audio");
       mAudioDialog.setOnAudioRecordSuccessListener((path, duration) -> {
            // An empty path means nothing was recorded, so no attachment is added.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Media media = new Media(2,"",UriPathUtil.getUri(MessageBoardActivity.this,new File(path)),path,0,0,0,
                    0,duration,"");
            mAudioList.add(media);
            // Audio goes to the front of the grid, so new recordings appear first.
            mMediaList.add(0,media);
            mMessageBoardRecycler.setMediaData(mMediaList);
        });
        mAudioDialog.show();
    }

    public void chooseVideoPicture(){
        PermissionHelper.createPermissionManager(MessageBoardActivity.this,
                PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA,
                new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            // Up to 8 items, including GIFs and videos, may be chosen. The current
                            // album photos and videos are passed as preselected so that the
                            // picker's result can replace them; audio and recorded videos are not
                            // passed. The result returns to onActivityResult with request code
                            // 100.
                            EasyPhotos.createAlbum(MessageBoardActivity.this, true, GlideManager.getInstance())
                                    .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
                                    .setCount(8) //设置相册最大选择数目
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

    @SafeVarargs
    public final ArrayList<String> getPathList(ArrayList<Media>... arrayLists){
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrayLists.length; i++) {
            for (int j = 0; j < arrayLists[i].size(); j++) {
                list.add(arrayLists[i].get(j).path);
            }
        }
        return  list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing.
        if(data==null){
            return;
        }

        switch (requestCode){
            // Recorder result: a video built from the returned path and duration is appended at
            // the end of the grid and kept in the recorded list.
            case 108:
                if (resultCode == RESULT_OK) {
                    int duration = data.getIntExtra("duration", 0);
                    String path = data.getStringExtra("path");
                    Media media = new Media(1,"",UriPathUtil.getUri(MessageBoardActivity.this,new File(path)),path,0,0,0,0,duration,"");
                    mRecordVideoList.add(media);
                    mMediaList.add(media);
                    mMessageBoardRecycler.setMediaData(mMediaList);
                }
                break;
            // Album result: album videos and photos are replaced wholesale by the picker's
            // selection, split by whether the Photo type contains "video". The grid list is then
            // rebuilt as audio, album videos, photos, then recorded videos.
            case 100:
                mMediaList.clear();
                mVideoList.clear();
                mPhotoList.clear();
                ArrayList<Photo> resultList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                for (Photo photo : resultList) {
                    Media media = new Media(photo);
                    if (photo.type.contains("video")) {
                        mVideoList.add(media);
                        media.setMediaType(1);
                    } else {
                        mPhotoList.add(media);
                        media.setMediaType(0);
                    }
                }
                mMediaList.addAll(mAudioList);
                mMediaList.addAll(mVideoList);
                mMediaList.addAll(mPhotoList);
                mMediaList.addAll(mRecordVideoList);
                mMessageBoardRecycler.setMediaData(mMediaList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMessageBoardRecycler.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMessageBoardRecycler.onDestroy();
        // The video dialog exists only if the video button was used, so it is released only then.
        if(mVideoOperationDialog!=null){
            mVideoOperationDialog.onDestroy();
        }
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFileList) {
        // Called after the presenter's upload; each upload result is paired with the attachment at
        // the same index.
        mPresenter.sendMessageBoard(generalMessageBoard(getUpLoadFilePathList(uploadFileList)));
    }

    public
    MessageBoard generalMessageBoard(List<String> pathList){
        // Sender fields come from the logged-in user, and recipient, class and school come from
        // the selected student. The typed text becomes the title, and the comma-joined attachment
        // paths become the content.
        MessageBoard messageBoard = new MessageBoard();
        messageBoard.setFromUserHeadPic(App.getCurrentUser().getHeaderImage());
        messageBoard.setFromUserId(App.getCurrentUser().getUserId());
        messageBoard.setFromUserName(App.getCurrentUser().getUserName());
        messageBoard.setGradeClassId(mStudent.getGradeClassId());
        messageBoard.setSchoolId(mStudent.getSchoolId());
        messageBoard.setToUserHeadPic(mStudent.getStudentImage());
        messageBoard.setToUserId(mStudent.getStudentId());
        messageBoard.setToUserName(mStudent.getName());
        messageBoard.setTitle(mMessageBoardEdit.getText().toString());
        messageBoard.setContent(getFilePathListString(pathList));
        return messageBoard;
    }

    @Override
    public void sendSuccess() {
        // Tells the message board list to refresh before this screen closes.
        EventBus.getDefault().post(new MessageBoardListActivity.UpdateMessageBoardListEvent());
        showToast(R.string.notice_submit_success);
        finish();
    }

    public List<String> getUpLoadFilePathList(List<UploadFile> uploadFileList){
        List<String> list = new ArrayList<>();
        // Null or empty results give an empty list, which the text-only send uses for empty
        // content.
        if(uploadFileList==null||uploadFileList.size() == 0){
            return list;
        }
        // Assumes uploadFileList has at least as many entries as mMediaList, in the same order as
        // the paths from getFilePathList. EnclosureParse builds each stored path from a media item
        // and its upload result.
        for (int i = 0; i < mMediaList.size() ; i++) {
           list.add(EnclosureParse.generateMediaPath(mMediaList.get(i),uploadFileList.get(i)));
        }
        return list;
    }

    /**
     * Local paths in grid order; getUpLoadFilePathList later relies on this order to match upload
     * results.
     */
    public List<String> getFilePathList(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mMediaList.size() ; i++) {
            list.add(mMediaList.get(i).path);
        }
        return list;
    }

    /**
     * Joins with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty list gives an
     * empty string.
     */
    public String getFilePathListString(List<String> list){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size() ; i++) {
            stringBuilder.append(list.get(i));
            if(i!=list.size()-1){
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    private void showChooseOrTakeDialog() {
        // Built once and reused. Choosing from the album goes to the same picker as the picture
        // button. Recording, once the record-video permission group is granted, starts the
        // recorder with request code 108.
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
                    PermissionHelper.createPermissionManager(MessageBoardActivity.this,
                            PermissionHelper.PermissionGroupType.RECORD_VIDEO,
                            new PermissionCallback() {
                                @Override
                                public void onPermissionResult(boolean isAllGranted) {
                                    if (isAllGranted) {
                                        VideoRecorderActivity.startActionForResult(MessageBoardActivity.this, 108);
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

    public void showStudentPopup() {
        // Created lazily. Choosing a student changes the recipient that generalMessageBoard uses
        // and relabels the chooser button.
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            mStudentPopupMenu.setOnItemSelectedListener(student -> {
                mStudent = student;
                mChooseStudentButton.setText(mStudent.getName());
            });
        }

        // Not shown again while already open; it drops down below the chooser button.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }
}
