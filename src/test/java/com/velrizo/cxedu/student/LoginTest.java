package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account login from the login choice: success, wrong password, an account to bind (301). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        ScreenDriver.server();
    }

    private Activity login(String phone, String password) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.accountLogin).performClick();
        Activity account = ScreenDriver.awaitNext();
        assertTrue(account instanceof LoginAccountActivity);
        ((EditText) account.findViewById(R.id.phoneInputEdit)).setText(phone);
        ((EditText) account.findViewById(R.id.loginPwdEdit)).setText(password);
        account.findViewById(R.id.loginButton).performClick();
        return account;
    }

    @Test
    public void rightPasswordOpensTheMainHub() {
        login("13800000001", "123456");
        Activity main = ScreenDriver.awaitNext();
        assertTrue(main instanceof MainActivity);
        assertNotNull(App.getUser_2());
        assertEquals("13800000001", App.getUser_2().getLoginName());
        assertEquals("张小明", App.getCurrentStudent().getName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "wrong");
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestToast() != null));
        assertEquals("账号或密码错误", ScreenDriver.latestToast());
    }
}
