/*
 * Shows the settings screen: two stored toggles, the cache size, the app version, and entries for
 * update checks, the privacy and protocol pages, and logout. Every bound row's click arrives in
 * onViewClicked. It either flips and saves a setting directly or opens a confirmation dialog that
 * is built on first use and then reused. Update checks and logout go through SettingPresenter,
 * which reports back through the ISettingView methods here. A failed logout is passed through
 * weakHandler as message 100, so its toast and loading stop run in handlerMessage.
 */
package com.velrizo.cxedu.student.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Setting;
import com.velrizo.cxedu.student.enity.VersionInfo;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.dialog.VersionUpdateDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

/**
 * 描述:系统设置页面
 */

public class SettingActivity extends BaseLoadingActivity<ISettingView, SettingPresenter> implements ISettingView, WeakHandler.WeakHandlerCallBack {

  /**
   * The seven view fields are filled by the SettingActivity_ViewBinding constructor and set back
   * to null by its unbind.
   */
  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;
  @BindView(R.id.settingDownloadImage)
  ImageView mSettingDownloadImage;
  @BindView(R.id.settingDownloadLayout)
  RelativeLayout mSettingDownloadLayout;
  @BindView(R.id.settingUpdateImage)
  ImageView mSettingUpdateImage;
  @BindView(R.id.settingUpdateLayout)
  RelativeLayout mSettingUpdateLayout;
  @BindView(R.id.settingCleanCacheLayout)
  CommonGroupItemLayout mSettingCleanCacheLayout;
  @BindView(R.id.settingVersionLayout)
  CommonGroupItemLayout mSettingVersionLayout;

  /**
   * Starts the screen with no extras, because everything it shows is read from App settings and
   * CacheManager.
   */
  public static void startAction(Activity activity) {
    Intent intent = new Intent(activity, SettingActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Both dialogs stay null until their first use and are then kept for later clicks.
   */
  private QMUIDialog mCleanCacheDialog = null;
  private QMUIDialog mLogOutDialog = null;
  /**
   * Messages sent to weakHandler are delivered to handlerMessage in this activity.
   */
  private WeakHandler weakHandler = new WeakHandler<>(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attaching lets the presenter's callbacks pass their isAttached checks and reach this view.
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public SettingPresenter createPresenter() {
    // The activity acts as both the Context and the view, mLt ties requests to its lifecycle, and
    // both repositories are built from the application context.
    return new SettingPresenter(this,
        mLt, Injection.provideUserRepository(getApplicationContext()), Injection.provideConfigRepository(getApplicationContext()));
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    // Returns no page load view, because loading here is shown by the dialog that the presenter
    // starts and stops.
    return null;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    initTopBar();
    Setting setting = App.getSetting();
    // Each icon mirrors its stored flag: true shows icon_open and false shows icon_close.
    mSettingDownloadImage.setImageResource(setting.isDownloadWithoutWifi() ? R.drawable.icon_open : R.drawable.icon_close);
    mSettingUpdateImage.setImageResource(setting.isAutoUpdateWithWifi() ? R.drawable.icon_open : R.drawable.icon_close);
    // The size text is computed again after the cache is cleaned, so it stays current.
    mSettingCleanCacheLayout.setDetailText(CacheManager.getTotalCacheSize(this));
    // This version string matches the one showUpdateDialog compares against and the one the
    // presenter sends to the server.
    mSettingVersionLayout.setDetailText("1.3.1");
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
    mTopBar.setTitle(R.string.setting_title);
  }

  @OnClick({R.id.settingDownloadLayout, R.id.settingUpdateLayout, R.id.settingCleanCacheLayout,
      R.id.settingVersionLayout, R.id.settingCheckUpdateLayout, R.id.settingPrimaryLayout,
      R.id.settingProtocolLayout, R.id.settingLogoutButton})
  public void onViewClicked(View view) {
    // The Setting is read fresh on each click. A toggle flips its flag, redraws the icon and saves
    // through App.refreshSetting; for example, download true becomes false, shows icon_close and
    // is saved.
    Setting setting = App.getSetting();
    switch (view.getId()) {
      case R.id.settingDownloadLayout://下载
        setting.setDownloadWithoutWifi(!setting.isDownloadWithoutWifi());
        mSettingDownloadImage.setImageResource(setting.isDownloadWithoutWifi() ? R.drawable.icon_open : R.drawable.icon_close);
        App.refreshSetting(setting);
        break;
      case R.id.settingUpdateLayout://更新
        setting.setAutoUpdateWithWifi(!setting.isAutoUpdateWithWifi());
        mSettingUpdateImage.setImageResource(setting.isAutoUpdateWithWifi() ? R.drawable.icon_open : R.drawable.icon_close);
        App.refreshSetting(setting);
        break;
      case R.id.settingCleanCacheLayout://清理缓存
        showCleanCacheDialog();
        break;
      case R.id.settingVersionLayout://当前版本
        break;
      case R.id.settingCheckUpdateLayout://检测更新
        // The presenter shows dialog loading, and the result comes back through checkUpdate.
        mPresenter.getVersionInfo();
        break;
      case R.id.settingPrimaryLayout://隐私规则
        WebShowActivity.startAction(this, "https://www.school.example/helper/privacy.html", true,"");
        break;
      case R.id.settingProtocolLayout://用户协议
        WebShowActivity.startAction(this, "https://www.school.example/helper/userProtocal.html", true,"");
        break;
      case R.id.settingLogoutButton://注销账号
        // Logout happens only after this dialog is confirmed.
        showLogoutDialog();
        break;
    }
  }

  public void showCleanCacheDialog() {
    if (mCleanCacheDialog == null) {
      mCleanCacheDialog = new QMUIDialog.MessageDialogBuilder(SettingActivity.this).setMessage(R.string.notice_clean_cache)
          .addAction(0, R.string.cancel, 2,
              (dialog, index) -> dialog.dismiss())
          .addAction(R.string.confirm, (dialog, index) -> {
            // Clears the cache first, then reports success, then shows the new size in the row.
            CacheManager.cleanAppCache(this);
            showToast(R.string.notice_clean_cache_success);
            dialog.dismiss();
            mSettingCleanCacheLayout.setDetailText(CacheManager.getTotalCacheSize(this));
          })
          .create(R.style.QMUI_Dialog);
    }
    // The isShowing guard stops a repeated click from showing the same dialog twice.
    if (!mCleanCacheDialog.isShowing())
      mCleanCacheDialog.show();
  }

  public void showLogoutDialog() {
    if (mLogOutDialog == null) {
      mLogOutDialog = new QMUIDialog.MessageDialogBuilder(SettingActivity.this).setMessage(R.string.notice_logout)
          .addAction(0, R.string.cancel, 2,
              (dialog, index) -> dialog.dismiss())
          .addAction(R.string.confirm,
              (dialog, index) -> {
                // Starts the presenter's logout chain; its result later arrives in logoutSuccess
                // or logoutFailed.
                mPresenter.logout();
                dialog.dismiss();
              })
          .create(R.style.QMUI_Dialog);
    }
    if (!mLogOutDialog.isShowing())
      mLogOutDialog.show();
  }

  @Override
  public void logoutSuccess() {
    // Clears the login-related cache before opening the guide screen and closing this one.
    CacheManager.clearWithLoginOut(this);
    GuideActivity.startAction(this);
    finish();
  }

  @SuppressLint("CheckResult")
  @Override
  public void checkUpdate(VersionInfo versionInfo) {
    showUpdateDialog(versionInfo);
  }

  @Override
  public void logoutFailed() {
    // Sends message 100, which handlerMessage matches in order to stop loading and show the
    // network-error toast.
    weakHandler.sendEmptyMessage(100);
  }

  private void showUpdateDialog(VersionInfo versionInfo) {
    // Only exact equality counts as up to date. A null result or "1.3.1" shows a toast, while any
    // other string, such as "1.3.2", opens the update dialog.
    if (versionInfo == null || "1.3.1".equals(versionInfo.getVersion())) {
      showToast(R.string.notice_already_latest_version);
      return;
    }
    new VersionUpdateDialog(this, versionInfo).showImmersiveCheck();
  }

  @Override
  public void handlerMessage(Message message) {
    // Only message 100 is handled; any other code is ignored.
    switch (message.what) {
      case 100:
        stopDialogLoading();
        showToast(R.string.notice_network_error_title);
        break;
    }
  }
}
