/*
 * Code-entry screen: shows the phone taken from its "phone" argument, collects the code from
 * VerifyCodeInputView and runs a 60-second resend countdown. Back, resend, login and account-login
 * actions go to the IFragmentOperationListener the activity sets. createPresenter returns null, so
 * all work goes through that listener. The countdown subscription is held in mDisposable and is
 * disposed when the countdown restarts and in onDestroyView.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseFragment;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.velrizo.cxedu.student.widget.verifycode.VerifyCodeInputView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginVerifyCodeInputFragment extends BaseFragment<ILoginVerifyCodeView, LoginVerifyCodePresenter> {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.alreadySendTextView)
    TextView mAlreadySendTextView;
    @BindView(R.id.verifyCodeInputView)
    VerifyCodeInputView mVerifyCodeInputView;
    @BindView(R.id.resendTextView)
    TextView mResendTextView;
    @BindView(R.id.loginButton)
    QMUIAlphaButton mLoginButton;
    @BindView(R.id.accountLoginButton)
    QMUIAlphaButton mAccountLoginButton;

    /**
     * Set through setFragmentTranslationListener; the click handlers and the back button use it
     * without a null check, so it must be set before the view is shown.
     */
    private IFragmentOperationListener mFragmentOperationListener = null;
    /**
     * Stays empty until VerifyCodeInputView reports completion, which is also what enables the
     * login button.
     */
    private String mVerifyCodeText = "";
    /**
     * Stays empty when there are no arguments; if the bundle lacks the "phone" key, getString
     * returns null.
     */
    private String phone = "";
    private Disposable mDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_verifycode_input;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        mAlreadySendTextView.setText(getString(R.string.login_with_verifycode_already_send, phone));

        // The login button is enabled and the code stored together; nothing in this class disables
        // the button again.
        mVerifyCodeInputView.setOnCompleteListener((verifyCodeText) -> {
            mLoginButton.setEnabled(true);
            mVerifyCodeText = verifyCodeText;
        });
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> mFragmentOperationListener.popBack());
        mTopBar.setBackgroundDividerEnabled(false);
        // Runs each time the view is built, so the countdown starts as soon as the code screen
        // appears.
        startCountDown();
    }

    @Override
    public void initData() {

    }

    public void startCountDown() {
        // The old timer is disposed first so two countdowns never write to the same label.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first value at once and then one
        // each second, so the label reads 60, 59 and so on down to 1; completion then re-enables
        // resend.
        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((aLong) -> {
                    mResendTextView.setText(getResources()
                            .getString(R.string.resend_with_time,
                                    60 - aLong.intValue()));
                })
                .doOnComplete(() -> {
                    mResendTextView.setEnabled(true);
                    mResendTextView.setText(R.string.resend);
                })
                .subscribe();
    }

    @Override
    public LoginVerifyCodePresenter createPresenter() {
        // Returns null, so this fragment holds no presenter of its own.
        return null;
    }

    public void setFragmentTranslationListener(IFragmentOperationListener listener) {
        mFragmentOperationListener = listener;
    }

    @OnClick({R.id.accountLoginButton, R.id.resendTextView, R.id.loginButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountLoginButton:
                mFragmentOperationListener.loginWithAccount();
                break;
            case R.id.resendTextView:
                startCountDown();
                // Disabled until the restarted countdown completes and enables it again.
                mResendTextView.setEnabled(false);
                // Resends to the phone taken from the arguments, not a value read again from the
                // phone fragment.
                mFragmentOperationListener.getVerifyCode(phone);
                break;
            case R.id.loginButton:
                mFragmentOperationListener.loginWithVerifyCode(phone, mVerifyCodeText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it no longer writes to views once they are unbound.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
