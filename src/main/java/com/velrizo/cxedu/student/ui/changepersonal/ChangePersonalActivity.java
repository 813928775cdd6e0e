/*
 * Shows the signed-in user's name, phone and head image, taken from App.getCurrentUser(), and lets
 * the user pick a gender or choose a new head image. The head image flow has four steps: a
 * storage-and-camera permission request, then a single-photo EasyPhotos album, then
 * onActivityResult hands the picked path to the presenter, and the presenter uploads it and calls
 * changeHeadImageSuccess back. App.getCurrentUser() is the shared state: initView, loadHeadImage
 * and changeHeadImageSuccess each read it again rather than keeping a copy. The presenter is
 * attached in onCreate before initView, so that its later callbacks pass their isAttached checks.
 */
package com.velrizo.cxedu.student.ui.changepersonal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.datepicker.CustomDatePicker;
import com.velrizo.cxedu.student.widget.datepicker.DateFormatUtils;
import com.velrizo.cxedu.student.widget.dialog.BottomListPickerDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Screen for editing the signed-in user's profile. It shows values from App.getCurrentUser() and uploads
 * a newly picked head image through the presenter.
 */
public class ChangePersonalActivity extends BaseLoadingActivity<IChangePersonalView,ChangePersonalPresenter> implements IChangePersonalView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.changePersonalImage)
    ImageView mChangePersonalImage;
    @BindView(R.id.changePersonalImageNameTextView)
    TextView mChangePersonImageNameTextView;
    @BindView(R.id.changePersonalPhoneTextView)
    TextView mChangePersonPhoneTextView;
    @BindView(R.id.changePersonalNicknameEdit)
    CommonTitleEditView mChangePersonalNicknameEdit;
    @BindView(R.id.changePersonalGenderLayout)
    CommonGroupItemLayout mChangePersonalGenderLayout;
    @BindView(R.id.changePersonalBirthdayLayout)
    CommonGroupItemLayout mChangePersonalBirthdayLayout;
    @BindView(R.id.changePersonalMobileLayout)
    CommonGroupItemLayout mChangePersonalMobileLayout;
    @BindView(R.id.changePersonalResidenceLayout)
    CommonGroupItemLayout mChangePersonalResidenceLayout;

    /**
     * Built once, on the first showGenderPicker call, and reused afterwards, so the three gender
     * strings are added to its list only once.
     */
    private BottomListPickerDialog mGenderPickerDialog;
    /**
     * Replaced on each showDatePicker call and kept so that onDestroy can release the last picker
     * created.
     */
    private CustomDatePicker mDatePicker;

    /**
     * No extras are passed, because the screen reads everything from App.getCurrentUser().
     */
    public static void startAction(Activity context){
        // The caller must be an Activity, so the new screen starts in the caller's task without
        // needing FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context,ChangePersonalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_change_personal;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No page-level load view is supplied; upload progress is shown instead through the dialog
        // loading that the presenter starts and stops.
        return null;
    }

    @Override
    public ChangePersonalPresenter createPresenter(){
        // Passes this activity as the Context and the lifecycle transformer mLt, which the
        // presenter forwards to every repository request.
        return new ChangePersonalPresenter(this,mLt,
                Injection.provideUserRepository(getApplicationContext()),
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTopBar();

        // App.getCurrentUser() must not be null here, because its name and phone are read without a
        // check.
        User user = App.getCurrentUser();

        // loadHeadImage reads the user again itself, so it also works when called later from
        // changeHeadImageSuccess.
        loadHeadImage();

        mChangePersonImageNameTextView.setText(user.getUserName());
        mChangePersonPhoneTextView.setText(user.getTelephone());

        mChangePersonalNicknameEdit.setContent(user.getUserName());

        mChangePersonalMobileLayout.setDetailText(user.getTelephone());
    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent and switches it to light mode, so its icons stay
        // readable over the light top bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.setTitle(R.string.change_personal_title);
        // Adds the right-hand save text button with black text.
        mTopBar.addRightTextButton(R.string.save,
                ResourceHelper.getColor(ChangePersonalActivity.this,R.color.colorBlack));
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
    }

    @OnClick({R.id.changePersonalGenderLayout,R.id.changePersonalBirthdayLayout,R.id.changePersonalChooseImageLayout})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.changePersonalGenderLayout:
                showGenderPicker();
                break;
            case R.id.changePersonalBirthdayLayout:
                break;
            case R.id.changePersonalChooseImageLayout:
                // The album opens only when the permissions are granted; a refusal or a rationale
                // callback does nothing.
                PermissionHelper.createPermissionManager(this, PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean accept) {
                        if (accept){
                            // Opens the album with the camera option and GlideManager as the image
                            // loader, limited to one still photo with no GIFs, videos or puzzle
                            // menu; request code 100 is matched in onActivityResult.
                            EasyPhotos.createAlbum(ChangePersonalActivity.this,
                                    true,
                                    GlideManager.getInstance())
                                    .setFileProviderAuthority("com.velrizo.cxedu.student.provider")
                                    .setCount(1)
                                    .setGif(false)
                                    .setVideo(false)
                                    .setPuzzleMenu(false)
                                    .start(100);
                        }
                    }
                    @Override
                    public void onPermissionRationale() {

                    }
                }).request();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 that has data is handled; a cancelled pick
        // leaves the head image unchanged.
        if (resultCode == RESULT_OK && data != null && requestCode == 100){
            // setCount(1) limits the pick to one photo, so element 0 is the only result;
            // uploadFile then opens the loading dialog and starts the upload.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mPresenter.uploadFile(resultPhotos.get(0).path);
        }
    }

    public void showGenderPicker(){
        if (mGenderPickerDialog == null){
            ArrayList<String> genderList = new ArrayList<>();
            genderList.add(ResourceHelper.getString(this,R.string.boy));
            genderList.add(ResourceHelper.getString(this,R.string.girl));
            genderList.add(ResourceHelper.getString(this,R.string.in_secret));

            mGenderPickerDialog = BottomListPickerDialog.create(getSupportFragmentManager());
            mGenderPickerDialog.setData(genderList);
            // The picked text is shown only in the gender row.
            mGenderPickerDialog.setOnItemCheckedConfirmListener(selectText -> {
                mChangePersonalGenderLayout.setDetailText(selectText);
            });
        }
        mGenderPickerDialog.show();
    }

    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(long currentTime,long startTime,boolean isEnd){
        mDatePicker = new CustomDatePicker(this, time -> {
            if (isEnd){
                mChangePersonalBirthdayLayout.setDetailText(TimeUtils.millis2String(time,
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY)));
            }else {
                mChangePersonalBirthdayLayout.setDetailText(TimeUtils.millis2String(time,
                        new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY)));
            }
        },currentTime,startTime);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(DateFormatUtils.FormatType.MODE_YMD_HM);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        mDatePicker.show(currentTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDatePicker is set only once showDatePicker has run, so the null check covers screens
        // where no picker was ever shown.
        if (mDatePicker != null){
            mDatePicker.onDestroy();
        }
    }

    @Override
    public void changeHeadImageSuccess(String headerImageUrl) {
        // The cached user is updated first, because loadHeadImage reads the URL from
        // App.getCurrentUser().
        User user = App.getCurrentUser();
        user.setHeaderImage(headerImageUrl);
        App.refreshUser(user);
        loadHeadImage();
        showToast(R.string.notice_change_success);
    }

    /**
     * Glide keeps only the most recent request for an ImageView, so the image finally shown comes
     * from the branch below: the default personal icon when the URL is null or empty, otherwise
     * the URL with rounded corners and icon_no_picture_middle as the fallback.
     */
    public void loadHeadImage(){
        User user = App.getCurrentUser();
        Glide.with(ChangePersonalActivity.this).load(user.getHeaderImage())
                .error(R.drawable.icon_personal_default)
                .into(mChangePersonalImage);
        String headImageUrl = user.getHeaderImage();
        if (TextUtils.isEmpty(headImageUrl)){
            Glide.with(this)
                    .load(R.drawable.icon_personal_default)
                    .into(mChangePersonalImage);
        }else {
            // The value 6 is the corner rounding passed to GlideUtils.
            GlideUtils.loadCornerImageWithDefault(this, mChangePersonalImage, headImageUrl,
                    6, R.drawable.icon_no_picture_middle);
        }
    }
}
