/*
 * Drives the signed-in home screen under Robolectric and checks what the dashboard shows and where
 * its taps lead. It covers the function grid, the latest-message list, daily sign-in, deleting
 * messages and clearing their unread markers, the notice screens, and the course table with its
 * student chooser. setUp starts the server and logs in for every test, and keeps the resulting
 * activity as main. The static helpers lay out lists, read adapter sizes and press views by their
 * text. unread plants a marker in CatchManager so that a later step can check the marker is
 * cleared.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.commonnotice.CommonNoticeListActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent.ConsumptionChooseStudentActivity;
import com.velrizo.cxedu.student.ui.coursetable.CourseTableActivity;
import com.velrizo.cxedu.student.ui.notification.NotificationActivity;
import com.velrizo.cxedu.student.ui.notificationdetail.NotificationDetailActivity;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Home tab from the hub: dashboard, sign-in, messages, notices, web pages, course table. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The activity returned by login. setUp replaces it before each test, and every test starts
     * its lookups and taps from it.
     */
    private Activity main;

    @Before
    public void setUp() {
        // Called before login, so the login on the next line runs with it already started.
        ScreenDriver.server();
        // All three test classes log in with the same account, and every text and count asserted
        // below belongs to that account's data.
        main = ScreenDriver.login("13800000001", "123456");
    }

    /** Lets ButterKnife's click guard re-enable itself before the next test. */
    @After
    public void tearDown() {
        ScreenDriver.run(100);
    }

    /** Lays the list out tall enough for every row and returns the row at pos. */
    static View item(RecyclerView rv, int pos) {
        // An exact 1080 by 20000 pixel size makes the RecyclerView bind rows far down the list,
        // not just those that fit a normal screen. findViewHolderForAdapterPosition returns null
        // for a position that is not bound, so without this layout, calls such as item(grid, 7)
        // would throw a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // pos must be below the adapter's item count. A row that falls past the 20000 pixel height
        // is not bound, and this line then throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(RecyclerView rv) {
        // A list whose adapter has not been set yet counts as empty. That lets waitFor conditions
        // on count be checked before the screen's data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks the shown view whose text is text. */
    static boolean click(View root, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so a matching
        // label under a hidden parent is never pressed.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The whole text must match, not a substring. If the matching view has no click listener,
        // performClick returns false and the parent's loop carries on with the next sibling. The
        // first match in depth-first order that does handle the click ends the search.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Presses the confirm label in the newest dialog. It fails if that dialog is not showing or if
     * no visible view with that label takes the click.
     */
    static void confirm() {
        Dialog dialog = ScreenDriver.latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(click(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Returns the home message list only after its adapter holds exactly six rows. Any other count
     * makes the wait fail.
     */
    private RecyclerView messages() {
        RecyclerView rv = main.findViewById(R.id.homeMessageRecyclerView);
        assertTrue(ScreenDriver.waitFor(() -> count(rv) == 6));
        return rv;
    }

    /**
     * Saves a command extension for the menu key and data id under the action type on the home
     * tab. The tests that call this then expect a non-zero unread count for the key until a step
     * clears it.
     */
    private static void unread(String menuKey, String dataId) {
        CmdExtInfo info = new CmdExtInfo();
        info.setActionMenuKey(menuKey);
        info.setDataId(dataId);
        info.setMessageTab("homeTab");
        CatchManager.saveCmdMessageExtLocalInfo(RuntimeEnvironment.getApplication(), "action", info);
    }

    @Test
    public void dashboardShowsUserGridNoticesCourseAndLatestMessages() {
        RecyclerView grid = main.findViewById(R.id.homeMessageFunctionRecyclerView);
        // no saved set: the first 7 functions, then "more" (8 cells at most)
        assertTrue(ScreenDriver.waitFor(() -> count(grid) == 8));
        // Waiting for the messages here means their rows are loaded before the screen's texts are
        // collected below.
        RecyclerView rv = messages();
        ViewFlipper course = main.findViewById(R.id.homeMessageStatusViewFlipper);
        assertTrue(ScreenDriver.waitFor(() -> course.getChildCount() > 0));
        // The texts are collected once, after the grid, the messages and the course flipper have
        // loaded, and the assertions that follow check this snapshot only.
        List<String> texts = ScreenDriver.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("阳光实验小学"));
        assertTrue(texts.contains("张伟"));
        // Cell 0 holds the first function, and cell 7 holds the trailing "more" cell of the eight
        // counted above.
        assertEquals("学校通知", ((TextView) item(grid, 0).findViewById(R.id.functionTitleTextView)).getText().toString());
        assertEquals("更多", ((TextView) item(grid, 7).findViewById(R.id.functionTitleTextView)).getText().toString());
        assertTrue(texts.contains("语文") || texts.contains("数学"));
        assertTrue(((ViewFlipper) main.findViewById(R.id.homeMessageTipsContentViewFlipper)).getChildCount() > 0);
        assertTrue(texts.contains("查看更多"));

        // Row 5 is the last of the six message rows. The list it opens must have been started on
        // tab 1; because getIntExtra defaults to 0, a missing extra fails the check.
        ScreenDriver.click(item(rv, 5));
        Activity list = ScreenDriver.awaitNext();
        assertTrue(list instanceof CommonNoticeListActivity);
        assertEquals(1, list.getIntent().getIntExtra("menu_key_tab_index", 0));

        ScreenDriver.click(main.findViewById(R.id.homeMessageCurriculumButton));
        assertTrue(ScreenDriver.awaitNext() instanceof CourseTableActivity);
    }

    @Test
    public void dailySignOncePerDay() {
        // The first tap signs in and shows a dialog with a known button. After that dialog is
        // closed, a second tap must raise the toast saying today's sign-in is already done.
        ScreenDriver.click(main.findViewById(R.id.homeMessageSignGiftButton));
        // The null check comes first, so findViewById is never called on a missing dialog.
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestDialog() != null
                && ScreenDriver.latestDialog().findViewById(R.id.known) != null));
        ScreenDriver.latestDialog().findViewById(R.id.known).performClick();
        ScreenDriver.click(main.findViewById(R.id.homeMessageSignGiftButton));
        assertTrue(ScreenDriver.waitFor(() -> "今天已经签到过了".equals(ScreenDriver.latestToast())));
    }

    @Test
    public void longPressDeletesAMessageAndClearsItsDot() {
        RecyclerView rv = messages();
        unread("std_mk0301", "home-n1");   // 学校通知 6 points at home-n1
        // Row 1 is the notice whose item the marker above points at.
        View row = item(rv, 1);
        assertEquals("学校通知 6", ((TextView) row.findViewById(R.id.homeMessageTitleTextView)).getText().toString());
        // A long press asks for confirmation. Once confirmed, the row must leave the list and the
        // notice key's unread count must drop to 0, which shows that deleting also clears the
        // marker.
        row.performLongClick();
        confirm();
        assertTrue(ScreenDriver.waitFor(() -> !ScreenDriver.texts(rv).contains("学校通知 6")));
        assertEquals(0, FunctionManager.getUnReadMessageCount(main, model("std_mk0301")));
    }

    @Test
    public void messageListPagesOpensTargetsDeletesAndReadsAll() {
        // Opens the notice list on tab 1 directly rather than through the home row.
        CommonNoticeListActivity.startAction(main, 1);
        Activity list = ScreenDriver.awaitNext();
        RecyclerView rv = list.findViewById(R.id.commonRefreshRecycler);
        // Uses at least rather than exactly six, since this list is not limited to the home
        // screen's six rows.
        assertTrue(ScreenDriver.waitFor(() -> count(rv) >= 6));
        assertEquals("校园开放日", ((TextView) item(rv, 0).findViewById(R.id.commonCmdNoticeTitleTextView)).getText().toString());

        // Row 0 opens WebShowActivity with its link in the url extra, while row 1 opens the
        // notification screen, so the target depends on the row.
        ScreenDriver.click(item(rv, 0));
        Activity web = ScreenDriver.awaitNext();
        assertTrue(web instanceof WebShowActivity);
        assertEquals("http://127.0.0.1/home-open-day", web.getIntent().getStringExtra("url"));

        ScreenDriver.click(item(rv, 1));
        assertTrue(ScreenDriver.awaitNext() instanceof NotificationActivity);

        // Plants a marker so that the read-all step below has an unread count to clear.
        unread("std_mk0301", "home-n3");
        // The count is taken before the delete so the wait can compare against it. The last row is
        // the one deleted, whatever it holds.
        int rows = count(rv);
        ScreenDriver.click(item(rv, rows - 1).findViewById(R.id.commonCmdNoticeDeleteButton));
        confirm();
        assertTrue(ScreenDriver.waitFor(() -> count(rv) == rows - 1));

        // A marker is still present after the delete, so any drop to zero comes from the read-all
        // action alone.
        assertTrue(FunctionManager.getUnReadMessageCount(list, model("std_mk0301")) > 0);
        // This uses this class's text search, not ScreenDriver.click, and it must find the
        // read-all label on the list screen.
        assertTrue(click(list.getWindow().getDecorView(), "全部已读"));
        confirm();
        assertEquals(0, FunctionManager.getUnReadMessageCount(list, model("std_mk0301")));
    }

    @Test
    public void webPageFromAMessageReadsItsMenuKey() {
        RecyclerView rv = messages();
        // With a null data id, the marker is tied to the menu key alone. Opening the row 0 page
        // must bring that key's count to zero.
        unread("std_mk0301", null);
        ScreenDriver.click(item(rv, 0));
        Activity web = ScreenDriver.awaitNext();
        assertTrue(web instanceof WebShowActivity);
        assertEquals(0, FunctionManager.getUnReadMessageCount(web, model("std_mk0301")));
        // a secure page with the bridge loads no plain-http content
        WebView page = web.findViewById(R.id.webBridgeView);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void noticesTabsReceiptDetailAndTicker() {
        // Opens the notices screen by its menu key, which must start NotificationActivity.
        FunctionManager.switchActivity("std_mk0301", main);
        FragmentActivity notices = (FragmentActivity) ScreenDriver.awaitNext();
        assertTrue(notices instanceof NotificationActivity);
        RecyclerView all = notices.findViewById(R.id.commonRefreshRecycler);
        // The all-notices tab holds three items in this account's data.
        assertTrue(ScreenDriver.waitFor(() -> count(all) == 3));
        assertEquals("家长会通知", ((TextView) item(all, 0).findViewById(R.id.notificationTitleTextView)).getText().toString());

        // Marking the first notice read must drop its title from the home ticker on main, which is
        // still alive under the notices screen. The size check stops an empty ticker from passing.
        ScreenDriver.click(item(all, 0).findViewById(R.id.notificationReadButton));
        ViewFlipper ticker = main.findViewById(R.id.homeMessageTipsContentViewFlipper);
        assertTrue(ScreenDriver.waitFor(() -> !ScreenDriver.texts(ticker).contains("家长会通知")
                && ScreenDriver.texts(ticker).size() > 0));

        // Row 1 opens the detail screen, whose body text must load.
        ScreenDriver.click(item(all, 1));
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof NotificationDetailActivity);
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(detail.getWindow().getDecorView())
                .contains("10月1日至7日放假。")));

        ((ViewPager) notices.findViewById(R.id.notificationViewPager)).setCurrentItem(1);
        // Gives the pager 300 ms to settle on tab 1 before its texts are read.
        ScreenDriver.run(300);
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(notices.getWindow().getDecorView()).contains("家长会通知")
                && ScreenDriver.texts(notices.getWindow().getDecorView()).contains("国庆放假安排")));
    }

    @Test
    public void courseTableShowsTheDaysCoursesAndSwitchesStudent() {
        ScreenDriver.click(main.findViewById(R.id.homeMessageCurriculumButton));
        Activity table = ScreenDriver.awaitNext();
        RecyclerView rv = table.findViewById(R.id.rvScheduleRecycler);
        // The table holds two rows for the day.
        assertTrue(ScreenDriver.waitFor(() -> count(rv) == 2));
        // Lays the list out so that both rows are bound before the next line reads its texts. The
        // returned row itself is not used.
        item(rv, 1);
        List<String> texts = ScreenDriver.texts(rv);
        assertTrue(texts.contains("语文") && texts.contains("数学") && texts.contains("上课中"));

        ScreenDriver.click(table.findViewById(R.id.courseTableChooseStudentButton));
        Activity chooser = ScreenDriver.awaitNext();
        assertTrue(chooser instanceof ConsumptionChooseStudentActivity);
        ScreenDriver.click(chooser.findViewById(R.id.consumptionChooseStudentSubmitButton));
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver the chooser's result by itself. receiveResult passes on the
        // chooser's result code and data, and the table must then show the chosen student's name.
        shadowOf(table).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(table.getWindow().getDecorView()).contains("张小明")));
    }

    @Test
    public void choosingNoStudentReturnsNothing() {
        // Starts the chooser with no student and request code 115. Submitting without a choice
        // must show the choose-student toast and leave the chooser open.
        ConsumptionChooseStudentActivity.startActionForResult(main, null, 115);
        Activity chooser = ScreenDriver.awaitNext();
        ScreenDriver.click(chooser.findViewById(R.id.consumptionChooseStudentSubmitButton));
        assertTrue(ScreenDriver.waitFor(() -> "选择学生".equals(ScreenDriver.latestToast())));
        assertFalse(chooser.isFinishing());
    }

    /**
     * A FunctionModel with only its menu key set, which is all that the unread-count checks here
     * pass in.
     */
    static FunctionModel model(String key) {
        FunctionModel m = new FunctionModel();
        m.setMenuKey(key);
        return m;
    }
}
