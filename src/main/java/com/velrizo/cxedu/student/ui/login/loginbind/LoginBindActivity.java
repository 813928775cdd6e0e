/*
 * Screen that links a phone number to a student. When the success-screen flag is set, it asks the
 * presenter for a student already tied to the phone; a found student is shown locked and bound
 * directly. Otherwise the user picks school, then class, then student through screens that return
 * results, and each new choice clears the choices below it. A chosen student with a telephone gets
 * a verification code, either from the server through the presenter or from SMSSDK. SMSSDK events
 * come back through a MobEventHandler and the WeakHandler into handlerMessage. The presenter's
 * bindSuccess callback then opens the success screen or shows a dialog that leads to the main
 * screen.
 */
package com.velrizo.cxedu.student.ui.login.loginbind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.gradeclass.GradeClassInfo;
import com.velrizo.cxedu.student.enity.school.SchoolBean;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.chooseclass.ChooseClassActivity;
import com.velrizo.cxedu.student.ui.chooseschool.ChooseSchoolActivity;
import com.velrizo.cxedu.student.ui.classgrademessage.GradeMessageFragment;
import com.velrizo.cxedu.student.ui.login.bindsuccess.BindSuccessActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.search.SearchActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.MobEventHandler;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.Toaster;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.velrizo.cxedu.student.widget.verifycode.VerifyCodeInputView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the presenter's view and the WeakHandler callback, so presenter results and SDK
 * events both end up on this instance.
 */
public class LoginBindActivity extends BaseLoadingActivity<ILoginBindView,
        LoginBindPresenter> implements ILoginBindView, WeakHandler.WeakHandlerCallBack {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.schoolNameLayout)
    CommonGroupItemLayout mSchoolNameLayout;
    @BindView(R.id.studentNameLayout)
    CommonGroupItemLayout mStudentNameLayout;
    @BindView(R.id.classNameLayout)
    CommonGroupItemLayout mClassNameLayout;
    @BindView(R.id.bindButton)
    QMUIAlphaButton mLoginBindButton;
    @BindView(R.id.loginBindCodeInputView)
    VerifyCodeInputView mVerifyCodeInputView;
    @BindView(R.id.loginBindContactOnlineService)
    TextView mContactOnlineService;
    @BindView(R.id.loginBindHint)
    TextView mLoginBindHint;
    @BindView(R.id.loginBindVerifyCodeLayout)
    LinearLayout mLoginBindVerifyCodeLayout;
    @BindView(R.id.loginBindGetVerifyCode)
    QMUIAlphaButton mLoginBindGetVerifyCode;

    /**
     * Student the lookup returned for mBindPhone; while it is non-null, the bind button binds it
     * directly and skips any code check.
     */
    private Student mBindStudent;
    /**
     * Set only in onActivityResult; a new school clears class and student, and a new class clears
     * student, so stale choices from an earlier school are dropped.
     */
    private GradeClassInfo mChooseGradeClass;   //选择的班级
    private SchoolBean mChooseSchool;       //选择的学校
    private Student mChooseStudent;         //选择的学生
    /**
     * Comes from the server's send-code response and is needed by verifyCodeCheck in server mode;
     * it stays null on the SMSSDK path.
     */
    private CaptchaKey mCaptchaKey;

    /**
     * Changed only by the input view's completion listener; it is null until then, and
     * checkInfoCorrect requires at least 4 characters.
     */
    private String mVerifyCode;
    /**
     * Resend countdown subscription; disposed before a new countdown starts and in onDestroy.
     */
    private Disposable mDisposable;

    /**
     * Created lazily and registered with SMSSDK once, in initMobEventHandler.
     */
    private MobEventHandler mMobEventHandler = null;

    private String mBindPhone = "";
    /**
     * Read from the intent with a default of true; it selects the lookup flow with a success
     * screen or the manual-choice flow with a dialog.
     */
    private boolean isNeedShowBindSuccessActivity;
    /**
     * Turns SMSSDK callbacks into messages that arrive in handlerMessage.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    /**
     * The extra keys must match the ones initView reads; for example, startAction(a, phone, false)
     * opens the manual-choice flow with no lookup.
     */
    public static void startAction(Activity activity, String phone, boolean isNeedShowBindSuccessActivity) {
        Intent intent = new Intent(activity, LoginBindActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isNeedShowBindSuccessActivity", isNeedShowBindSuccessActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initView and initData, because initData may call the presenter right
        // away.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mBindPhone = intent.getStringExtra("phone");
        isNeedShowBindSuccessActivity = intent.getBooleanExtra("isNeedShowBindSuccessActivity",
                true);

        // Without a phone there is nothing to bind, so a toast is shown and the rest of the view
        // setup is skipped; initData still runs afterwards.
        if (TextUtils.isEmpty(mBindPhone)) {
            Toaster.showShort(this, R.string.notice_data_error);
            return;
        }

        initTopBar();
        mSchoolNameLayout.setDetailGravity(Gravity.START);
        mStudentNameLayout.setDetailGravity(Gravity.START);
        mClassNameLayout.setDetailGravity(Gravity.START);

        mContactOnlineService.setText(generateCustomServiceSpannable());
        // LinkMovementMethod is what lets the ClickableSpan in this text react to taps.
        mContactOnlineService.setMovementMethod(LinkMovementMethod.getInstance());

        // In the manual flow the hint asks for class and student from the start, because no lookup
        // result will replace it.
        if (!isNeedShowBindSuccessActivity) {
            mLoginBindHint.setText(R.string.login_bind_confirm_gradeclass_student_info_to_bind);
        }

        // mVerifyCode changes only when this listener fires, so a partly typed code leaves the
        // earlier value in place.
        mVerifyCodeInputView.setOnCompleteListener(verifyCode -> {
            mVerifyCode = verifyCode;
        });
    }

    @Override
    public void initTopBar() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置黑色字符
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Back just finishes the screen and sets no result.
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setBackgroundDividerEnabled(false);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_login_bind;
    }

    @Override
    public void initData() {
        // Only the success-screen flow looks up a student tied to the phone; the answer arrives in
        // getBindStudentSuccess or noStudentToBind.
        if (isNeedShowBindSuccessActivity) {
            mPresenter.getBindStudentInfo(mBindPhone);
        }
    }

    @Override
    public LoginBindPresenter createPresenter() {
        // Builds the presenter with the user and verify-code repositories that Injection supplies
        // for the application context.
        return new LoginBindPresenter(this, mLt,
                Injection.provideUserRepository(getApplicationContext()),
                Injection.provideVerifyCodeRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // Returns null, so this screen gives the base class no page load view.
        return null;
    }

    @Override
    public boolean isNeedIMLogin() {
        return false;
    }


    @Override
    public void bindSuccess(User user) {
        // The refreshed user is stored before either branch, so both flows see it.
        App.refreshUser(user);
        // The success-screen flow clears the current student and hands over to that screen.
        // Otherwise the chosen student becomes current and a BindSuccessEvent is posted for
        // the class tab (GradeMessageFragment).
        if (isNeedShowBindSuccessActivity) {
            App.refreshCurrentStudent(null);
            BindSuccessActivity.startAction(this);
        } else {
            App.refreshCurrentStudent(mChooseStudent);
            EventBus.getDefault().post(new GradeMessageFragment.BindSuccessEvent());
            showBindSuccessDialog();
        }
    }

    public void showBindSuccessDialog() {
        // Confirming opens MainActivity; this screen is not finished here.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_login_bind_success)
                .addAction(R.string.confirm, (dialog, index) ->
                        MainActivity.startAction(LoginBindActivity.this))
                .show();
    }

    @Override
    public void getBindStudentSuccess(Student bindStudent) {
        // A null student leaves the hint and the rows unchanged.
        if (bindStudent != null) {
            mBindStudent = bindStudent;
            refreshView();
        }
    }

    /**
     * Fills the three rows from the found student and disables them, so the chooser screens can't
     * be opened and the bind button binds mBindStudent.
     */
    private void refreshView() {
        mLoginBindHint.setText(R.string.login_bind_confirm_student_info_to_bind);

        mSchoolNameLayout.setDetailText(mBindStudent.getSchoolName());
        mStudentNameLayout.setDetailText(mBindStudent.getName());
        mClassNameLayout.setDetailText(mBindStudent.getGradeClassName());

        mSchoolNameLayout.setEnabled(false);
        mStudentNameLayout.setEnabled(false);
        mClassNameLayout.setEnabled(false);
    }

    private void refreshNoStudentToBind() {
        // The hint is formatted with mBindPhone and prompts the user to choose manually.
        mLoginBindHint.setText(getString(R.string.login_bind_your_phone_is_not_regist_please_choose, mBindPhone));
    }

    @Override
    public void noStudentToBind() {
        refreshNoStudentToBind();
    }

    @Override
    public void getVerifyCodeSuccess(CaptchaKey captchaKey) {
        // The toast shows the telephone from the returned key, and the key is kept for the later
        // verifyCodeCheck.
        showToast(getString(R.string.get_verifycode_success_phone_of_already_send,
                captchaKey.getTelephone()));
        this.mCaptchaKey = captchaKey;
    }

    @OnClick({R.id.schoolNameLayout,
            R.id.studentNameLayout,
            R.id.classNameLayout,
            R.id.bindButton,
            R.id.loginBindGetVerifyCode})
    public void onViewClicked(View view) {
        // Choices go in order: class needs a school and student needs a class; if the earlier
        // choice is missing, a toast is shown and nothing opens.
        switch (view.getId()) {
            case R.id.schoolNameLayout:
                // Request code 103 is matched in onActivityResult to read the school bundle.
                ChooseSchoolActivity.startActionForResult(this, mBindPhone,
                        103);
                break;
            case R.id.classNameLayout:
                if (mChooseSchool == null) {
                    showToast(R.string.notice_bind_account_no_choose_school);
                    break;
                }
                ChooseClassActivity.startActionForResult(this, mChooseSchool.getSchoolId(),
                        104);
                break;
            case R.id.studentNameLayout:
                if (mChooseGradeClass == null) {
                    showToast(R.string.notice_bind_account_no_choose_grade_class);
                    break;
                }
                Bundle bundle = new Bundle();
                // The search type and class id go to SearchActivity, whose result comes back under
                // request code 105.
                bundle.putInt(IntentParamKey.SEARCH_TYPE, 1);
                bundle.putString(IntentParamKey.GRADE_CLASS_ID, mChooseGradeClass.getGradeClassId());
                SearchActivity.startActionForResult(this,
                        105, bundle);
                break;
            case R.id.bindButton:
                // A student found by the lookup is bound directly; otherwise the chosen student
                // must first pass code verification.
                if (mBindStudent != null) {
                    bindAccountWithBindableStudent();
                } else {
                    localCheckVerifyCode();
                }
                break;
            case R.id.loginBindGetVerifyCode:
                getVerifyCode();
                break;
            default:
                break;
        }
    }

    public void localCheckVerifyCode() {
        if (checkInfoCorrect()) {
            // Server mode without a captcha key only asks for a code. Server mode with a key
            // checks through the presenter. SDK mode submits to SMSSDK, whose success returns as
            // message 100 and then binds.
            if (mCaptchaKey == null && VerifyCodeRepository.isNeedServerSendVerify()) {
                showToast(R.string.notice_please_input_verifyCode);
                return;
            }
            if (mCaptchaKey != null && VerifyCodeRepository.isNeedServerSendVerify()) {
                // Sends the key, the typed code, the student's telephone, a client identifier, the
                // student id, the stored device token and the bind phone.
                mPresenter.verifyCodeCheck(mCaptchaKey.getCaptchaKey(),
                        mVerifyCode,
                        mChooseStudent.getTelephone(),
                        "app.std.android",
                        mChooseStudent.getStudentId(),
                        PreferencesHelper.getString("sp_devicetoken"), mBindPhone);
            } else {
                // The result of this submission reaches handlerMessage only through the event
                // handler that initMobEventHandler registers.
                SMSSDK.submitVerificationCode(DeviceUtil.getCountryCode(this), mChooseStudent.getTelephone(),
                        mVerifyCode);
            }
        }
    }

    public void getVerifyCode() {
        // Server mode sends through the presenter, which answers in getVerifyCodeSuccess. SDK mode
        // shows a loading dialog that message 101 or 103 closes.
        if (VerifyCodeRepository.isNeedServerSendVerify()) {
            mPresenter.getVerifyCode(mChooseStudent.getTelephone());
        } else {
            startDialogLoading();
            initMobEventHandler();
            SMSSDK.getVerificationCode(DeviceUtil.getCountryCode(this), mChooseStudent.getTelephone());
        }
        // The countdown starts at once in both modes, before any result, so the button stays
        // disabled for the full count even if sending fails.
        startCountDown();
    }

    public void initMobEventHandler() {
        // The null guard registers the handler with SMSSDK only once per activity, however often a
        // code is requested.
        if (mMobEventHandler == null) {
            mMobEventHandler = new MobEventHandler();
            mMobEventHandler.setOnMobCallBack(new MobEventHandler.MobCallBack() {
                @Override
                public void onEventSubmitVerifyCodeSuccess() {
                    // Each SDK callback becomes a message with what set to 100, 101, 102 or 103;
                    // handlerMessage has no case for 102, so that one is ignored.
                    mHandler.sendEmptyMessage(100);
                }

                @Override
                public void onEventGetVerifyCodeSuccess() {
                    mHandler.sendEmptyMessage(101);
                }

                @Override
                public void onEventGetSupportCountries() {
                    mHandler.sendEmptyMessage(102);
                }

                @Override
                public void onEventFailed(String errorMessage) {
                    // The error text travels in message.obj and is shown as a toast in case 103.
                    Message message = Message.obtain();
                    message.obj = errorMessage;
                    message.what = 103;
                    mHandler.sendMessage(message);
                }
            });
            SMSSDK.registerEventHandler(mMobEventHandler);
        }
    }

    public void bindAccountWithBindableStudent() {
        // Guards direct calls when no student was found by the lookup.
        if (mBindStudent == null) {
            Toaster.showShort(this, R.string.notice_data_error);
            return;
        }
        // Binds the looked-up student with the bind phone, the client identifier and the stored
        // device token; success comes back in bindSuccess.
        mPresenter.bindAccount("app.std.android", mBindPhone,
                mBindStudent.getStudentId(),
                PreferencesHelper.getString("sp_devicetoken"));
    }

    public void bindAccountWithoutBindableStudent() {
        // Called from message 100 after SMSSDK accepts the code; it binds the chosen student, not
        // mBindStudent.
        mPresenter.bindAccount("app.std.android", mBindPhone, mChooseStudent.getStudentId(),
                PreferencesHelper.getString("sp_devicetoken"));
    }

    /**
     * Checks run in the order school, class, student, code, and the first failure shows its own
     * toast. For example, with everything chosen and a code of "123", the length test fails and
     * the input prompt appears.
     */
    public boolean checkInfoCorrect() {
        if (mChooseSchool == null) {
            showToast(R.string.notice_bind_account_no_choose_school);
            return false;
        }
        if (mChooseGradeClass == null) {
            showToast(R.string.notice_bind_account_no_choose_grade_class);
            return false;
        }
        if (mChooseStudent == null) {
            showToast(R.string.notice_bind_account_no_choose_student);
            return false;
        }

        if (!TextUtils.isEmpty(mVerifyCode) && mVerifyCode.length() >= 4) {
            return true;
        }

        showToast(R.string.notice_please_input_verifyCode);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data leaves all choices unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 103:
                    // A new school clears class and student, because both belong to the old
                    // school.
                    Bundle bundle = data.getBundleExtra("schoolBundle");
                    mChooseSchool = (SchoolBean) bundle.getSerializable("school");
                    if (mChooseSchool != null) {
                        mSchoolNameLayout.setDetailText(mChooseSchool.getName());
                        clearChooseGradeClass();
                        clearChooseStudent();
                    }
                    break;
                case 104:
                    Bundle gradeClassBundle = data.getBundleExtra("gradeClassBundle");
                    mChooseGradeClass = (GradeClassInfo) gradeClassBundle
                            .getSerializable("gradeClass");
                    if (mChooseGradeClass != null) {
                        mClassNameLayout.setDetailText(mChooseGradeClass.getClassName());
                        // A new class clears the chosen student but keeps the school.
                        clearChooseStudent();
                    }
                    break;
                case 105:
                    Bundle searchBundle = data.getBundleExtra(IntentParamKey.SEARCH_BUNDLE);
                    mChooseStudent = (Student) searchBundle
                            .getSerializable(IntentParamKey.SEARCH_RESULT);
                    if (mChooseStudent != null) {
                        mStudentNameLayout.setDetailText(mChooseStudent.getName());
                        // The code goes to the student's own telephone, so a student without one
                        // can't be verified: the code area is hidden and the bind button is
                        // disabled.
                        if (!TextUtils.isEmpty(mChooseStudent.getTelephone())) {
                            mLoginBindVerifyCodeLayout.setVisibility(View.VISIBLE);
                            if (isNeedShowBindSuccessActivity) {
                                mLoginBindHint.setText(getString(R.string.login_bind_your_phone_is_not_regist_please_choose, mBindPhone));
                            } else {
                                mLoginBindHint.setText(R.string.login_bind_confirm_gradeclass_student_info_to_bind);
                            }
                            // The button label names the telephone the code will be sent to.
                            mLoginBindGetVerifyCode.setText(getString(R.string.login_bind_send_verify_code,
                                    mChooseStudent.getTelephone()));
                            mLoginBindButton.setEnabled(true);
                        } else {
                            mLoginBindVerifyCodeLayout.setVisibility(View.GONE);
                            mLoginBindHint.setText(R.string.login_bind_student_has_no_phone);
                            mLoginBindButton.setEnabled(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void handlerMessage(Message message) {
        // Runs the SDK results that initMobEventHandler posted; 100 goes on to bind the chosen
        // student.
        switch (message.what) {
            case 100://提交验证码成功
                bindAccountWithoutBindableStudent();
                break;
            case 101://获得验证码成功
                // Closes the loading dialog that getVerifyCode opened in SDK mode.
                stopDialogLoading();
                showToast(getString(R.string.get_verifycode_success_phone_of_already_send,
                        mChooseStudent.getTelephone()));
                break;
            case 103:
                stopDialogLoading();
                showToast((String) message.obj);
                break;
            default:
                break;
        }
    }

    /**
     * intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once and then one each
     * second, so the label counts 60, 59, and so on down to 1; it completes after the last tick,
     * about 59 seconds in.
     */
    private void startCountDown() {
        mLoginBindGetVerifyCode.setEnabled(false);
        // Disposing the old countdown first keeps two timers from writing to the same label.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer ->
                        mLoginBindGetVerifyCode.setText(getResources().getString(R.string.resend_with_time,
                                60 - integer)))
                .doOnComplete(() -> {
                    mLoginBindGetVerifyCode.setEnabled(true);
                    // If the student was cleared in the meantime, the label keeps its last count
                    // text.
                    if (mChooseStudent != null) {
                        mLoginBindGetVerifyCode.setText(getString(R.string.login_bind_send_verify_code,
                                mChooseStudent.getTelephone()));
                    }
                    // The color and background are set only here, when the countdown completes.
                    mLoginBindGetVerifyCode.setTextColor(ResourceHelper.getColor(LoginBindActivity.this,
                            R.color.color_get_verfycode));
                    mLoginBindGetVerifyCode.setBackgroundResource(R.drawable.bg_get_verifycode);
                }).subscribe();
    }


    /**
     * 联系平台
     */
    public SpannableString generateCustomServiceSpannable() {
        String prefixText = getString(R.string.login_bind_contact_custom_service_has_question);
        String contactText = getString(R.string.login_bind_contact_custom_service);
        SpannableString contactSpannable = new SpannableString(prefixText + contactText);
        // Both spans run from prefixText.length() to the end and so cover only the contact text;
        // for example, a 5-character prefix and 4-character contact give the range [5, 9).
        contactSpannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(this, R.color.about_us_phone)),
                prefixText.length(), contactSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactSpannable.setSpan(new ClickableSpan() {
                                     @Override
                                     public void onClick(@NonNull View widget) {
                                         // A tap opens a confirm dialog for the service phone
                                         // string.
                                         showConfirmCallDialog(getString(R.string.about_us_service_phone_text));
                                     }

                                     @Override
                                     public void updateDrawState(@NonNull TextPaint ds) {
                                         // Removes the default link underline; the color comes
                                         // from the ForegroundColorSpan.
                                         ds.setUnderlineText(false);
                                     }
                                 }, prefixText.length(), contactSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contactSpannable;
    }

    /**
     * 联系平台
     */
    public void showConfirmCallDialog(String phoneNo) {
        // Cancel only dismisses the dialog; confirm dismisses it and then dials phoneNo through
        // DeviceUtil.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.notice_confirm_call, phoneNo))
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    DeviceUtil.call(this, phoneNo);
                }).create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks don't touch views after destroy.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 清除所选的班级信息
     */
    public void clearChooseGradeClass() {
        // Also hides the code area and resets the hint to the current flow's choose text, because
        // a code is tied to a chosen student.
        mChooseGradeClass = null;
        mClassNameLayout.setDetailText("");
        mLoginBindVerifyCodeLayout.setVisibility(View.GONE);
        if (isNeedShowBindSuccessActivity) {
            mLoginBindHint.setText(getString(R.string.login_bind_your_phone_is_not_regist_please_choose, mBindPhone));
        } else {
            mLoginBindHint.setText(R.string.login_bind_confirm_gradeclass_student_info_to_bind);
        }
    }

    /**
     * 清除所选的学生信息
     */
    public void clearChooseStudent() {
        // Called after a school or class change; it hides the code area and resets the hint in the
        // same way as clearChooseGradeClass.
        mChooseStudent = null;
        mStudentNameLayout.setDetailText("");
        mLoginBindVerifyCodeLayout.setVisibility(View.GONE);
        if (isNeedShowBindSuccessActivity) {
            mLoginBindHint.setText(getString(R.string.login_bind_your_phone_is_not_regist_please_choose, mBindPhone));
        } else {
            mLoginBindHint.setText(R.string.login_bind_confirm_gradeclass_student_info_to_bind);
        }
    }
}
