/*
 * Drives the family committee screens end to end under Robolectric, logging in through
 * ScreenDriver and then acting on views the way a user would. Each test reaches the committee home
 * through home(), which starts the screen by its menu key. Grid functions are then opened by
 * tapping the RecyclerView row that shows their title. Assertions check both the rendered texts
 * and the ScreenDriver server's tables, so a tap is shown to change the screen and also to write
 * the expected record. Confirmations go through the newest dialog, and picker results are handed
 * back by hand through the shadow activities.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.familycommittee.FamilyCommitteeActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivity.CommitteeActivitiesActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd.CommitteeActivityAddActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail.CommitteeActivityDetailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail.CommitteeActivityManageDetailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation.CommitteeActivityReadSituationActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd.CommitteeActivityRecordAddActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation.CommitteeActivitySignUpSituationActivity;
import com.velrizo.cxedu.student.ui.familycommittee.contactmail.ContactMailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit.MemberAddOrEditActivity;
import com.velrizo.cxedu.student.ui.familycommittee.membersetting.MemberSettingActivity;
import com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal.MemberWithNormalActivity;
import com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch.PermissionDispatchActivity;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/** Family committee: home grid and its key filter, activities, management, contacts, members. */
@RunWith(RobolectricTestRunner.class)
public class CommitteeTest {

    @Before
    public void setUp() {
        // The returned handle is discarded, so the call is made only for whatever preparation
        // ScreenDriver.server() does before a test logs in.
        ScreenDriver.server();
    }

    /** Logs in as 13800000001 and opens std_mk0402 the way the hub does. */
    private FamilyCommitteeActivity home() throws Exception {
        // The activity that login leaves on screen serves as the caller that the committee screen
        // is started from.
        Activity hub = ScreenDriver.login("13800000001", "123456");
        try {
            // Reflection lets the same test run whether or not FunctionManager has a public
            // switchActivity(String, Activity); invoking with a null receiver works only because
            // that method is static.
            Method m = FunctionManager.class.getMethod("switchActivity", String.class, Activity.class);
            m.invoke(null, "std_mk0402", hub);
        } catch (NoSuchMethodException e) {
            // Fallback when there is no such method: read the private static SCREENS map, which is
            // keyed by menu key, and call the starter's start(Activity, String) directly.
            Field f = FunctionManager.class.getDeclaredField("SCREENS");
            f.setAccessible(true);
            Object starter = ((Map<?, ?>) f.get(null)).get("std_mk0402");
            Method start = starter.getClass().getMethod("start", Activity.class, String.class);
            // start is made accessible because the starter's class itself may not be public even
            // when the method is.
            start.setAccessible(true);
            start.invoke(starter, hub, "std_mk0402");
        }
        // The cast fails at once if the key opened some other screen.
        FamilyCommitteeActivity home = (FamilyCommitteeActivity) ScreenDriver.awaitNext();
        // Waiting for the management tile ensures the granted functions have loaded before any
        // test taps the grid.
        assertTrue(ScreenDriver.waitFor(() -> shows(home, "活动管理")));
        return home;
    }

    private static boolean shows(Activity a, String text) {
        // contains works on the collection of whole texts under the decor view, so a match must be
        // exact: a text that only includes the word as part of a longer string does not count.
        return ScreenDriver.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The list row (a RecyclerView child) that shows the text, scrolling the lists to it. */
    private static View row(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // If the text is not on screen yet, every RecyclerView under the root is scrolled one
        // position at a time, with ScreenDriver.run(50) after each step so that unbound rows get
        // created. The search stops as soon as the text appears, and the failure message lists the
        // texts that were visible.
        assertTrue(text + ScreenDriver.texts(root), ScreenDriver.waitFor(() -> {
            if (ScreenDriver.withText(root, text) != null) return true;
            for (RecyclerView rv : lists(root, new java.util.ArrayList<>())) {
                // The adapter null check and getItemCount are reread on each pass, which covers a
                // list that has no adapter yet or that grows while it is being scrolled.
                for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                    rv.scrollToPosition(i);
                    ScreenDriver.run(50);
                    if (ScreenDriver.withText(root, text) != null) return true;
                }
            }
            return false;
        }));
        // Climbs from the matched text view to the direct child of its RecyclerView, which is the
        // row item. This requires the text to sit inside a list.
        View v = ScreenDriver.withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // Depth-first collection of every RecyclerView, including lists nested inside list rows.
        // The same out list is filled and returned, so the recursion needs no merging.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) lists(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static void tapRow(Activity a, String text) {
        // The whole row is clicked rather than the text view, so the row's own click listener
        // fires.
        ScreenDriver.click(row(a, text));
    }

    /** Opens a function of the grid and returns its screen. */
    private static Activity open(FamilyCommitteeActivity home, String title) {
        // A grid tile is a list row, so it is found and clicked like any other row; awaitNext then
        // yields the screen of that function.
        tapRow(home, title);
        return ScreenDriver.awaitNext();
    }

    private static void confirmDialog() {
        // Acts on the most recent dialog only, so this must follow the click that shows that
        // dialog.
        ScreenDriver.click(ScreenDriver.withText(ScreenDriver.latestDialog().getWindow().getDecorView(), "确定"));
    }

    private static JsonObject row(String table, String key, String value) {
        // Reads the server instead of the screen and returns the record in the table whose key
        // equals the value; FunctionTest's setup null-checks the same find call for the missing
        // case.
        return ScreenDriver.server().find(table, key, value);
    }

    @Test
    public void homeShowsGrantedFunctionsOfTheChosenChildsClass() throws Exception {
        // Gives user u1 a second child, st4, by editing the server's record in place. The finally
        // block takes the entry out again so that other tests see the original list.
        JsonArray kids = row("users", "userId", "u1").getAsJsonArray("studentIds");
        kids.add("st4");
        try {
            FamilyCommitteeActivity home = home();
            // the server grants six functions in c1; this version shows only 040205/7/8/9
            for (String t : new String[]{"家委会活动", "通讯录", "成员设置", "活动管理"}) assertTrue(t, shows(home, t));
            assertFalse(shows(home, "收支记录"));
            assertFalse(shows(home, "班级投票"));

            home.showStudentPopup();
            // The child picker is a PopupWindow held in a private field, so it is read by
            // reflection to reach its content view.
            Field f = FamilyCommitteeActivity.class.getDeclaredField("mStudentPopupMenu");
            f.setAccessible(true);
            View popup = ((PopupWindow) f.get(home)).getContentView();
            // Gives the popup's list time to bind its rows before it is searched.
            ScreenDriver.run(100);
            View kid = ScreenDriver.withText(popup, "周小军");
            while (!(kid.getParent() instanceof RecyclerView)) kid = (View) kid.getParent();
            // The row item is clicked rather than the name text, so the picker's selection handler
            // runs.
            ScreenDriver.click(kid);
            // in c2 the committee grants only the activities
            assertTrue(ScreenDriver.waitFor(() -> !shows(home, "活动管理")));
            assertTrue(shows(home, "周小军"));
            assertTrue(shows(home, "家委会活动"));
        } finally {
            // Removes by position, which relies on st4 having been appended last.
            kids.remove(kids.size() - 1);
        }
    }

    @Test
    public void activitiesConfirmReceiptDetailAndSignUp() throws Exception {
        Activity list = open(home(), "家委会活动");
        assertTrue(list instanceof CommitteeActivitiesActivity);
        // a parent's list: no publish button
        assertEquals(View.GONE, list.findViewById(R.id.committeeActivityListAddButton).getVisibility());

        tapRow(list, "图书角捐书");
        Activity books = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> shows(books, "欢迎每位家庭为班级图书角捐赠一本好书。")));
        // Only an exact sign-up label would match here, so longer texts containing the same word
        // do not make this fail.
        assertFalse(ScreenDriver.texts(books.getWindow().getDecorView()).contains("报名")); // no sign-up asked
        // Finishing the detail screen returns to the list, so its row can be used again.
        books.finish();
        // confirm receipt of the same activity from its row
        View read = row(list, "图书角捐书").findViewById(R.id.familyCommitteeActivityReadButton);
        assertEquals(View.VISIBLE, read.getVisibility());
        ScreenDriver.click(read);
        // Waits until the receipt reaches the server, then checks that it is tied to the logged-in
        // user u1 and to activity cm-a2.
        assertTrue(ScreenDriver.waitFor(() -> !ScreenDriver.server().filter("committeeReceipts", "parentActivityId", "cm-a2").isEmpty()));
        assertEquals("u1", ScreenDriver.server().filter("committeeReceipts", "parentActivityId", "cm-a2").get(0).get("userId").getAsString());

        tapRow(list, "班级环保手工展");
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof CommitteeActivityDetailActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "报名")));
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "张伟")));
        // Signing up asks for confirmation; only after the user confirms does the screen show the
        // signed-up state and disable the button.
        ScreenDriver.click(detail.findViewById(R.id.activityCommitteeDetailSignUpButton));
        confirmDialog();
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "已报名")));
        assertFalse(detail.findViewById(R.id.activityCommitteeDetailSignUpButton).isEnabled());
        // One record for cm-a3 after one confirmed sign-up shows that a single write was made.
        assertEquals(1, ScreenDriver.server().filter("committeeSignUps", "parentActivityId", "cm-a3").size());
    }

    @Test
    public void detailShowsRecordsWithoutDeleteForParents() throws Exception {
        Activity list = open(home(), "家委会活动");
        tapRow(list, "秋季亲子运动会");
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "已借好操场和比赛器材。")));
        assertFalse(shows(detail, "删除"));
    }

    @Test
    public void managerPublishesAddsAndDeletesRecordsAndSeesSignUpsAndReceipts() throws Exception {
        Activity list = open(home(), "活动管理");
        View add = list.findViewById(R.id.committeeActivityListAddButton);
        // Opened from the management tile, the same list type shows its publish button.
        assertEquals(View.VISIBLE, add.getVisibility());
        // the receipt count and who has read it
        assertTrue(ScreenDriver.texts(row(list, "秋季亲子运动会")).contains("刘强"));

        // publish
        ScreenDriver.click(add);
        CommitteeActivityAddActivity publish = (CommitteeActivityAddActivity) ScreenDriver.awaitNext();
        ScreenDriver.click(publish.findViewById(R.id.committeeActivityAddSubmitButton));
        // Submitting with an empty title is rejected with a toast, and the screen stays open.
        assertEquals("请输入活动标题", ScreenDriver.latestToast());
        ((CommonTitleEditView) publish.findViewById(R.id.committeeActivityAddTitleLayout)).setContent("周末读书会");
        ((CommonGroupItemLayout) publish.findViewById(R.id.committeeActivityAddStartTimeLayout)).setDetailText("2026-11-07 09:00");
        ((CommonGroupItemLayout) publish.findViewById(R.id.committeeActivityAddEndTimeLayout)).setDetailText("2026-11-07 11:00");
        // Clicking the sign-up row turns sign-up on, which the server record reports as isSignUp
        // 1.
        ScreenDriver.click(publish.findViewById(R.id.committeeActivityAddSignUpLayout));
        ((EditText) publish.findViewById(R.id.committeeActivityAddContentEdit)).setText("带上孩子最喜欢的一本书。");
        ScreenDriver.click(publish.findViewById(R.id.committeeActivityAddSubmitButton));
        // The publish screen finishing marks a successful submit.
        assertTrue(ScreenDriver.waitFor(publish::isFinishing));
        JsonObject made = row("committeeActivities", "title", "周末读书会");
        // A start time entered without seconds is stored with :00 seconds appended.
        assertEquals("2026-11-07 09:00:00", made.get("beginDate").getAsString());
        assertEquals(1, made.get("isSignUp").getAsInt());
        // The new activity must also show in the manager list, found by scrolling if needed.
        assertNotNull(row(list, "周末读书会"));

        // who has read it
        ScreenDriver.click(row(list, "秋季亲子运动会").findViewById(R.id.familyCommitteeActivityReadSituationLayout));
        // The read-situation area of an activity row opens the list of who has read it.
        Activity read = ScreenDriver.awaitNext();
        assertTrue(read instanceof CommitteeActivityReadSituationActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(read, "刘强")));

        // manage detail: add a record, delete it, who signed up
        tapRow(list, "秋季亲子运动会");
        // In the manager list, tapping the row itself opens the manage detail instead of the
        // parent detail.
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof CommitteeActivityManageDetailActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "已借好操场和比赛器材。")));
        ScreenDriver.click(detail.findViewById(R.id.committeeManageDetailRecordButton));
        CommitteeActivityRecordAddActivity record = (CommitteeActivityRecordAddActivity) ScreenDriver.awaitNext();
        ((EditText) record.findViewById(R.id.committeeActivityRecordAddContentEdit)).setText("报名人数已满二十人。");
        ScreenDriver.click(record.findViewById(R.id.committeeActivityRecordAddSubmitButton));
        // The record screen was started from the manage detail, which shows the new record once it
        // has been submitted.
        assertTrue(ScreenDriver.waitFor(() -> shows(detail, "报名人数已满二十人。")));

        // Delete sits on each record row and asks for confirmation.
        ScreenDriver.click(row(detail, "报名人数已满二十人。").findViewById(R.id.committeeActivityRecordDeleteButton));
        confirmDialog();
        assertTrue(ScreenDriver.waitFor(() -> !shows(detail, "报名人数已满二十人。")));
        // After the added record is deleted, cm-a1 keeps exactly one record.
        assertEquals(1, ScreenDriver.server().filter("committeeRecords", "parentActivityId", "cm-a1").size());

        ScreenDriver.click(detail.findViewById(R.id.committeeManageDetailSignUpSituationButton));
        Activity signUps = ScreenDriver.awaitNext();
        assertTrue(signUps instanceof CommitteeActivitySignUpSituationActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(signUps, "刘强")));
    }

    @Test
    public void contactsSearchMaskAndCall() throws Exception {
        Activity contacts = open(home(), "通讯录");
        assertTrue(contacts instanceof ContactMailActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(contacts, "刘强")));
        assertTrue(shows(contacts, "张伟"));
        // Phone numbers in the list are masked, showing only their first three and last four
        // digits.
        assertTrue(shows(contacts, "137****0009"));
        ((EditText) contacts.findViewById(R.id.contactMailEditText)).setText("刘");
        // Search filters by name as the text changes; waiting for the other contact to disappear
        // shows that the filter has been applied.
        assertTrue(ScreenDriver.waitFor(() -> !shows(contacts, "张伟")));
        assertTrue(shows(contacts, "刘强"));

        // The call button asks for confirmation before it dials.
        ScreenDriver.click(row(contacts, "刘强").findViewById(R.id.mailListPhoneCall));
        confirmDialog();
        Intent call = shadowOf(contacts).getNextStartedActivity();
        // ACTION_DIAL with the unmasked number as a tel: URI opens the dialer without placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700000009", call.getDataString());
    }

    @Test
    public void membersAddEditAndRemove() throws Exception {
        Activity members = open(home(), "成员设置");
        assertTrue(members instanceof MemberSettingActivity);
        assertTrue(ScreenDriver.waitFor(() -> shows(members, "刘强")));
        // A member's row lists the names of their granted functions, joined by the enumeration
        // comma.
        assertTrue(shows(members, "家委会活动、通讯录"));

        // add 孙丽 with the contacts permission
        ScreenDriver.click(members.findViewById(R.id.familyCommitteeMemberSettingButton));
        MemberAddOrEditActivity add = (MemberAddOrEditActivity) ScreenDriver.awaitNext();
        ScreenDriver.click(add.findViewById(R.id.familyCommitteeMemberAddOrEditMemberContainer));
        Activity people = ScreenDriver.awaitNext();
        assertTrue(people instanceof MemberWithNormalActivity);
        tapRow(people, "孙丽");
        ScreenDriver.click(people.findViewById(R.id.familyCommitteeMemberWithNormalConfirmButton));
        // Robolectric does not pass activity results between screens on its own, so the picker's
        // result code and intent are fed back to the add screen by hand.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertTrue(shows(add, "孙丽"));
        ScreenDriver.click(add.findViewById(R.id.familyCommitteeMemberAddOrEditPermissionContainer));
        Activity perms = ScreenDriver.awaitNext();
        assertTrue(perms instanceof PermissionDispatchActivity);
        // Selecting a row picks that permission; submit returns the chosen set through the result
        // handed over below.
        tapRow(perms, "通讯录");
        ScreenDriver.click(perms.findViewById(R.id.familyCommitteeMemberPermissionDispatchSubmitButton));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(perms).getResultCode(), shadowOf(perms).getResultIntent());
        ScreenDriver.click(add.findViewById(R.id.familyCommitteeMemberAddOrEditSubmitButton));
        // The member list refreshes after the add screen submits and shows the new member with the
        // contacts permission.
        assertTrue(ScreenDriver.waitFor(() -> shows(members, "孙丽")));
        assertTrue(shows(members, "通讯录"));

        // editing 刘强 and saving without the picker keeps his permissions
        tapRow(members, "刘强");
        // Tapping an existing member opens the same add-or-edit screen with that member loaded.
        Activity edit = ScreenDriver.awaitNext();
        ScreenDriver.click(edit.findViewById(R.id.familyCommitteeMemberAddOrEditSubmitButton));
        assertTrue(ScreenDriver.waitFor(edit::isFinishing));
        JsonArray kept = null;
        // The loop keeps the last matching record. The member must still hold both of the
        // permissions it had, so saving without opening the picker must not clear them.
        for (JsonObject m : ScreenDriver.server().filter("committeeMembers", "userId", "cm-p2")) kept = m.getAsJsonArray("permissionIds");
        assertEquals(2, kept.size());

        // remove 孙丽
        tapRow(members, "孙丽");
        Activity remove = ScreenDriver.awaitNext();
        // The remove button is clicked without confirmDialog, and the member then disappears from
        // the list.
        ScreenDriver.click(remove.findViewById(R.id.familyCommitteeMemberAddOrEditRemoveButton));
        assertTrue(ScreenDriver.waitFor(() -> !shows(members, "孙丽")));
        List<JsonObject> left = ScreenDriver.server().filter("committeeMembers", "userId", "cm-p4");
        // No server record may remain under cm-p4, the user id of the member who was added.
        assertTrue(left.isEmpty());
    }
}
