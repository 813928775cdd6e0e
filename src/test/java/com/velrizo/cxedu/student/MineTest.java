/*
 * Covers the Mine tab after a real login. Each test opens one row's screen, acts on it with taps,
 * and waits on toasts or the next activity. It then checks the effect both on screen and in the
 * SchoolServer tables. The server returned by ScreenDriver.server() is kept so tests can read,
 * add, edit and remove rows directly. A JsonObject taken from or added to a table is edited in
 * place, and the app sees the change on its next request. Family-number editors are started for a
 * result, so editor() builds them from the recorded intent and the test feeds the result back by
 * hand.
 */
package com.velrizo.cxedu.student;

import static com.velrizo.cxedu.student.ScreenDriver.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrizo.cxedu.student.ui.changepersonal.ChangePersonalActivity;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.family.familynumberaddnew.AddNewFamilyNumberActivity;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.dialog.VersionUpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import schoolserver.SchoolServer;

/** Mine tab: avatar, password, settings (update, cache, logout), feedback, about, family numbers. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The tables the app talks to; tests read and edit their rows directly.
     */
    private SchoolServer server;
    /**
     * Main hub of the logged-in parent, switched to the Mine tab before each test.
     */
    private Activity main;

    @Before
    public void setUp() {
        server = ScreenDriver.server();
        main = ScreenDriver.login("13800000001", "123456");
        ((BottomNavigationView) main.findViewById(R.id.mainBottomNavigation)).setSelectedItemId(R.id.mainTabMine);
        // Waits until the Mine tab's name view exists; the result of the wait is not asserted.
        ScreenDriver.waitFor(() -> main.findViewById(R.id.mineNameTextView) != null);
    }

    /**
     * Taps a Mine row on the main hub and returns the screen that opens.
     */
    private Activity open(int id) {
        tap(main.findViewById(id));
        return ScreenDriver.awaitNext();
    }


    private static void confirmDialog() {
        // Gives the dialog time to show before its 确定 button is looked up in the latest dialog.
        ScreenDriver.run(100);
        tap(withText(ScreenDriver.latestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Clicks and lets the looper run, so that the next debounced click counts. */
    private static void tap(View v) {
        ScreenDriver.click(v);
        ScreenDriver.run(60);
    }

    /**
     * Waits until the latest toast has exactly this text.
     */
    private static boolean toast(String text) {
        return ScreenDriver.waitFor(() -> text.equals(ScreenDriver.latestToast()));
    }

    /**
     * The first appVersions row. The update test edits this same object to change what the next
     * check reports.
     */
    private static JsonObject versionRow(SchoolServer s) {
        return s.table("appVersions").get(0);
    }

    @Test
    public void showsTheParentAndChangesTheAvatar() throws Exception {
        assertTrue(ScreenDriver.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "13800000001")));
        // The edit button opens the personal screen, which shows the same name and phone as the
        // tab.
        Activity personal = open(R.id.mineEditImageButton);
        assertTrue(personal instanceof ChangePersonalActivity);
        assertTrue(ScreenDriver.texts(personal.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "13800000001")));
        // Grants permissions, then taps the person row, which starts the album picker for a result
        // from the main activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.minePersonLayout));
        ScreenDriver.run(200);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().endsWith("AlbumPickerActivity"));
        // the picker hands back a photo that is on the device
        File png = new File(main.getCacheDir(), "head.png");
        // The content only has to match later: the uploaded copy on the server is compared with
        // these bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("head.png", png.getPath(), 0, 1, 1, bytes.length, 0, "image/png"));
        // Answers the picker with the photo list under the album's result key, as if one photo was
        // picked.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        assertTrue(toast("修改成功"));
        String url = App.getCurrentUser().getHeaderImage();
        // The new avatar URL points into the server's files and is saved on user u1. Its last
        // segment names the stored upload: for a URL ending in files/x, the key looked up is x.
        assertTrue(url.startsWith(server.baseUrl() + "files/"));
        assertEquals(url, server.find("users", "userId", "u1").get("headerImage").getAsString());
        assertTrue(Arrays.equals(bytes, server.files.get(url.substring(url.lastIndexOf('/') + 1))));
    }

    @Test
    public void opensChangePasswordWithThePhoneAboutAndOnlineService() {
        // The change-password screen receives the logged-in phone as its phone extra.
        assertEquals("13800000001", open(R.id.mineChangePasswordLayout).getIntent().getStringExtra("phone"));
        assertTrue(ScreenDriver.texts(open(R.id.mineAboutUsLayout).getWindow().getDecorView()).contains("版本 1.3.1"));
        Activity chat = open(R.id.mineOnlineServiceLayout);
        assertTrue(chat instanceof ChatRoomActivity);
        // Online service is a chat room with the fixed user id client1. Its greeting and title
        // arrive after loading, hence the waits.
        assertEquals("client1", chat.getIntent().getStringExtra("userId"));
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(chat.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("欢迎咨询在线客服"))));
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(chat.getWindow().getDecorView()).contains("在线客服")));
    }

    @Test
    public void settingsSwitchesCacheAndLogout() {
        Activity setting = open(R.id.mineSettingLayout);
        // Reads the setting before the tap, so the test works whichever value it starts from.
        boolean before = App.getSetting().isDownloadWithoutWifi();
        tap(setting.findViewById(R.id.settingDownloadLayout));
        assertEquals(!before, App.getSetting().isDownloadWithoutWifi());
        tap(setting.findViewById(R.id.settingCleanCacheLayout));
        // Clearing the cache and logging out each ask for confirmation first.
        confirmDialog();
        assertTrue(toast("缓存已清理"));
        tap(setting.findViewById(R.id.settingLogoutButton));
        confirmDialog();
        // Logging out returns to the guide and finishes settings; logging in again must still
        // work.
        assertTrue(ScreenDriver.awaitNext() instanceof GuideActivity);
        assertTrue(setting.isFinishing());
        assertNotNull(ScreenDriver.login("13800000001", "123456"));
    }

    @Test
    public void updateCheckNewerDownloadsSameIsLatestForcedHidesIgnore() {
        Activity setting = open(R.id.mineSettingLayout);
        JsonObject row = versionRow(server);
        // The first check uses the row as stored: the dialog allows ignoring, and updating now
        // downloads until the install button shows.
        tap(setting.findViewById(R.id.settingCheckUpdateLayout));
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestDialog() instanceof VersionUpdateDialog));
        Dialog dialog = ScreenDriver.latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.updateIgnoreButton).getVisibility());
        tap(dialog.findViewById(R.id.updateRightNowButton));
        assertTrue(ScreenDriver.waitFor(() -> dialog.findViewById(R.id.updateInstallButton).getVisibility() == View.VISIBLE));
        dialog.dismiss();

        // Marks the update mandatory and points it at a file the server lacks. The finally block
        // restores all three fields even when an assertion fails.
        row.addProperty("mandatory", 1);
        row.addProperty("downloadFile", "missing.apk");
        try {
            tap(setting.findViewById(R.id.settingCheckUpdateLayout));
            // Waits for a new dialog instance, because the dismissed one could still be the
            // latest.
            assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestDialog() != dialog));
            Dialog forced = ScreenDriver.latestDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.updateIgnoreButton).getVisibility());
            // a failed download gives the buttons back
            tap(forced.findViewById(R.id.updateRightNowButton));
            assertTrue(ScreenDriver.waitFor(() -> forced.findViewById(R.id.updateButtonLayout).getVisibility() == View.VISIBLE
                    && forced.findViewById(R.id.updateProgressBar).getVisibility() == View.GONE));
            forced.dismiss();
            // Setting the server version to 1.3.1, the version the about page shows, makes the
            // check report that the app is up to date.
            row.addProperty("version", "1.3.1");
            tap(setting.findViewById(R.id.settingCheckUpdateLayout));
            assertTrue(toast("已是最新版本"));
        } finally {
            row.addProperty("mandatory", 0);
            row.addProperty("downloadFile", "mine-update-1.4.0.apk");
            row.addProperty("version", "1.4.0");
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndStoresText() {
        Activity feedback = open(R.id.mineFeedbackLayout);
        // An empty opinion is refused with a toast.
        tap(feedback.findViewById(R.id.feedbackSubmitButton));
        assertTrue(toast("请输入您的意见"));
        ((EditText) feedback.findViewById(R.id.feedbackEdit)).setText("希望增加作业提醒");
        tap(feedback.findViewById(R.id.feedbackSubmitButton));
        assertTrue(toast("提交成功"));
        assertTrue(feedback.isFinishing());
        // The submitted text must appear as the opinion of a row in the feedbacks table.
        assertTrue(server.table("feedbacks").stream().anyMatch(f -> f.get("opinion").getAsString().equals("希望增加作业提醒")));
    }

    /**
     * The editor intent last found, kept so the list can later be answered for that same request.
     */
    private Intent mEditorIntent;

    /**
     * Skips any other activities the list started for a result until the family-number editor's
     * intent comes up, then builds that editor from it.
     */
    private AddNewFamilyNumberActivity editor(Activity list) {
        do {
            mEditorIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        } while (!mEditorIntent.getComponent().getClassName().endsWith("AddNewFamilyNumberActivity"));
        return Robolectric.buildActivity(AddNewFamilyNumberActivity.class, mEditorIntent).setup().get();
    }

    @Test
    public void familyNumberAddWithItsChecks() {
        Activity list = open(R.id.mineFamilyNumberLayout);
        RecyclerView rows = list.findViewById(R.id.familyNumberRecycler);
        // The account starts with two family numbers.
        assertTrue(ScreenDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        tap(withText(list.getWindow().getDecorView(), "添加"));
        AddNewFamilyNumberActivity add = editor(list);
        View confirm = add.findViewById(R.id.addNewFamilyNumberConfirmButton);
        // Confirming checks the fields in order: number, then appellation, then the linked
        // student, each with its own toast.
        tap(confirm);
        assertTrue(toast("请输入亲情号码"));
        ((CommonTitleEditView) add.findViewById(R.id.addNewFamilyNumberPhoneEdit)).setContent("13911112222");
        tap(confirm);
        assertTrue(toast("请输入称呼"));
        CommonTitleEditView title = add.findViewById(R.id.addNewFamilyNumberAppellationEdit);
        title.setContent("外婆外公舅舅");
        // The appellation keeps at most five characters, so six typed leave the first five.
        assertEquals("外婆外公舅", title.getContent());
        tap(confirm);
        assertTrue(toast(add.getString(R.string.notice_pleasee_choose_student)));
        tap(add.findViewById(R.id.addNewFamilyNumberLinkStudentLayout));
        ScreenDriver.run(200);
        // Confirms the student picker's default choice from whichever fragment has a view; the new
        // row is then linked to st1.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) tap(f.getView().findViewById(R.id.dayPickConfirmButton));
        }
        tap(confirm);
        // If the editor does not finish, the latest toast becomes the failure message.
        assertTrue(ScreenDriver.latestToast(), ScreenDriver.waitFor(add::isFinishing));
        JsonObject added = server.find("familyNumbers", "telephone", "13911112222");
        assertEquals("st1", added.get("studentId").getAsString());
        // Feeding the result back to the list makes it reload to three rows.
        shadowOf(list).receiveResult(mEditorIntent, Activity.RESULT_OK, null);
        assertTrue(ScreenDriver.waitFor(() -> rows.getAdapter().getItemCount() == 3));
        // Removes the added row so the account is back to its two numbers.
        server.remove("familyNumbers", added);
    }

    @Test
    public void familyNumberChangeDeleteAndCallRecords() {
        JsonObject extra = new JsonObject();
        extra.addProperty("id", "mine-fn9");
        extra.addProperty("studentId", "st1");
        extra.addProperty("title", "姑姑");
        extra.addProperty("telephone", "13900000009");
        // Adds a third number straight to the server; it shows as the third row of the list.
        server.add("familyNumbers", extra);
        Activity list = open(R.id.mineFamilyNumberLayout);
        RecyclerView rows = list.findViewById(R.id.familyNumberRecycler);
        assertTrue(ScreenDriver.waitFor(() -> rows.getAdapter().getItemCount() == 3));
        // Measures and lays out the list so its rows exist as children to tap.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        tap(rows.getChildAt(0)); // 爸爸: 3 call records
        Activity records = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> ((RecyclerView) records.findViewById(R.id.commonRefreshRecycler)).getAdapter().getItemCount() == 3));
        tap(rows.getChildAt(1)); // 妈妈: none, the empty page
        Activity none = ScreenDriver.awaitNext();
        // A number without call records shows the page loading view.
        assertTrue(ScreenDriver.waitFor(() -> none.findViewById(R.id.pageLoadingView).getVisibility() == View.VISIBLE));

        tap(rows.getChildAt(2).findViewById(R.id.familyNumberEditButton));
        AddNewFamilyNumberActivity change = editor(list);
        ((CommonTitleEditView) change.findViewById(R.id.addNewFamilyNumberAppellationEdit)).setContent("小姑");
        tap(change.findViewById(R.id.addNewFamilyNumberConfirmButton));
        assertTrue(ScreenDriver.waitFor(change::isFinishing));
        // The server keeps the added object itself, so the new title shows on extra.
        assertEquals("小姑", extra.get("title").getAsString());

        tap(rows.getChildAt(2).findViewById(R.id.familyNumberEditButton));
        AddNewFamilyNumberActivity delete = editor(list);
        // Deleting also asks for confirmation; afterwards the row is gone from the server.
        tap(withText(delete.getWindow().getDecorView(), "删除"));
        confirmDialog();
        assertTrue(ScreenDriver.waitFor(delete::isFinishing));
        assertEquals(null, server.find("familyNumbers", "id", "mine-fn9"));
    }
}
