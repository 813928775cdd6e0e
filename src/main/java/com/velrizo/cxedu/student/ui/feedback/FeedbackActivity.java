/*
 * Feedback screen where the user writes an opinion, may attach photos, and submits. Empty text is
 * refused with a toast. With no photos the text goes straight to FeedbackPresenter.feedback;
 * otherwise the photos are uploaded first, and uploadFileSuccess sends the text with the uploaded
 * URLs joined by commas. A successful submit closes the screen.
 */
package com.velrizo.cxedu.student.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseLoadingActivity<IFeedbackView, FeedbackPresenter>
        implements IFeedbackView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.feedbackEdit)
    EditText mFeedbackEdit;
    @BindView(R.id.pictureAddDisplayRecycler)
    MediaGridAddDeleteRecyclerView mPictureAddDisplayRecycler;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before any click can reach the presenter, whose callbacks go through getView().
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.feed_back_title);
        mTopBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // Progress is shown by the presenter's dialog loading calls instead of a page-level load
        // view.
        return null;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(mLt, Injection.provideConfigRepository(this
                .getApplicationContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result Intent means no selection to read, so the grid keeps what it has.
        if (data == null) return;

        // result of the photo picker
        if (requestCode == 100) {
            ArrayList resultPhotos = data
                    .getParcelableArrayListExtra(
                            "keyOfEasyPhotosResult");

            // The picked list from the result extra replaces the grid's photo data.
            mPictureAddDisplayRecycler.setPhotoData(resultPhotos);
        }
    }

    @OnClick(R.id.feedbackSubmitButton)
    public void onViewClicked() {
        checkData();
    }

    private void checkData() {
        Editable tip = mFeedbackEdit.getText();
        // TextUtils.isEmpty is true only for null or zero-length text, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(tip)) {
            showToast(R.string.notice_please_input_opinion);
            return;
        }

        List<String> imageList = mPictureAddDisplayRecycler.getData();
        // With no photos the content URL parameter is the empty string, the same value
        // getImageParam gives for an empty upload list.
        if (imageList == null || imageList.size() == 0) {
            mPresenter.feedback(tip.toString(), "");
        } else {
            // The current user's id is passed as the typeCode argument of the upload.
            mPresenter.uploadFiles(imageList, App.getCurrentUser().getUserId());
        }
    }

    @Override
    public void submitSuccess() {
        showToast(R.string.notice_submit_success);
        finish();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFiles) {
        // Reads the text field again here, so edits made while the upload ran are what gets sent.
        mPresenter.feedback(mFeedbackEdit.getText().toString(), getImageParam(uploadFiles));
    }

    /**
     * Joins the file URLs in list order with commas and no trailing comma; for URLs a, b and c the
     * result is "a,b,c", and a null or empty list gives "".
     */
    public String getImageParam(List<UploadFile> uploadFiles) {
        if (uploadFiles == null || uploadFiles.size() == 0) return "";

        StringBuilder stringBuilder = new StringBuilder();

        int size = uploadFiles.size();
        for (int i = 0; i < size; i++) {
            UploadFile uploadFile = uploadFiles.get(i);
            stringBuilder.append(uploadFile.getFileUrl());
            if (i != size - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }
}
