/*
 * Robolectric tests of the student binding that follows a password login answered with 301.
 * loginTo301 fills the login form and waits for the bind screen. One test binds the student the
 * server matched and follows the success screen to the main screen. The other picks school, class
 * and student on screens started for a result, then confirms with an SMS code. choose and handBack
 * carry each request and its result between the activities by hand through the ShadowActivity API.
 */
package com.velrizo.cxedu.student;

import static com.velrizo.cxedu.student.ScreenDriver.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.cxedu.student.ui.chooseclass.ChooseClassActivity;
import com.velrizo.cxedu.student.ui.chooseschool.ChooseSchoolActivity;
import com.velrizo.cxedu.student.ui.login.bindsuccess.BindSuccessActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.smssdk.SMSSDK;

/** Binding a student after a login that answers 301: a matched student (bound directly) and the manual path (302). */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    @Before
    public void setUp() {
        // Runs before each test so the login in loginTo301 has a server to answer it.
        ScreenDriver.server();
    }


    /** Opens the screen the bind screen asks a result of, lets the test pick, and hands the result back. */
    private static Activity choose(Activity bind, int layoutId, int requestCode) {
        // The click makes the bind screen start the chooser for a result; the shadow records that
        // request and does not launch it.
        ScreenDriver.click(bind.findViewById(layoutId));
        ShadowActivity.IntentForResult forResult = shadowOf(bind).getNextStartedActivityForResult();
        // Checks that the row started the request code the caller expects: 103 for school, 104 for
        // class, 105 for student.
        assertEquals(requestCode, forResult.requestCode);
        try {
            Class<? extends Activity> cls = Class.forName(forResult.intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The chooser is built from the recorded intent, so it sees the same extras the bind
            // screen sent.
            return Robolectric.buildActivity(cls, forResult.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handBack(Activity bind, Activity chooser) {
        // Waits until the chooser has finished itself, by which point its result code and data are
        // set.
        assertTrue(ScreenDriver.waitFor(chooser::isFinishing));
        // Delivers the chooser's result to the bind screen's onActivityResult, matched by the
        // original request intent.
        shadowOf(bind).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static Activity loginTo301(String phone) {
        // Every login uses password 123456; the phone number alone decides what the server
        // answers.
        Activity account = Robolectric.buildActivity(com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.phoneInputEdit)).setText(phone);
        ((EditText) account.findViewById(R.id.loginPwdEdit)).setText("123456");
        ScreenDriver.click(account.findViewById(R.id.loginButton));
        // A 301 answer opens LoginBindActivity rather than the main screen.
        Activity bind = ScreenDriver.awaitNext();
        assertTrue(bind instanceof LoginBindActivity);
        return bind;
    }

    @Test
    public void matchedStudentIsBoundAndTheSuccessScreenLeadsToTheHub() {
        Activity bind = loginTo301("13800000002");
        // Waits for the matched student's name from the server before binding, so the button acts
        // on loaded data.
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(bind.getWindow().getDecorView()).contains("李小华")));
        ScreenDriver.click(bind.findViewById(R.id.bindButton));
        assertTrue(ScreenDriver.awaitNext() instanceof BindSuccessActivity);
        assertEquals("李小华", App.getCurrentStudent().getName());
        // The success screen moves on to the main screen without a click from the test.
        assertTrue(ScreenDriver.awaitNext() instanceof MainActivity);
    }

    @Test
    public void noMatchedStudentIsChosenBySchoolClassAndNameThenCheckedBySms() {
        Activity bind = loginTo301("13800000003");
        // For a phone with no match, the bind screen shows the phone number rather than a student.
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(bind.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("13800000003"))));

        Activity school = choose(bind, R.id.schoolNameLayout, 103);
        assertTrue(school instanceof ChooseSchoolActivity);
        ((EditText) school.findViewById(R.id.searchEditText)).setText("阳光");
        RecyclerView hits = school.findViewById(R.id.linkageSearchRecycler);
        // Waits for search hits, then runs the looper briefly so a row is laid out before
        // getChildAt(0) is read.
        assertTrue(ScreenDriver.waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() > 0));
        ScreenDriver.run(100);
        ScreenDriver.click(hits.getChildAt(0));
        handBack(bind, school);

        Activity gradeClass = choose(bind, R.id.classNameLayout, 104);
        assertTrue(gradeClass instanceof ChooseClassActivity);
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(gradeClass.getWindow().getDecorView()).contains("(1)班")));
        ScreenDriver.click(withText(gradeClass.getWindow().getDecorView(), "确定"));
        handBack(bind, gradeClass);

        Activity search = choose(bind, R.id.studentNameLayout, 105);
        assertTrue(search instanceof SearchActivity);
        // Gives the search screen time to set itself up before text is typed into it.
        ScreenDriver.run(500);
        ((EditText) search.findViewById(R.id.searchEditText)).setText("刘小红");
        RecyclerView students = search.findViewById(R.id.searchDisplayRecycler);
        assertTrue(ScreenDriver.waitFor(() -> students.getChildCount() > 0));
        ScreenDriver.click(students.getChildAt(0));
        handBack(bind, search);
        // the pick is kept in the history that the next search shows
        Activity again = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup().get();
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(again.findViewById(R.id.searchHistoryRecycler)).stream().anyMatch(t -> t.contains("刘小红"))));

        ScreenDriver.click(bind.findViewById(R.id.loginBindGetVerifyCode));
        // The code is sent to 13700000009, not to the login phone, and is read back from
        // SMSSDK.getSentCode before being typed into the verification view's inner EditText.
        assertTrue(ScreenDriver.waitFor(() -> SMSSDK.getSentCode("13700000009") != null));
        EditText code = LoginTest.editIn(bind.findViewById(R.id.loginBindCodeInputView));
        code.setText(SMSSDK.getSentCode("13700000009"));
        ScreenDriver.click(bind.findViewById(R.id.bindButton));
        assertTrue(ScreenDriver.awaitNext() instanceof BindSuccessActivity);
        // After the manual path, the picked student is the first of the current user's students.
        assertEquals("刘小红", App.getCurrentUser().getStudents().get(0).getName());
    }
}
