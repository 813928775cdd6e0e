/*
 * Shows the signed-in user's avatar, name, school and login name, and sends taps on the page's
 * rows to other screens. Changing the avatar runs as a chain. A tap on the person row asks for
 * storage and camera permission and opens a one-photo album with request code 100.
 * onActivityResult then hands the chosen path to the presenter. The presenter uploads the file and
 * then sends a head-change request, ending in changeHeadImageSuccess, which stores the new URL on
 * the app user and redraws the image.
 */
package com.velrizo.cxedu.student.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingFragment;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.ui.aboutus.AboutUsActivity;
import com.velrizo.cxedu.student.ui.changepassword.ChangePasswordActivity;
import com.velrizo.cxedu.student.ui.changepersonal.ChangePersonalActivity;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.family.familynumber.FamilyNumberActivity;
import com.velrizo.cxedu.student.ui.feedback.FeedbackActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.setting.SettingActivity;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人页
 */
public class MineFragment extends BaseLoadingFragment<IMineView, MinePresenter> implements IMineView {
    /**
     * These four views are filled in by MineFragment_ViewBinding from fragment_mine and are read
     * by initView and loadHeadImage.
     */
    @BindView(R.id.mineSchoolNameTextView)
    TextView mMineSchoolNameTextView;
    @BindView(R.id.mineImageView)
    ImageView mMineImageView;
    @BindView(R.id.mineNameTextView)
    TextView mMineNameTextView;
    @BindView(R.id.minePhoneTextView)
    TextView mMinePhoneTextView;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is attached once the host activity exists; its request callbacks check
        // isAttached and return without touching the view when it is not attached.
        mPresenter.onAttach(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments switched by hide and show still get onResume while hidden, so only the page
        // that is actually visible posts the status bar event to the main activity.
        if (!isHidden()) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers the case where a hide/show switch brings this page back, since that path does not
        // call onResume.
        if (!hidden) {
            EventBus.getDefault().post(new MainActivity.StatusBarChangeEvent(false));
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public void initView() {
        // Reads the cached user each time the view is set up, so the labels reflect whatever
        // App.refreshUser last stored.
        User user = App.getCurrentUser();

        // Passes a corner radius of 6 and the default personal icon as the fallback image.
        GlideUtils.loadCornerImageWithDefault(mContext, mMineImageView
                , user.getHeaderImage(), 6, R.drawable.icon_personal_default);
        mMineNameTextView.setText(user.getUserName());
        // Assumes the user has at least one student entry; get(0) throws on an empty list.
        mMineSchoolNameTextView.setText(user.getStudents().get(0).getSchoolName());
        mMinePhoneTextView.setText(user.getLoginName());
    }

    @Override
    public void initData() {

    }

    @Override
    public MinePresenter createPresenter() {

        // The presenter shares the fragment's context and lifecycle transformer, so its requests
        // are bound to this fragment's lifecycle, and it gets the user and config repositories
        // from Injection.
        return new MinePresenter(mContext
                , mLt
                , Injection.provideUserRepository(mContext)
                , Injection.provideConfigRepository(mContext));
    }

    @OnClick({R.id.mineAboutUsLayout, R.id.mineChangePasswordLayout, R.id.mineFamilyNumberLayout
            , R.id.mineFeedbackLayout, R.id.mineOnlineServiceLayout,
            R.id.mineCommonProblemLayout, R.id.mineSettingLayout,
            R.id.minePersonLayout, R.id.mineEditImageButton})
    public void onViewClicked(View view) {
        // Picks the action by the tapped view's id; the binding class routes clicks from every id
        // listed in @OnClick to this method.
        switch (view.getId()) {
            case R.id.minePersonLayout:
                // The avatar change starts here: the picker opens only after the storage and
                // camera permissions are granted, and a denial does nothing.
                PermissionHelper.createPermissionManager(this, PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA
                        , new PermissionCallback() {
                            @Override
                            public void onPermissionResult(boolean granted) {
                                if (granted) {
                                    // Request code 100 must match the check in onActivityResult,
                                    // and setCount(1) limits the result to one photo, which is why
                                    // the result handler reads only index 0; the authority string
                                    // must match the app's file provider for camera captures.
                                    EasyPhotos.createAlbum(MineFragment.this, true, GlideManager.getInstance())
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
            case R.id.mineChangePasswordLayout:
                // Passes the current user's telephone to the password screen.
                ChangePasswordActivity.startAction(getActivity(), App.getCurrentUser().getTelephone());
                break;
            case R.id.mineFamilyNumberLayout:
                FamilyNumberActivity.startAction(getActivity());
                break;
            case R.id.mineSettingLayout:
                SettingActivity.startAction(getActivity());
                break;
            case R.id.mineFeedbackLayout:
                FeedbackActivity.startAction(getActivity());
                break;
            case R.id.mineAboutUsLayout:
                AboutUsActivity.startAction(getActivity());
                break;
            case R.id.mineOnlineServiceLayout:
                // Casts mContext to Activity, so the fragment's context must be its host activity
                // here.
                ChatRoomActivity.startAction((Activity) mContext, 1, "client1");
                break;
            case R.id.mineEditImageButton:
                ChangePersonalActivity.startAction(getActivity());
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; a cancelled pick leaves the
        // avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 100) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

                // Only the first photo is uploaded; the presenter shows a loading dialog and
                // continues on to the head-image change.
                mPresenter.uploadFile(photos.get(0).path);
            }
        }
    }

    @Override
    public void changeHeadImageSuccess(String headerImage) {
        User user = App.getCurrentUser();
        user.setHeaderImage(headerImage);
        // Writing the new URL back through App.refreshUser lets later reads of the current user,
        // including the one in loadHeadImage, see it.
        App.refreshUser(user);
        loadHeadImage();
        showToast(R.string.notice_change_success);
    }

    public void loadHeadImage() {
        User user = App.getCurrentUser();

        // Glide replaces an earlier request on the same ImageView, so what finally shows is
        // decided by the branch below.
        Glide.with(this).load(user.getHeaderImage())
                .error(R.drawable.icon_personal_default)
                .into(mMineImageView);

        String headPortrait = user.getHeaderImage();

        // A null or empty URL shows the default icon; otherwise the rounded load uses radius 6
        // with the no-picture image as its fallback.
        if (TextUtils.isEmpty(headPortrait)) {
            Glide.with(this).load(R.drawable.icon_personal_default)
                    .into(mMineImageView);
        } else {
            GlideUtils.loadCornerImageWithDefault(mContext, mMineImageView
                    ,headPortrait
                    , 6, R.drawable.icon_no_picture_middle);
        }
    }
}
