/*
 * Shows the pre-login entry screen: a hint line whose second part is coloured and tappable to open
 * a download page, plus two buttons that start account login or verify-code login. startAction
 * opens it as the only screen in a new task. onCreate runs initView and then initData after the
 * superclass setup. initView needs mDownloadHint to be bound already; the binding class fills it
 * and wires both button clicks to onViewClicked.
 */
package com.velrizo.cxedu.student.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.ui.login.loginverifycode.LoginVerifyCodeActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guideDownloadHint)
    TextView mDownloadHint;

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity already in the task, so pressing
     * back from this screen cannot return to earlier screens.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTopBar();
        // The two strings are joined into one text, and only the second one gets the colour and
        // click spans.
        String qqNumberHintBefore = getString(R.string.guide_download_hint_first);
        String qqNumberHintAfter = getString(R.string.guide_download_hint_second);
        SpannableString ss = new SpannableString(qqNumberHintBefore + qqNumberHintAfter);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The span covers the tail of the combined text. For example, with a 10-character first
        // part and a 4-character second part, the total length is 14 and the span is [14-4, 14) =
        // [10, 14). EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        ss.setSpan(foregroundColorSpan, ss.length() - qqNumberHintAfter.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转应用市场
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.velrizo.cxedu.student"));
                startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default ClickableSpan link look: it keeps the primary colour and
                // removes the underline.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, ss.length() - qqNumberHintAfter.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDownloadHint.setText(ss);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so the
        // tail would be coloured but not clickable.
        mDownloadHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent and switches it to light mode, which draws dark
        // status-bar icons over the page.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void setEnterAnim() {
        // Passing zero for both resources turns off the enter transition animation.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.accountLogin, R.id.verifyCodeLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountLogin:
                LoginAccountActivity.startAction(GuideActivity.this);
                break;
            case R.id.verifyCodeLogin:
                LoginVerifyCodeActivity.startAction(GuideActivity.this);
                break;
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isNeedIMLogin() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
