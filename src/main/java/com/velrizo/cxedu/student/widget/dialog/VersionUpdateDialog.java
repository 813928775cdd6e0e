/*
 * Shows an app update prompt built from a VersionInfo and runs the download and install of the new
 * package. The constructor inflates the layout and binds the views. It then uses the mandatory
 * flag (value 1) to hide the ignore button, choose the hint text and make the dialog
 * non-cancelable. A click on the update button calls update, which hands a download request to
 * UpdateAppManager. Its callback swaps the button row for the progress bar, reports percent
 * progress and restores the buttons on error. On finish it stores the file in mInstallFile and
 * reveals the install button, which only acts once that file exists.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.view.NumberProgressBar;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.VersionInfo;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.manager.download.UpdateHttpManager;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.Toaster;

import java.io.File;

public class VersionUpdateDialog extends CommonDialog {
    @BindView(R.id.updateHintTextView)
    TextView mUpdateHintTextView;
    @BindView(R.id.updateIgnoreButton)
    QMUIAlphaImageButton mUpdateIgnoreButton;
    @BindView(R.id.updateClose)
    ImageView mUpdateClose;
    @BindView(R.id.updateProgressBar)
    NumberProgressBar mUpdateProgressBar;
    @BindView(R.id.updateButtonLayout)
    LinearLayout mUpdateButtonLayout;
    @BindView(R.id.updateInstallButton)
    QMUIAlphaButton mUpdateInstallButton;

    /**
     * Set once in the constructor; it supplies the mandatory flag, the version string used by the
     * ignore action, and the download URL.
     */
    private VersionInfo mVersionInfo;
    /**
     * Null until the download's onFinish callback runs; the install button checks it before
     * installing.
     */
    private File mInstallFile;

    /**
     * Applies the R.style.CommonDialog theme and otherwise behaves like the three-argument
     * constructor.
     */
    public VersionUpdateDialog(@NonNull Context context, @NonNull VersionInfo versionInfo) {
        this(context, R.style.CommonDialog, versionInfo);
    }

    public VersionUpdateDialog(@NonNull Context context, int themeResId, @NonNull VersionInfo versionInfo) {
        super(context, themeResId);
        mVersionInfo = versionInfo;
        // mVersionInfo must be assigned before init, because init reads its mandatory flag.
        init();
    }

    private void init() {
        // The content view must be set before binding, since each annotated view is looked up by
        // id inside it.
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);

        // The update counts as mandatory only when getMandatory() is exactly 1; any other value
        // gives the optional layout with the ignore button shown.
        mUpdateIgnoreButton.setVisibility(mVersionInfo.getMandatory() == 1 ? View.GONE : View.VISIBLE);
        mUpdateHintTextView.setText(
                mVersionInfo.getMandatory() == 1 ? R.string.app_update_force_hint : R.string.app_update_hint
        );
        // For a mandatory update the back key and outside touches are disabled, but the close icon
        // still dismisses the dialog through onViewClicked.
        if (mVersionInfo.getMandatory() == 1) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Shared handler for the four buttons; the binding class routes each click here with the
     * clicked view, and the switch picks the action by its id.
     */
    @OnClick({R.id.updateClose, R.id.updateRightNowButton, R.id.updateIgnoreButton, R.id.updateInstallButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateClose:
                dismiss();
                break;
            case R.id.updateRightNowButton:
                update(mVersionInfo);
                break;
            case R.id.updateIgnoreButton:
                dismiss();
                // The ignore action dismisses first and then records the offered version string
                // under the sp_ignore_version_name preference key.
                PreferencesHelper.putString(
                        "sp_ignore_version_name",
                        mVersionInfo.getVersion()
                );
                break;
            case R.id.updateInstallButton:
                // Does nothing until onFinish has stored a file, and also does nothing if that
                // file is no longer on disk.
                if (mInstallFile != null && mInstallFile.exists()) {
                    AppUpdateUtils.installApp(mContext, mInstallFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a download request and starts it. The file goes to CacheManager's document cache path
     * and is fetched through UpdateHttpManager, with no Wi-Fi-only restriction. Progress and
     * results come back through the anonymous callback, which updates this dialog's views.
     */
    public void update(VersionInfo versionInfo) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setTargetPath(CacheManager.getDocumentCachePath(mContext));
        updateAppBean.setApkFileUrl(versionInfo.getDownloadUrl());
        updateAppBean.setHttpManager(new UpdateHttpManager(mContext));
        updateAppBean.setOnlyWifi(false);

        UpdateAppManager.download(
                mContext, updateAppBean, new DownloadService.DownloadCallback() {
                    /**
                     * 开始下载
                     */
                    @Override
                    public void onStart() {
                        // The toast appears even if the dialog was already dismissed; the view
                        // swap below only happens while it is showing.
                        Toaster.showShort(mContext, R.string.notice_download_start);

                        if (isShowing()) {
                            mUpdateProgressBar.setVisibility(View.VISIBLE);
                            mUpdateButtonLayout.setVisibility(View.GONE);
                        }
                    }

                    /**
                     * 下载过程
                     *
                     * @param progress 进度 0.00 -1.00
                     * @param total    总大小
                     */
                    @Override
                    public void onProgress(float progress, long total) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            // Posted to the UI thread through mContext, which must be an Activity
                            // or the cast fails. Progress is a fraction from 0 to 1 scaled to a
                            // whole percent: for example, 0.427 becomes Math.round(42.7) = 43
                            // against a max of 100.
                            if (isShowing()) {
                                mUpdateProgressBar.setProgress(Math.round(progress * 100));
                                mUpdateProgressBar.setMax(100);
                            }
                        });
                    }

                    /**
                     * 下载完成
                     *
                     * @param file app 文件
                     */
                    @Override
                    public boolean onFinish(File file) {
                        // Keeps the downloaded file for the install button and shows that button;
                        // the progress bar is left visible.
                        mInstallFile = file;
                        mUpdateInstallButton.setVisibility(View.VISIBLE);
                        return true;
                    }

                    /**
                     * 下载异常
                     */
                    @Override
                    public void onError(String msg) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            // On failure the progress bar is hidden again and the button row that
                            // onStart hid is restored.
                            if (isShowing()) {
                                mUpdateProgressBar.setVisibility(View.GONE);
                                mUpdateButtonLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    /**
                     * 开始安装 是否需要自己实现安装
                     */
                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        return false;
                    }

                    // Left empty; onProgress sets the bar's maximum to 100 itself.
                    @Override
                    public void setMax(long total) {
                    }
                }
        );
    }
}
