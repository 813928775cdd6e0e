/*
 * Shows the phone-number step of code login. Typing shows a clear button and enables the next
 * button, and taps are forwarded to an IFragmentOperationListener set by the host. The next button
 * passes the typed text to getVerifyCode, and the account button switches to account login. The
 * fragment sends no requests of its own.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseFragment;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LoginPhoneInputFragment extends
    BaseFragment<ILoginVerifyCodeView, LoginVerifyCodePresenter> {
  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;
  @BindView(R.id.phoneEditText)
  EditText mPhoneEditText;
  @BindView(R.id.deleteButton)
  QMUIAlphaImageButton mDeleteButton;
  @BindView(R.id.nextStepButton)
  QMUIAlphaButton mNextStepButton;
  @BindView(R.id.loginAccountButton)
  QMUIAlphaButton mLoginAccountButton;

  /**
   * Must be set through setFragmentOperationListener before the next or account-login button is
   * tapped, because those clicks call it without a null check.
   */
  private IFragmentOperationListener mFragmentOperationListener = null;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void initView() {
    mPhoneEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so emptying the field, by typing or through the delete button,
        // hides the delete button and disables the next button again.
        mDeleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        mNextStepButton.setEnabled(s.length() > 0);
      }
    });

    // Back finishes the whole hosting activity rather than returning to an earlier fragment.
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
      getActivity().finish();
    });
    mTopBar.setBackgroundDividerEnabled(false);
  }

  @Override
  public void initData() {

  }

  public void setFragmentOperationListener(IFragmentOperationListener fragmentOperationListener) {
    mFragmentOperationListener = fragmentOperationListener;
  }

  @Override
  public LoginVerifyCodePresenter createPresenter() {
    return null;
  }

  @OnClick({ R.id.phoneEditText, R.id.deleteButton, R.id.nextStepButton, R.id.loginAccountButton})
  public void onViewClicked(View view) {
    // Taps on the phone field also reach this method; they fall to the default case and have no
    // effect.
    switch (view.getId()) {
      case R.id.nextStepButton:
        mFragmentOperationListener.getVerifyCode(getPhone());
        break;

      case R.id.loginAccountButton:
        mFragmentOperationListener.loginWithAccount();
        break;
      case R.id.deleteButton:
        // Setting empty text fires the watcher in initView, which hides this button and disables
        // the next button.
        mPhoneEditText.setText("");
      default:
        break;
    }
  }

  /**
   * Returns the raw text with no trimming or format check.
   */
  public String getPhone() {
    return mPhoneEditText.getText().toString();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.fragment_phone_input;
  }
}
