/*
 * Shows one visit record passed in through the launching Intent. It fills labelled rows for
 * teacher, code, guest count, date, phone and status, plus an image and the reason text.
 * startAction stores the model under the "visit_detail" extra, and initView reads it back during
 * onCreate. The status value picks the status colour, label, image and whether the visit code row
 * is shown. No presenter is used, and each view is filled once in initView with nothing refreshing
 * it later.
 */
package com.velrizo.cxedu.student.ui.visitor.visitdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.visit.VisitModel;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.Locale;

public class VisitDetailActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.visitDetailNameLayout)
    CommonTitleContentView mNameLayout;
    @BindView(R.id.visitDetailCodeLayout)
    CommonTitleContentView mCodeLayout;
    @BindView(R.id.visitDetailPersonNumberLayout)
    CommonTitleContentView mPersonNumberLayout;
    @BindView(R.id.visitDetailTimeLayout)
    CommonTitleContentView mTimeLayout;
    @BindView(R.id.visitDetailPhoneLayout)
    CommonTitleContentView mPhoneLayout;
    @BindView(R.id.visitDetailStatusLayout)
    CommonTitleContentView mStatusLayout;

    @BindView(R.id.visitDetailImageView)
    ImageView mImageView;
    @BindView(R.id.visitDetailContentTextView)
    TextView mContentTextView;

    /**
     * The model travels as a Serializable extra, so the key here must match the one read back in
     * initView.
     */
    public static void startAction(Activity activity, VisitModel visitModel) {
        Intent intent = new Intent(activity, VisitDetailActivity.class);
        intent.putExtra("visit_detail", visitModel);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound fields and the Intent, so it has to run after super.onCreate.
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        // Without the extra put by startAction this is null, and the first getter call below
        // throws.
        VisitModel itemData = (VisitModel) getIntent().getSerializableExtra("visit_detail");

        mNameLayout.setContent(itemData.getVisitTeacherName());
        mCodeLayout.setContent(itemData.getVisitCode());
        // The guest count is formatted with the device locale, so its digits follow that locale.
        mPersonNumberLayout.setContent(String.format(Locale.getDefault(), "%d", itemData.getNumberOfGuest()));
        mTimeLayout.setContent(itemData.getVisitDate());
        mPhoneLayout.setContent(itemData.getPhoneNumber());
        // A null or empty phone removes the row entirely, since GONE takes no space; otherwise the
        // row is shown.
        if (TextUtils.isEmpty(itemData.getPhoneNumber())) {
            mPhoneLayout.setVisibility(View.GONE);
        } else {
            mPhoneLayout.setVisibility(View.VISIBLE);
        }

        mContentTextView.setText(itemData.getVisitReason());
        // Hides the reason text when it is null or empty.
        if (TextUtils.isEmpty(itemData.getVisitReason())) {
            mContentTextView.setVisibility(View.GONE);
        }


        // Status 0 means awaiting approval and 3 means refused; any other value, for example 1 or
        // 5, falls to the default and shows as passed. Only the passed case shows the visit code
        // row. A visit with status 3 therefore shows a red label, the not-adopted image and no
        // code.
        switch (itemData.getStatus()) {
            case 0:
                mStatusLayout.setContentColor(getResources().getColor(R.color.status_color_yellow));
                mStatusLayout.setContent(R.string.visit_list_status_waiting_approval);
                mCodeLayout.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.icon_approval_waiting);
                break;
            case 3:
                mStatusLayout.setContentColor(getResources().getColor(R.color.status_color_red));
                mStatusLayout.setContent(R.string.visit_list_status_refuse);
                mCodeLayout.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.icon_approval_not_adopt);
                break;
            default:
                mStatusLayout.setContentColor(getResources().getColor(R.color.colorPrimary));
                mStatusLayout.setContent(R.string.visit_list_status_passed);
                mCodeLayout.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.drawable.icon_approval_adopt);
                break;
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The back button only finishes this activity.
        mTopBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
        mTopBar.setTitle(R.string.visit_detail_title);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, because this screen only displays the passed model.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_visit_detail;
    }

}
