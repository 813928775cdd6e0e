/*
 * Drives the login screens end to end under Robolectric, after ScreenDriver.server() has run
 * before each test. Each test fills fields, clicks through ScreenDriver and then checks the next
 * activity, a toast or the user that App holds. The login helper covers the path from the guide to
 * the account form that several tests share. It stops right after the login tap, so each caller
 * chooses which outcome to wait for. editIn serves the SMS flow, whose code field sits inside a
 * container view.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrizo.cxedu.student.ui.classgrademessage.GradeMessageFragment;
import com.velrizo.cxedu.student.ui.homemessage.HomeMessageFragment;
import com.velrizo.cxedu.student.ui.homeschoollink.HomeSchoolLinkFragment;
import com.velrizo.cxedu.student.ui.mine.MineFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.velrizo.cxedu.student.ui.changepassword.ChangePasswordActivity;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.ui.login.loginverifycode.LoginVerifyCodeActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account login from the login choice: success, wrong password, an account to bind (301). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before every test, so each one starts from ScreenDriver's server and logs in against
     * it.
     */
    @Before
    public void setUp() {
        ScreenDriver.server();
    }

    /**
     * Opens the guide, follows its account-login button, checks that the account form came up,
     * types the credentials and taps login. It returns the form without waiting for any answer:
     * callers read a successful login with awaitNext and a rejected one from the latest toast.
     */
    private Activity login(String phone, String password) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ScreenDriver.click(guide.findViewById(R.id.accountLogin));
        Activity account = ScreenDriver.awaitNext();
        assertTrue(account instanceof LoginAccountActivity);
        ((EditText) account.findViewById(R.id.phoneInputEdit)).setText(phone);
        ((EditText) account.findViewById(R.id.loginPwdEdit)).setText(password);
        ScreenDriver.click(account.findViewById(R.id.loginButton));
        return account;
    }

    @Test
    public void rightPasswordOpensTheMainHub() {
        login("13800000001", "123456");
        // The main hub comes up next only when the password matched; App then holds the user under
        // that login name, together with the linked student.
        Activity main = ScreenDriver.awaitNext();
        assertTrue(main instanceof MainActivity);
        assertNotNull(App.getCurrentUser());
        assertEquals("13800000001", App.getCurrentUser().getLoginName());
        assertEquals("张小明", App.getCurrentStudent().getName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "wrong");
        // Waits until any toast has appeared and only then compares its text, so a slow reply
        // fails the wait rather than the equality.
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestToast() != null));
        assertEquals("账号或密码错误", ScreenDriver.latestToast());
    }

    /**
     * Depth-first search for the first EditText in a view tree. It returns the view itself if it
     * is one, otherwise it tries each child in index order, and it returns null when the subtree
     * holds none. The verify-code input is a compound view, so the SMS test needs this to reach
     * its text field.
     */
    static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void smsCodeLoginOpensTheMainHub() {
        Activity activity = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneEditText)).setText("13800000001");
        ScreenDriver.click(activity.findViewById(R.id.nextStepButton));
        // The code input exists only after the next-step tap, so the test waits for it before
        // typing.
        assertTrue(ScreenDriver.waitFor(() -> activity.findViewById(R.id.verifyCodeInputView) != null));
        // The code typed is whatever SMSSDK recorded as sent to this number, not a fixed value.
        editIn(activity.findViewById(R.id.verifyCodeInputView)).setText(SMSSDK.getSentCode("13800000001"));
        ScreenDriver.click(activity.findViewById(R.id.loginButton));
        assertTrue(ScreenDriver.awaitNext() instanceof MainActivity);
        assertEquals("13800000001", App.getCurrentUser().getLoginName());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((CommonTitleEditView) activity.findViewById(R.id.changePasswordPhoneEdit)).setContent("13800000004");
        ScreenDriver.click(activity.findViewById(R.id.changePasswordGetVerifyCode));
        // Waits until a code has been sent to the number before reading it.
        assertTrue(ScreenDriver.waitFor(() -> SMSSDK.getSentCode("13800000004") != null));
        ((EditText) activity.findViewById(R.id.changePasswordVerifyEdit)).setText(SMSSDK.getSentCode("13800000004"));
        ((CommonTitleEditView) activity.findViewById(R.id.changePasswordNewEdit)).setContent("654321");
        ((CommonTitleEditView) activity.findViewById(R.id.changePasswordNewRepeatEdit)).setContent("654321");
        ScreenDriver.click(activity.findViewById(R.id.changePasswordSubmitButton));
        // A successful change returns to the account login form.
        assertTrue(ScreenDriver.awaitNext() instanceof LoginAccountActivity);

        // The old password must now be refused with the error toast, and the new one must reach
        // the main hub.
        login("13800000004", "123456");
        assertTrue(ScreenDriver.waitFor(() -> "账号或密码错误".equals(ScreenDriver.latestToast())));
        assertTrue(ScreenDriver.login("13800000004", "654321") instanceof MainActivity);
    }

    @Test
    public void rememberedAccountFillsTheFormNextTime() {
        Activity first = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        // Ticks the remember option before logging in. A fresh account form built afterwards must
        // come up with both fields filled from that login.
        ScreenDriver.click(first.findViewById(R.id.loginRememberPasswordLayout));
        ((EditText) first.findViewById(R.id.phoneInputEdit)).setText("13800000001");
        ((EditText) first.findViewById(R.id.loginPwdEdit)).setText("123456");
        ScreenDriver.click(first.findViewById(R.id.loginButton));
        assertTrue(ScreenDriver.awaitNext() instanceof MainActivity);

        Activity again = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.phoneInputEdit)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.loginPwdEdit)).getText().toString());
    }

    @Test
    public void mainHubSwitchesBetweenItsFourTabs() {
        Activity main = ScreenDriver.login("13800000001", "123456");
        BottomNavigationView navigation = main.findViewById(R.id.mainBottomNavigation);
        // The two arrays pair by index: clicking tabs[i] must leave shown[i] as the visible
        // fragment, and the home tab is visited last.
        int[] tabs = {R.id.mainTabClass, R.id.mainTabChat, R.id.mainTabMine, R.id.mainTabHome};
        Class<?>[] shown = {GradeMessageFragment.class, HomeSchoolLinkFragment.class, MineFragment.class, HomeMessageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ScreenDriver.click(navigation.findViewById(tabs[i]));
            // Lets the fragment switch settle before the labels and fragments are checked.
            ScreenDriver.run(200);
            // every tab keeps its word, selected or not
            assertTrue(ScreenDriver.texts(navigation).containsAll(Arrays.asList("首页", "班级", "消息", "我的")));
            // Keeps the last visible fragment in the manager's list. When none is visible it stays
            // null, and isInstance(null) is false, so the assertion fails.
            Fragment visible = null;
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible = f;
                }
            }
            assertTrue(shown[i].isInstance(visible));
        }
    }
}
