/*
 * Full-screen privacy consent dialog that cannot be cancelled. onCreate inflates the layout and
 * fills the main text with a span whose middle paragraph is coloured and, when tapped, opens the
 * privacy page in WebShowActivity. Agreeing records in preferences that the notice has been read
 * and starts PermissionGuideActivity. Disagreeing shows a second confirmation dialog, created on
 * first use: its close button finishes the whole app, and its other button only dismisses it,
 * leaving this dialog in place.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.AppManager;
import com.velrizo.cxedu.student.ui.splash.PermissionGuideActivity;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.ResourceHelper;

public class PrivacyDialog extends AppCompatDialog {
  @BindView(R.id.privacyGuidePrimaryTextView) TextView mPrimaryTextView;
  /**
   * Cast to Activity when agree is clicked, so that path needs an Activity context.
   */
  private Context       mContext;
  /**
   * Confirmation dialog created on the first disagree tap and reused after that.
   */
  private CommonDialog  mDialog;

  public PrivacyDialog(@NonNull Context context) {
    super(context, R.style.CommonDialog);
    mContext = context;
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  /**
   * Hides the status bar each time the dialog starts and, on Lollipop and later, consumes the
   * window insets so the content gets no padding for the system bars.
   */
  @Override protected void onStart() {
    super.onStart();
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (v, insets) -> insets.consumeSystemWindowInsets());
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_splash_privacy_guide);
    ButterKnife.bind(this);
    // Together with setCancelable(false), back presses and outside taps do nothing, so the user
    // must choose agree or disagree.
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    // The transparent background plus the MATCH_PARENT size let the layout cover the whole screen
    // instead of the theme's window frame.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mPrimaryTextView.setText(generateCustomServiceSpannable());
    // Without LinkMovementMethod, the ClickableSpan in the text would never receive taps.
    mPrimaryTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @OnClick({R.id.privacyGuideAgreeTextView, R.id.privacyGuideDisagreeTextView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.privacyGuideAgreeTextView:
        // Writes false under this key; the dialog itself is not dismissed on this path.
        PreferencesHelper.putBoolean("sp_key_is_first_read_splash_privacy", false);
        // Passes the context as an Activity, together with 128 as the second argument.
        PermissionGuideActivity.startAction((Activity) mContext, 128);
        break;
      case R.id.privacyGuideDisagreeTextView:
        showDialog();
        break;
      default:
        break;
    }
  }

  /**
   * Joins paragraphs 3, 4 and 5 and styles only paragraph 4. Example: lengths 20, 6 and 30 give a
   * 56-character string with both spans on [20, 26). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
   * at either edge outside the spans.
   */
  public SpannableString generateCustomServiceSpannable() {
    String paragraph3 = mContext.getString(R.string.privacy_guide_paragraph_3);
    String paragraph4 = mContext.getString(R.string.privacy_guide_paragraph_4);
    String paragraph5 = mContext.getString(R.string.privacy_guide_paragraph_5);

    SpannableString spannableString = new SpannableString(paragraph3 + paragraph4 + paragraph5);

    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceHelper.getColor(mContext, R.color.colorPrimary));
    spannableString.setSpan(foregroundColorSpan, paragraph3.length(),
        paragraph3.length() + paragraph4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        WebShowActivity.startAction(mContext, "https://www.school-portal.example/helper/privacy.html", true, "");
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    spannableString.setSpan(clickableSpan, paragraph3.length(),
        paragraph3.length() + paragraph4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableString;
  }

  private void showDialog() {
    // Built once; later disagree taps reuse the same instance and its button listeners.
    if (mDialog == null) {
      mDialog = new CommonDialog(mContext);
      mDialog.setContentView(R.layout.dialog_privacy_guide);
      mDialog.findViewById(R.id.privacyGuideCloseButton)
          .setOnClickListener(view -> {
            mDialog.dismiss();
            AppManager.getInstance().finishApp();
          });

      mDialog.findViewById(R.id.privacyGuideThinkAgainButton)
          .setOnClickListener(v -> mDialog.dismiss());
      Window window = mDialog.getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.CENTER;
      window.setAttributes(layoutParams);
    }
    // Skips showing when the confirmation is already on screen, so repeated disagree taps do not
    // stack it.
    if (!mDialog.isShowing()) {
      mDialog.showImmersiveCheck();
    }
  }
}
