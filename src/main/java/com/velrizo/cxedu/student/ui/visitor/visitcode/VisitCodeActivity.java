/*
 * Shows a visit code passed in the launching intent as a QR image and lets the user save that
 * image locally. startAction puts the code under the "visit_code" extra. initView reads it back,
 * renders a square bitmap and keeps it in mVisitCodeBitmap, which the save button later hands to
 * BitmapUtils. createPresenter returns null and initData is empty, so all setup happens in
 * initView.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.BitmapUtils;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitCodeActivity extends BaseActivity
{
    @BindView(R.id.visitCodeHeadImageView)
    ImageView                    mHeadImageView;
    @BindView(R.id.visitCodeNameTextView)
    TextView                     mNameTextView;
    @BindView(R.id.visitCodeClassTextView)
    TextView                     mClassTextView;
    @BindView(R.id.visitCodeQRCodeImageView)
    ImageView                    mQRCodeImageView;
    @BindView(R.id.topBar)
    MyTopBarLayout               mTopBar;

    /**
     * Kept so the save click reuses the image drawn in initView; the click does nothing while this
     * is null.
     */
    private Bitmap               mVisitCodeBitmap;

    private String mVisitCode;

    /**
     * The code string is the only data passed, and initView reads it under the same "visit_code"
     * key, so both keys must change together.
     */
    public static void startAction(Activity activity, String s)
    {
        Intent intent = new Intent(activity, VisitCodeActivity.class);
        intent.putExtra("visit_code", s);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId()
    {
        return R.layout.activity_visit_code;
    }

    @Override
    public BasePresenter createPresenter()
    {
        // No presenter backs this screen, so the base class receives null.
        return null;
    }

    @Override
    public void initView()
    {
        initTopBar();

        mVisitCode = getIntent().getStringExtra("visit_code");

        // 94 dp is converted to pixels so the square QR keeps the same physical size on every
        // screen density; at density 2.0 this gives 188 px per side.
        int size = QMUIDisplayHelper.dp2px(this, 94);
        mVisitCodeBitmap = CodeUtils.createImage(mVisitCode, size, size, null);

        mQRCodeImageView.setImageBitmap(mVisitCodeBitmap);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initTopBar()
    {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // The back button only finishes the screen, with no result set.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.visit_code_title);
    }

    /**
     * Passes the screen title text along with the bitmap; the callback reports the outcome only as
     * a toast and ignores the saved file path.
     */
    @OnClick(R.id.visitCodeSaveButton)
    public void onViewClicked()
    {
        if (mVisitCodeBitmap != null)
        {
            BitmapUtils.saveRxBitmap(this, mVisitCodeBitmap, getString(R.string.visit_code_title),
                    new BitmapUtils.SaveRxBitmapCallBack()
                    {
                        @Override
                        public void saveSuccess(String filePath)
                        {
                            showToast(R.string.notice_already_save_to_local_success);
                        }

                        @Override
                        public void saveFail()
                        {
                            showToast(R.string.notice_save_failed);
                        }
                    });
        }
    }
}
