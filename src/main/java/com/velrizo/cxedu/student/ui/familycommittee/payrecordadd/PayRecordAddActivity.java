/*
 * Screen for entering a class-fund pay record. The user picks an activity and a group of people in
 * child screens, then types a per-person amount, a reason and voucher pictures, and the screen
 * shows a running total of amount times people. Submitting validates the fields and asks the
 * presenter to upload the pictures. Only when uploadFileSuccess returns their URLs is the request
 * built and sent, and addPayRecordSuccess closes the screen. Picker results arrive through
 * onActivityResult, keyed by request codes 109, 113 and 100.
 */
package com.velrizo.cxedu.student.ui.familycommittee.payrecordadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.familycommittee.AddPayRecordRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.chooseactivities.ChooseActivitiesActivity;
import com.velrizo.cxedu.student.ui.familycommittee.chooseperson.ChoosePersonActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAddActivity extends BaseLoadingActivity<IPayRecordAddView, PayRecordAddPresenter> implements IPayRecordAddView {

    @BindView(R.id.topBar)
    MyTopBarLayout              mTopBar;
    @BindView(R.id.payRecordAddActivityLayout)
    CommonGroupItemLayout       mPayRecordAddActivityLayout;
    @BindView(R.id.payRecordAddPersonLayout)
    CommonGroupItemLayout       mPayRecordAddPersonLayout;
    @BindView(R.id.payRecordAddAverageLayout)
    CommonTitleEditView         mPayRecordAddAverageLayout;
    @BindView(R.id.payRecordAddTotalLayout)
    CommonGroupItemLayout       mPayRecordAddTotalLayout;
    @BindView(R.id.payRecordAddRadioIncomeButton)
    AppCompatRadioButton        mPayRecordAddRadioIncomeButton;
    @BindView(R.id.payRecordAddRadioPaymentButton)
    AppCompatRadioButton        mPayRecordAddRadioPaymentButton;
    @BindView(R.id.payRecordAddRadioGroup)
    RadioGroup                  mPayRecordAddRadioGroup;
    @BindView(R.id.pictureAddDisplayRecycler)
    MediaGridAddDeleteRecyclerView mPictureAddDisplayRecycler;
    @BindView(R.id.payRecordAddRemarkEdit)
    EditText                         mPayRecordAddRemarkEdit;

    /**
     * Activity chosen in the activity picker (request 109). It stays null until then, and
     * checkData refuses to submit while it is null.
     */
    private ClassActivity mClassActivity;
    /**
     * People chosen in the person picker (request 113). Its size multiplies the per-person amount
     * in refreshTotal, and each entry becomes one user entry in the request.
     */
    private ArrayList<FamilyCommitteePerson> mPersonList;
    /**
     * Grade class id read from the launching intent in initView, then passed to both pickers and
     * to the request body.
     */
    private String mGradeClassId;

    /**
     * Puts the grade class id in as the only extra, under the same key that initView reads it back
     * with.
     */
    public static void startAction(Activity from, String gradeId) {
        Intent intent = new Intent(from, PayRecordAddActivity.class);
        intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeId);
        from.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this screen to the presenter, whose callbacks check isAttached before touching
        // any view.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
        initTopBar();
        // Limits typing to digits and dots. Text such as "1.2.3" can still be entered, which is
        // why checkData and refreshTotal both guard Float.parseFloat.
        mPayRecordAddAverageLayout.setDigits("0123456789.");
        mPayRecordAddAverageLayout.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total after every edit, so the total line follows the typing.
                refreshTotal();
            }
        });
        // Runs once at start so the total line shows the zero value before any input.
        refreshTotal();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.family_committee_receive_fund_manage);
    }

    @Override
    public PayRecordAddPresenter createPresenter() {
        // The presenter needs the OA repository to save the record and the config repository to
        // upload the pictures.
        return new PayRecordAddPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()),Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_pay_record_add;
    }

    @Override
    public void initData() {

    }

    /**
     * The radio group is bound as a click source but has no case below, so a click on it falls to
     * default and does nothing.
     */
    @OnClick({R.id.payRecordAddActivityLayout, R.id.payRecordAddPersonLayout, R.id.payRecordAddRadioGroup, R.id.payRecordAddSubmitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payRecordAddActivityLayout:
                // 109 is the request code onActivityResult matches for this picker, and the
                // current choice is passed along with it.
                ChooseActivitiesActivity.startAction(this, mGradeClassId, mClassActivity, 109);
                break;
            case R.id.payRecordAddPersonLayout:
                // 113 is the request code onActivityResult matches for the person result, and the
                // current selection is passed along with it.
                ChoosePersonActivity.startActionFroResult(this, 113, 1, mGradeClassId, mPersonList);
                break;
            case R.id.payRecordAddSubmitButton:
                checkData();
                break;
            default:

                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. The order is:
     * activity, at least one person, a non-empty and parseable amount, a non-empty reason, and at
     * least one picture. Only when all of them pass does it start the upload. The record itself is
     * sent later, from uploadFileSuccess.
     */
    private void checkData() {
        if (mClassActivity == null) {
            showToast(R.string.notice_please_choose_pay_activity);
            return;
        }

        if(mPersonList == null || mPersonList.size() == 0){
            showToast(R.string.notice_please_choose_pay_person);
            return;
        }

        if (TextUtils.isEmpty(mPayRecordAddAverageLayout.getContent())) {
            showToast(R.string.notice_please_input_pay_amount);
            return;
        }

        try {
            // Parsed only to validate. A value like "1.2.3" or "." throws here and gets the same
            // toast as an empty amount.
            Float.parseFloat(mPayRecordAddAverageLayout.getContent());
        } catch (NumberFormatException e) {
            showToast(R.string.notice_please_input_pay_amount);
            return;
        }

        if(TextUtils.isEmpty(mPayRecordAddRemarkEdit.getText())){
            showToast(R.string.family_committee_pay_record_reason_notice);
            return;
        }

        List<String> selectedMediaList = mPictureAddDisplayRecycler.getData();
        if(selectedMediaList.size() == 0){
            showToast(R.string.notice_please_choose_pay_voucher_picture);
            return;
        }
        // The upload is tagged with the current user's id. It opens the loading dialog, which
        // stays up until the record request finishes.
        mPresenter.uploadFiles(selectedMediaList, App.getCurrentUser().getUserId());
    }

    /**
     * Builds the request from the stored selections. It reads mPersonList and mClassActivity
     * without null checks, so it relies on checkData having passed first.
     */
    private void addPayRecord(List<String> list) {
        AddPayRecordRequestBody body = new AddPayRecordRequestBody();

        List<AddPayRecordRequestBody.MoneyUserListBean> moneyUserList = new ArrayList<>();
        // One user entry per chosen person, in selection order, carrying the person's id and name.
        for (int i = 0; i < mPersonList.size(); i++) {
            AddPayRecordRequestBody.MoneyUserListBean bean = new AddPayRecordRequestBody.MoneyUserListBean();
            bean.setUserId(mPersonList.get(i).getId());
            bean.setUserName(mPersonList.get(i).getUserName());
            moneyUserList.add(bean);
        }
        body.setMoneyUserList(moneyUserList);
        // Sends the per-person amount as typed, not the total. For example, typing 50 with 3
        // people sends 50 while the screen shows 150.00.
        float money = Float.parseFloat(mPayRecordAddAverageLayout.getContent());
        body.setMoney(money);
        body.setGradeClassId(mGradeClassId);
        body.setJobTitle(mClassActivity.getTitle());
        body.setJobId(mClassActivity.getId());
        body.setReason(mPayRecordAddRemarkEdit.getText().toString());
        // File URLs go in the order the upload returned them.
        body.setUrlList(list);
        mPresenter.addPayRecord(body);
    }


    @Override
    public void addPayRecordSuccess() {
        showToast(R.string.notice_add_success);
        finish();
    }

    @Override
    public void uploadFileSuccess(List<UploadFile> uploadFileList) {
        List<String> fileUrlList = new ArrayList<>();
        for(int i = 0; i < uploadFileList.size(); i++){
            fileUrlList.add(uploadFileList.get(i).getFileUrl());
        }
        addPayRecord(fileUrlList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the previous selections stay as they were.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(requestCode == 113){
                // Replaces the whole selection. The row's detail text is built from the first
                // person's name and the number of people chosen, and an empty result blanks the
                // row.
                mPersonList = bundle.getParcelableArrayList(IntentParamKey.CHECK_BUNDLE);
                if (mPersonList == null || mPersonList.size() <= 0) {
                    mPayRecordAddPersonLayout.setDetailText("");
                } else {
                    FamilyCommitteePerson person = mPersonList.get(0);
                    String personShow = getResources().getString(R.string.family_committee_class_activity_add_task_person_describe, person.getUserName(), mPersonList.size());
                    mPayRecordAddPersonLayout.setDetailText(personShow);
                }
                // The head count may have changed, so the total is recomputed.
                refreshTotal();
            }else if(requestCode == 109){
                // Replaces the chosen activity and shows its title in the row.
                mClassActivity = bundle.getParcelable(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY);
                mPayRecordAddActivityLayout.setDetailText(mClassActivity.getTitle());
            } else if (requestCode == 100) {
                // Request 100 carries the picked pictures under this key, and they replace the
                // grid's photo data.
                mPictureAddDisplayRecycler.setPhotoData(data.getParcelableArrayListExtra("keyOfEasyPhotosResult"));
            }
        }
    }

    /**
     * An empty amount shows "0.0" plus the money suffix. Otherwise the suffix is stripped, the
     * rest is parsed (unparseable text counts as 0), and the value is multiplied by the head count
     * and formatted to two decimals. With no person list it shows "0.00". For example, "12.5" with
     * 4 people shows "50.00" followed by the suffix.
     */
    public void refreshTotal() {
        String payAmount = mPayRecordAddAverageLayout.getContent();
        if(TextUtils.isEmpty(payAmount)){
            String total = 0.0 +  ResourceHelper.getString(this, R.string.suffix_money);
            mPayRecordAddTotalLayout.setDetailText(total);
        }else{
            // Strips the money suffix so that text containing it still parses.
            payAmount = payAmount.replace(ResourceHelper.getString(this, R.string.suffix_money), "");
            float total;
            try {
                total = Float.parseFloat(payAmount);
            } catch (NumberFormatException e) {
                total = 0f;
            }
            if(mPersonList == null){
                mPayRecordAddTotalLayout.setDetailText("0.00" +  ResourceHelper.getString(this, R.string.suffix_money));
            }else{
                mPayRecordAddTotalLayout.setDetailText(String.format("%.2f",total * mPersonList.size()) +  ResourceHelper.getString(this, R.string.suffix_money));
            }
        }
    }
}
