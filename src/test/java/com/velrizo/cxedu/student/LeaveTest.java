/*
 * Opens the leave list from a fresh login and walks through what the account can do with leave
 * requests. The flows are: approving or refusing a teacher-started request, creating and editing
 * one, opening a detail with its photos and notes, deleting, and adding a follow-up note. Rows are
 * found by their start-time text through row, which searches only the RecyclerView children that
 * are attached, and the h4000dp config gives a tall screen so those rows are attached. Each tap
 * idles the main looper right after the click. Results from child screens are passed back by hand
 * with receiveResult, because Robolectric does not deliver them.
 */
package com.velrizo.cxedu.student;

import static com.velrizo.cxedu.student.ScreenDriver.awaitNext;
import static com.velrizo.cxedu.student.ScreenDriver.latestDialog;
import static com.velrizo.cxedu.student.ScreenDriver.latestToast;
import static com.velrizo.cxedu.student.ScreenDriver.texts;
import static com.velrizo.cxedu.student.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.cxedu.student.ui.leave.addnewleave.AddNewLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleavedetail.StudentLeaveDetailActivity;
import com.velrizo.cxedu.student.ui.leave.studentleaveremark.StudentLeaveRemarkActivity;
import com.velrizo.cxedu.student.ui.leave.studentleavetrace.StudentLeaveTraceAddActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Leave list, approve/refuse, new and edit, detail, follow-up notes; the form's checks and who may do what. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class LeaveTest {
    /**
     * The leave list activity. setUp opens it for every test, and row searches it.
     */
    private Activity list;

    @Before
    public void setUp() {
        ScreenDriver.server();
        Activity hub = ScreenDriver.login("13800000001", "123456");
        StudentLeaveActivity.startAction(hub);
        list = awaitNext();
        // Waits for a known row so that each test starts with the list loaded.
        assertTrue(waitFor(() -> row("2025-03-10 08:00") != null));
    }

    /** The list row showing the text, or null. */
    private View row(String text) {
        // Searches attached child views, not adapter positions, so a row that is not laid out
        // returns null. The tests also rely on that null to tell that a deleted row is gone.
        RecyclerView r = list.findViewById(R.id.commonRefreshRecycler);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (texts(r.getChildAt(i)).contains(text)) return r.getChildAt(i);
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = ScreenDriver.withText(root, text);
        // A missing label fails here with the text in the message, rather than with a
        // NullPointerException on the next line.
        assertTrue("no " + text, v != null);
        // 像手指一样：点到文字时由能点的那一层（如弹出菜单的行）接住
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Clicks and lets the main looper turn (ButterKnife takes one click per turn). */
    private static void tap(View v) {
        ScreenDriver.click(v);
        // Idling runs the tasks that are due on the main looper, so a toast, dialog or started
        // activity posted by the click is in place when the next line looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void confirmDialog() {
        // Unlike HomeTest.confirm, this does not first assert that the dialog is showing.
        click(latestDialog().getWindow().getDecorView(), "确定");
    }

    private static boolean toast(String text) {
        // True once the most recent toast's text equals text exactly.
        return waitFor(() -> text.equals(latestToast()));
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Waits for the row before tapping, because row returns null until the list holds it. The
     * started activity must be the detail screen.
     */
    private Activity openDetail(String rowText) {
        assertTrue(waitFor(() -> row(rowText) != null));
        tap(row(rowText));
        Activity detail = awaitNext();
        assertTrue(detail instanceof StudentLeaveDetailActivity);
        return detail;
    }

    /** The more menu's items, after opening it. */
    private static View openMenu(Activity detail) {
        // Waits for the detail title so that the top bar is built before its buttons are searched.
        assertTrue(waitFor(() -> ScreenDriver.withText(screen(detail), "请假详情") != null));
        View more = null;
        ViewGroup bar = detail.findViewById(R.id.topBar);
        // The last shown ImageButton among the bar's touchables is taken as the "more" button. If
        // none is shown, the method returns null.
        for (View v : bar.getTouchables()) if (v instanceof android.widget.ImageButton && v.isShown()) more = v;
        if (more == null) return null;
        ScreenDriver.click(more);
        // The menu is a PopupWindow outside the activity's window, so its content is read through
        // the application's shadow.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(waitFor(() -> !texts(menu).isEmpty()));
        return menu;
    }

    @Test
    public void approveAndRefuseShowTheNewState() {
        // 老师发起、待审批的请假才有审批按钮；家长自己发起的没有
        assertEquals(View.VISIBLE, row("2025-03-10 08:00").findViewById(R.id.studentLeaveApprovalLayout).getVisibility());
        // Waits for the row started by the account itself before checking that it has no approval
        // buttons.
        assertTrue(waitFor(() -> row("2025-03-03 13:00") != null));
        assertEquals(View.GONE, row("2025-03-03 13:00").findViewById(R.id.studentLeaveApprovalLayout).getVisibility());

        // Agreeing needs a confirm. The row must then show the agreed status and hide its buttons.
        tap(row("2025-03-10 08:00").findViewById(R.id.studentLeaveAgreeButton));
        confirmDialog();
        assertTrue(waitFor(() -> texts(row("2025-03-10 08:00")).contains("已同意")));
        assertEquals(View.GONE, row("2025-03-10 08:00").findViewById(R.id.studentLeaveApprovalLayout).getVisibility());

        assertTrue(waitFor(() -> row("2025-03-12 08:00") != null));
        // Refusing opens a remark screen rather than a dialog, and it needs a reason.
        tap(row("2025-03-12 08:00").findViewById(R.id.studentLeaveDisagreeButton));
        Activity remark = awaitNext();
        assertTrue(remark instanceof StudentLeaveRemarkActivity);
        assertEquals(1, ((ViewGroup) remark.findViewById(R.id.topBar)).getTouchables().size());
        // An empty reason gives the prompt toast. With text filled in, submitting asks for a
        // confirm, shows the success toast and finishes the screen.
        tap(remark.findViewById(R.id.studentLeaveRemarkSubmitButton));
        assertTrue(toast("请输入拒绝理由"));
        ((EditText) remark.findViewById(R.id.remarkEdit)).setText("当天有期中考试");
        tap(remark.findViewById(R.id.studentLeaveRemarkSubmitButton));
        confirmDialog();
        assertTrue(toast("提交成功"));
        assertTrue(remark.isFinishing());
        // row is called again on every check rather than kept in a variable, so a rebound row view
        // is picked up. contentEquals is used because getText returns a CharSequence.
        assertTrue(waitFor(() -> row("2025-03-12 08:00") != null && "不同意".contentEquals(
                ((TextView) row("2025-03-12 08:00").findViewById(R.id.studentLeaveStatus)).getText())));
        assertEquals(View.GONE, row("2025-03-12 08:00").findViewById(R.id.studentLeaveApprovalLayout).getVisibility());
    }

    @Test
    public void newLeaveChecksItsFieldsAndIsListed() {
        click(screen(list), "新建");
        Activity add = awaitNext();
        assertTrue(add instanceof AddNewLeaveActivity);
        CommonGroupItemLayout start = add.findViewById(R.id.addNewLeaveStartTimeLayout);
        CommonGroupItemLayout end = add.findViewById(R.id.addNewLeaveEndTimeLayout);
        View submit = add.findViewById(R.id.addNewLeaveSubmitButton);
        assertTrue(waitFor(() -> texts(screen(add)).contains("王老师")));

        // The form's checks fire one per submit in this order: start time, end time, category,
        // reason, and then the rule that the end must come after the start. Tapping the end field
        // before any start is picked gives its own toast.
        tap(submit);
        assertTrue(toast("请选择开始时间"));
        tap(end);
        assertTrue(toast("请先选择开始时间"));
        tap(start);
        // Confirms the picker at its preset value, so the test only checks that a value was filled
        // in.
        click(latestDialog().getWindow().getDecorView(), "确定");
        assertFalse(start.getDetailText().isEmpty());
        tap(submit);
        assertTrue(toast("请选择结束时间"));
        tap(end);
        click(latestDialog().getWindow().getDecorView(), "确定");
        tap(submit);
        assertTrue(toast("请选择请假类别"));

        tap(add.findViewById(R.id.addNewLeaveCategoryLayout));
        Activity category = awaitNext();
        assertTrue(waitFor(() -> ScreenDriver.withText(screen(category), "事假") != null));
        // The label sits two levels below the category row, so that grandparent view is the one
        // tapped.
        tap((View) ScreenDriver.withText(screen(category), "事假").getParent().getParent());
        assertTrue(category.isFinishing());
        // Hands the picked category back to the form by hand, and the form's category field must
        // then show it.
        shadowOf(add).receiveResult(category.getIntent(), shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals("事假", ((CommonGroupItemLayout) add.findViewById(R.id.addNewLeaveCategoryLayout)).getDetailText());

        tap(submit);
        assertTrue(toast("请输入请假原因"));
        ((EditText) add.findViewById(R.id.addNewLeaveReasonEdit)).setText("外出参加比赛");
        tap(submit);
        // 结束时间选在开始时间（选择器的下限）上：服务器不收
        assertTrue(toast("结束时间必须晚于开始时间"));
        // Sets the end text directly instead of going through the picker. The new row is then
        // found by this same text.
        end.setDetailText("2099-12-31 18:00");
        tap(submit);
        assertTrue(toast("添加成功"));
        assertTrue(add.isFinishing());
        assertTrue(waitFor(() -> row("2099-12-31 18:00") != null));
        // The row shows the category in parentheses.
        assertTrue(texts(row("2099-12-31 18:00")).contains("(事假)"));
    }

    @Test
    public void detailShowsAuditPhotosNotesAndCalls() {
        // Opens a finished request that has a trace note with one picture.
        Activity detail = openDetail("2025-03-03 13:00");
        assertTrue(waitFor(() -> texts(screen(detail)).contains("已安全到家")));
        assertTrue(texts(screen(detail)).containsAll(java.util.Arrays.asList("张小明(20240101)", "回老家参加婚礼", "已同意", "2025-03-03 13:05:00")));
        assertEquals(View.GONE, detail.findViewById(R.id.studentLeaveDetailReturnLayout).getVisibility());
        // the note's picture is shown read-only: no add cell, no delete mark
        RecyclerView notePictures = detail.findViewById(R.id.studentLeaveTraceMediaRecycler);
        assertTrue(waitFor(() -> notePictures.getChildCount() > 0));
        // Exactly one item, the note's single picture.
        assertEquals(1, notePictures.getAdapter().getItemCount());
        assertFalse(notePictures.getChildAt(0).findViewById(R.id.mediaDeleteImage).isShown());

        tap(detail.findViewById(R.id.studentLeaveDetailLeaveImageView));
        // getNextStartedActivity reads the intent that was started without running the preview
        // screen.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // 不是自己发起的待审批请假：只能联系老师，不能删改
        View menu = openMenu(detail);
        assertTrue(texts(menu).contains("联系老师"));
        assertFalse(texts(menu).contains("删除"));
        click(menu, "联系老师");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The call item starts an intent whose data is a tel: URI with the teacher's number.
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void ownPendingLeaveCanBeEditedAndDeleted() {
        Activity detail = openDetail("2025-03-21 08:00");
        // The note-adding button stays hidden on this request.
        assertEquals(View.GONE, detail.findViewById(R.id.studentLeaveDetailTraceAddButton).getVisibility());
        click(openMenu(detail), "修改");
        Activity edit = awaitNext();
        assertTrue(edit instanceof AddNewLeaveActivity);
        assertEquals("2025-03-21 08:00", ((CommonGroupItemLayout) edit.findViewById(R.id.addNewLeaveStartTimeLayout)).getDetailText());
        ((EditText) edit.findViewById(R.id.addNewLeaveReasonEdit)).setText("改去看眼科");
        tap(edit.findViewById(R.id.addNewLeaveSubmitButton));
        assertTrue(toast("修改成功"));
        assertTrue(edit.isFinishing());
        // The edit result is handed back with RESULT_OK, and the detail finishes on it. That is
        // why the test reopens the detail to see the new reason.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        Activity again = openDetail("2025-03-21 08:00");
        assertTrue(waitFor(() -> texts(screen(again)).contains("改去看眼科")));

        Activity other = openDetail("2025-03-20 08:00");
        click(openMenu(other), "删除");
        confirmDialog();
        assertTrue(toast("删除成功"));
        assertTrue(other.isFinishing());
        // Gives the list 500 ms to refresh after the delete. The check then needs another row
        // present as well as the deleted one gone, so an empty list cannot pass.
        ScreenDriver.run(500);
        assertTrue(waitFor(() -> row("2025-03-10 08:00") != null && row("2025-03-20 08:00") == null));

        // 老师发起的请假：没有删改
        Activity teachers = openDetail("2025-03-10 08:00");
        View menu = openMenu(teachers);
        assertFalse(texts(menu).contains("删除"));
        assertFalse(texts(menu).contains("修改"));
    }

    @Test
    public void followUpNoteIsAddedAndShown() {
        Activity detail = openDetail("2025-03-03 13:00");
        // The add button shows once the detail has loaded this request.
        assertTrue(waitFor(() -> detail.findViewById(R.id.studentLeaveDetailTraceAddButton).isShown()));
        tap(detail.findViewById(R.id.studentLeaveDetailTraceAddButton));
        Activity add = awaitNext();
        assertTrue(add instanceof StudentLeaveTraceAddActivity);
        // Submitting with empty content gives the prompt toast.
        tap(add.findViewById(R.id.studentLeaveTraceSubmitButton));
        assertTrue(toast("请输入跟踪内容"));
        ((EditText) add.findViewById(R.id.studentLeaveTraceAddContentEdit)).setText("孩子已到外婆家");
        tap(add.findViewById(R.id.studentLeaveTraceSubmitButton));
        assertTrue(toast("提交成功"));
        assertTrue(add.isFinishing());
        // The detail, still alive under the finished add screen, must show the new note without
        // being reopened.
        assertTrue(waitFor(() -> texts(screen(detail)).contains("孩子已到外婆家")));
    }
}
