/*
 * Checks the visitor centre against the SchoolServer's seeded data: setUp logs in, opens the
 * centre from the hub through FunctionManager and keeps the activity. list() polls until the
 * visible refresh list has rows, rows() reads the adapter's data, and previewed() reads the
 * preview intent the app started. Meetings are on the first tab, and showMyVisits() switches to my
 * visits. The booking test submits the form step by step and reads each toast to check the order
 * in which the form validates its fields, then checks that the new visit heads the list.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrizo.cxedu.student.enity.MediaBitmap;
import com.velrizo.cxedu.student.enity.visit.ParentMeetingModel;
import com.velrizo.cxedu.student.enity.visit.VisitModel;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.mediapreview.BitmapPreviewActivity;
import com.velrizo.cxedu.student.ui.visitor.visitcreate.VisitCreateActivity;
import com.velrizo.cxedu.student.ui.visitor.visitdetail.VisitDetailActivity;
import com.velrizo.cxedu.student.ui.visitor.visitlist.VisitListActivity;
import com.velrizo.cxedu.student.ui.visitor.visitobject.VisitObjectActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Visitor centre: meetings (confirm, pass QR code), my visits (QR code, detail), booking a visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    /**
     * This is the visitor centre shown in setUp; every test starts on its first tab, the parent
     * meetings.
     */
    private VisitListActivity mVisits;

    @Before
    public void setUp() {
        ScreenDriver.server();
        Activity main = ScreenDriver.login("13800000001", "123456");
        // The function code std_mk0311 makes the hub start the visitor list, which awaitNext then
        // builds and shows.
        FunctionManager.switchActivity("std_mk0311", main);
        mVisits = (VisitListActivity) ScreenDriver.awaitNext();
    }

    /** The visible list once it has rows. */
    private RecyclerView list() {
        // The one-element array lets the polling lambda pass the found list out.
        RecyclerView[] found = new RecyclerView[1];
        ScreenDriver.waitFor(() -> {
            // The array is cleared on each poll so that a list found earlier, and now hidden, is
            // not returned.
            found[0] = null;
            find(mVisits.getWindow().getDecorView(), found);
            return found[0] != null && found[0].getAdapter().getItemCount() > 0;
        });
        // The extra 300 ms lets the rows lay out, so findViewHolderForAdapterPosition returns
        // holders.
        ScreenDriver.run(300);
        return found[0];
    }

    private static void find(View v, RecyclerView[] out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Hidden subtrees are skipped by the check above, so only the shown tab's list is kept; if
        // several were visible, the last one in tree order would win.
        if (v instanceof RecyclerView && v.getId() == R.id.commonRefreshRecycler) out[0] = (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // The cast is unchecked: T is whatever the caller assigns to, and a wrong T fails only
        // when an element is used.
        return ((BaseRecyclerViewAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static MediaBitmap previewed() {
        // Only the started intent is read and the preview screen is never built; the first photo's
        // name is compared in the tests, for example "pass:book-m1:P8801".
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BitmapPreviewActivity.class.getName(), intent.getComponent().getClassName());
        List<MediaBitmap> shown = intent.getParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS);
        assertNotNull(shown.get(0).getBitmap());
        return shown.get(0);
    }

    /** A click, then the main looper runs (the form's clicks are debounced until it does). */
    private static void click(View v) {
        ScreenDriver.click(v);
        ScreenDriver.run(100);
    }

    /**
     * Selecting this item shows the my-visits tab, so the next list() call finds that tab's list.
     */
    private void showMyVisits() {
        ((BottomNavigationView) mVisits.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_visit_list_normal);
    }

    @Test
    public void meetingIsConfirmedAndShowsItsPassCode() {
        RecyclerView list = list();
        List<ParentMeetingModel> meetings = rows(list);
        assertEquals(1, meetings.size());
        assertEquals("一年级(1)班期中家长会", meetings.get(0).getMeetingName());
        // The seeded meeting book-m1 starts unread, with read status 0.
        assertEquals(0, meetings.get(0).getReadStatus());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The confirm request answers on another thread, so waitFor polls until the already-read
        // image shows.
        ScreenDriver.click(row.findViewById(R.id.parentMeetingReadButton));
        assertTrue(ScreenDriver.waitFor(() -> row.findViewById(R.id.parentMeetingAlreadyReadImage).getVisibility() == View.VISIBLE));
        // Tapping the confirmed row opens its pass QR code.
        ScreenDriver.click(row);
        assertEquals("pass:book-m1:P8801", previewed().getName());
        // the server keeps the confirmation
        assertEquals(1, ScreenDriver.server().find("parentMeetings", "id", "book-m1").getAsJsonArray("readUserIds").size());
    }

    @Test
    public void myVisitsShowQrCodeAndDetail() {
        showMyVisits();
        RecyclerView list = list();
        List<VisitModel> visits = rows(list);
        // This scans for the row of book-v1; if it were absent, visits.get would throw
        // IndexOutOfBoundsException.
        int passed = 0;
        while (!"book-v1".equals(visits.get(passed).getId())) passed++;
        // Scrolling and running 200 ms binds the row, so its view holder exists.
        list.scrollToPosition(passed);
        ScreenDriver.run(200);
        View row = list.findViewHolderForAdapterPosition(passed).itemView;
        // The container opens the QR code preview, while a tap on the whole row opens the detail.
        ScreenDriver.click(row.findViewById(R.id.visitNormalContainer));
        assertEquals("visit:book-v1:V20250510001", previewed().getName());
        ScreenDriver.click(row);
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof VisitDetailActivity);
        // The detail is checked by texts visible anywhere in its tree: the teacher, the visit code
        // and the status.
        List<String> texts = ScreenDriver.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("王老师"));
        assertTrue(texts.contains("V20250510001"));
        assertTrue(texts.contains("已同意"));
    }

    @Test
    public void bookingChecksTheFormThenListsTheVisit() {
        showMyVisits();
        // The row count is taken before booking, to check later that exactly one row is added.
        int before = rows(list()).size();
        View create = null;
        // The booking button is found among the top bar's touchables by its text; if none matched,
        // create would stay null and the click would throw.
        for (View v : mVisits.findViewById(R.id.topBar).getTouchables()) {
            if (v instanceof android.widget.TextView && "预约来访".contentEquals(((android.widget.TextView) v).getText())) create = v;
        }
        ScreenDriver.click(create);
        Activity form = ScreenDriver.awaitNext();
        assertTrue(form instanceof VisitCreateActivity);
        View submit = form.findViewById(R.id.visitorSubmitButton);
        CommonTitleEditView phone = form.findViewById(R.id.visitorPhoneEdit);
        // The phone field starts filled with the logged-in account's number.
        assertEquals("13800000001", phone.getContent());

        // Each submit below fixes one field; the toasts show the check order: visit object, phone
        // present, phone format, time, guest count, then reason.
        click(submit);
        assertEquals("请选择来访对象", ScreenDriver.latestToast());
        click(form.findViewById(R.id.visitorObjectLayout));
        Activity pick = ScreenDriver.awaitNext();
        assertTrue(pick instanceof VisitObjectActivity);
        RecyclerView teachers = pick.findViewById(R.id.visitObjectRecycler);
        assertTrue(ScreenDriver.waitFor(() -> teachers.getAdapter().getItemCount() == 2));
        ScreenDriver.run(300);
        // Picking row 1, the teacher 林老师, finishes the picker; its result intent is passed back to
        // the form by hand.
        ScreenDriver.click(teachers.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(pick.isFinishing());
        shadowOf(form).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("林老师", ((CommonGroupItemLayout) form.findViewById(R.id.visitorObjectLayout)).getDetailText());

        phone.setContent("");
        click(submit);
        assertEquals("请输入联系电话", ScreenDriver.latestToast());
        phone.setContent("12345");
        click(submit);
        // The value "12345" passes the empty check but fails the mobile-number format.
        assertEquals("请输入正确的手机号", ScreenDriver.latestToast());
        phone.setContent("13800000001");
        click(submit);
        assertEquals("请选择来访时间", ScreenDriver.latestToast());
        ((CommonGroupItemLayout) form.findViewById(R.id.visitorTimeLayout)).setDetailText("2030-06-01 10:30");
        click(submit);
        assertEquals("请输入来访人数", ScreenDriver.latestToast());
        ((CommonTitleEditView) form.findViewById(R.id.visitorPersonLayout)).setContent("123456789012");
        click(submit);
        assertEquals("请输入来访人数", ScreenDriver.latestToast());
        ((CommonTitleEditView) form.findViewById(R.id.visitorPersonLayout)).setContent("3");
        click(submit);
        assertEquals("请输入来访事由", ScreenDriver.latestToast());
        ((EditText) form.findViewById(R.id.visitorReasonEdit)).setText("参加开放日");
        click(submit);
        // With all fields valid, the form finishes after the server answers and the success toast
        // shows.
        assertTrue(ScreenDriver.waitFor(form::isFinishing));
        assertEquals("提交成功", ScreenDriver.latestToast());

        // list() is found afresh on each poll; the new visit appears at index 0 with status 0.
        assertTrue(ScreenDriver.waitFor(() -> rows(list()).size() == before + 1));
        VisitModel added = (VisitModel) rows(list()).get(0);
        assertEquals("林老师", added.getVisitTeacherName());
        assertEquals("2030-06-01 10:30:00", added.getVisitDate());
        assertEquals(3, added.getNumberOfGuest());
        assertEquals(0, added.getStatus());
    }
}
