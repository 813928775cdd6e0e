/*
 * Adds a new family phone number for a chosen student, or edits or deletes an existing one passed
 * in through the intent. initView decides the mode from the "family_number" extra and fills the
 * form, initTopBar then sets the title and adds a delete button in edit mode, and the confirm
 * button runs submit, which validates the fields and calls the matching
 * AddNewFamilyNumberPresenter method. Every successful add, change or delete sets RESULT_OK and
 * finishes, which is what makes the list screen reload.
 */
package com.velrizo.cxedu.student.ui.family.familynumberaddnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.dialog.BottomStudentPickerDialog;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

public class AddNewFamilyNumberActivity extends BaseLoadingActivity<IAddNewFamilyNumberView, AddNewFamilyNumberPresenter>
        implements IAddNewFamilyNumberView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.addNewFamilyNumberPhoneEdit)
    CommonTitleEditView mAddNewFamilyNumberPhoneEdit;
    @BindView(R.id.addNewFamilyNumberAppellationEdit)
    CommonTitleEditView mAddNewFamilyNumberAppellationEdit;
    @BindView(R.id.addNewFamilyNumberNoticeLayout)
    LinearLayout mAddNewFamilyNumberNoticeLayout;
    @BindView(R.id.addNewFamilyNumberLinkStudentLayout)
    CommonGroupItemLayout mAddNewFamilyNumberLinkStudentLayout;

    /**
     * Non-null only in edit mode, and its presence decides the title, the delete button and which
     * presenter call submit makes.
     */
    private FamilyNumber mChangeFamilyNumber;
    private BottomStudentPickerDialog mStudentPickerDialog;
    /**
     * Student picked in the bottom dialog, needed only in add mode, where submit refuses to add
     * while it is null.
     */
    private Student mStudent;
    private QMUIDialog mDeleteDialog;

    /**
     * Add mode: with no extra, initView finds no FamilyNumber.
     */
    public static void startAction(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddNewFamilyNumberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity activity, FamilyNumber change, int requestCode) {
        Intent intent = new Intent(activity, AddNewFamilyNumberActivity.class);
        // The key must match the one initView reads, and the value is read back with
        // getSerializableExtra and cast to FamilyNumber.
        intent.putExtra("family_number", change);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        initData();
    }


    @Override
    public void initView() {
        // The extra is read here, before initTopBar at the end of this method, because the top bar
        // branches on mChangeFamilyNumber.
        mChangeFamilyNumber = (FamilyNumber) getIntent().getSerializableExtra("family_number");
        if (mChangeFamilyNumber != null) {
            mAddNewFamilyNumberPhoneEdit.setContent(mChangeFamilyNumber.getTelephone());
            mAddNewFamilyNumberAppellationEdit.setContent(mChangeFamilyNumber.getTitle());
            // The linked student is shown by name, looked up by id among the current user's
            // students, and an unknown id shows an empty string.
            mAddNewFamilyNumberLinkStudentLayout.setDetailText(getStudentNameById(mChangeFamilyNumber.getStudentId()));
            mAddNewFamilyNumberNoticeLayout.setVisibility(View.GONE);
            // The linked student cannot be changed when editing, so the row is disabled and its
            // arrow hidden, and changeFamilyNumber sends no student id.
            mAddNewFamilyNumberLinkStudentLayout.setEnabled(false);
            mAddNewFamilyNumberLinkStudentLayout.setRightArrowVisible(false);
        }


        mAddNewFamilyNumberPhoneEdit.setDigits("0123456789");
        EditText editText = mAddNewFamilyNumberAppellationEdit.getContentEditText();
        // The appellation is capped at 5 characters, and setFilters replaces any filters the
        // EditText already had.
        InputFilter maxLength = new InputFilter.LengthFilter(5);
        editText.setFilters(new InputFilter[]{maxLength});
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        if (mChangeFamilyNumber == null) {
            mTopBar.setTitle(R.string.add_new_family_number_title);
        } else {
            mTopBar.setTitle(R.string.change_family_number_title);
            mTopBar.addRightTextButton(R.string.delete, ResourceHelper.getColor(this, R.color.text_color_delete))
                    .setOnClickListener(v -> {
                        showDeleteDialog();
                    });
        }
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused, and the isShowing check keeps a second tap from
        // showing it again while it is open.
        if (mDeleteDialog == null) {
            mDeleteDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.notice_delete_family_umber_content)
                    .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(R.string.confirm, (dialog, index) -> {
                        // Confirm deletes by the edited record's id, and the dialog is only
                        // reachable in edit mode, where mChangeFamilyNumber is set.
                        mPresenter.deleteFamilyNumber(mChangeFamilyNumber.getId());
                        dialog.dismiss();
                    })
                    .create(R.style.QMUI_Dialog);
        }
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public AddNewFamilyNumberPresenter createPresenter() {
        return new AddNewFamilyNumberPresenter(this, mLt, Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_add_new_family_number;
    }

    @Override
    public void deleteFamilyNumberSuccess() {
        // RESULT_OK is what FamilyNumberActivity.onActivityResult checks before it refetches its
        // list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changeFamilyNumberSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addFamilyNumberSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.addNewFamilyNumberLinkStudentLayout, R.id.addNewFamilyNumberConfirmButton})
    public void onViewClicked(View view) {
        // The link-student row and the confirm button share this handler, and the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.addNewFamilyNumberLinkStudentLayout:
                showChooseStudentDialog();
                break;
            case R.id.addNewFamilyNumberConfirmButton:
                submit();
                break;
            default:
                break;
        }
    }

    private void showChooseStudentDialog() {
        if (mStudentPickerDialog == null) {
            // The picker is created once, and its listener stores the choice and shows the
            // student's name in the row.
            mStudentPickerDialog = BottomStudentPickerDialog.create(getSupportFragmentManager());
            mStudentPickerDialog.setOnItemCheckedConfirmListener(student -> {
                mStudent = student;
                mAddNewFamilyNumberLinkStudentLayout.setDetailText(mStudent.getName());
            });
        }
        mStudentPickerDialog.show();
    }

    /**
     * Checks run in order: phone, then appellation, then the student in add mode only, and the
     * first failure shows a toast and returns without a request. For example, a filled phone with
     * an empty appellation stops at the appellation toast even if no student is chosen.
     */
    public void submit() {
        String familyNumber = mAddNewFamilyNumberPhoneEdit.getContent();
        if (TextUtils.isEmpty(familyNumber)) {
            showToast(R.string.notice_pleasee_input_family_number);
            return;
        }
        String appellation = mAddNewFamilyNumberAppellationEdit.getContent();
        if (TextUtils.isEmpty(appellation)) {
            showToast(R.string.notice_pleasee_input_appellation);
            return;
        }
        if (mChangeFamilyNumber != null) {
            mPresenter.changeFamilyNumber(mChangeFamilyNumber.getId(), familyNumber, appellation);
        } else {
            if (mStudent == null) {
                showToast(R.string.notice_pleasee_choose_student);
                return;
            }
            mPresenter.addFamilyNumber(mStudent.getStudentId(), familyNumber, appellation);
        }
    }

    /**
     * Scans the current user's students in order and returns the first name whose student id
     * equals studentId, or an empty string when none matches.
     */
    public String getStudentNameById(String studentId) {
        List<Student> studentList = App.getCurrentUser().getStudents();
        for (int i = 0; i < studentList.size(); i++) {
            if (studentList.get(i).getStudentId().equals(studentId)) {
                return studentList.get(i).getName();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's listener captures this activity, so the picker is torn down and the
        // reference cleared when the activity is destroyed.
        if (mStudentPickerDialog != null) {
            mStudentPickerDialog.onDestroy();
            mStudentPickerDialog = null;
        }
    }

    // Bound to the root view so clicks on the background are consumed.
    @OnClick
    public void onViewClicked() {
    }
}
