/*
 * Drives the class screens under Robolectric after logging in as one parent. Most tests open a
 * screen through FunctionManager.switchActivity with a menu key and then act on rows and buttons
 * found by their shown text. Helpers wait until a text shows before acting, climb from a text to
 * its list row, and pick a class-mail page by its fragment-type argument. Writes such as mail,
 * board posts and check-ins are checked both on screen and in the server's stored collections
 * through find and filter.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.ui.classmail.ClassMailFragment;

import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.album.classalbumdetail.ClassAlbumDetailActivity;
import com.velrizo.cxedu.student.ui.classmail.classmailedit.ClassMailEditActivity;
import com.velrizo.cxedu.student.ui.classmail.classmailmodel.ClassMailModelActivity;
import com.velrizo.cxedu.student.ui.classpunch.ClassPunchActivity;
import com.velrizo.cxedu.student.ui.classpunchrecord.ClassPunchRecordActivity;
import com.velrizo.cxedu.student.ui.classtaskdetail.ClassTaskDetailActivity;
import com.velrizo.cxedu.student.ui.conduct.ConductActivity;
import com.velrizo.cxedu.student.ui.condudetail.ConductDetailActivity;
import com.velrizo.cxedu.student.ui.login.loginbind.LoginBindActivity;
import com.velrizo.cxedu.student.ui.meesageboard.MessageBoardActivity;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The class tab and the class screens, from the hub, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {
    /**
     * Main activity from the login in setUp; screens opened by menu key are started from it.
     */
    private Activity mMain;

    @Before
    public void setUp() {
        ScreenDriver.server();
        mMain = ScreenDriver.login("13800000001", "123456");
    }

    /**
     * switchActivity starts the screen mapped to the menu key, and awaitNext returns that new
     * activity.
     */
    private Activity open(String menuKey) {
        FunctionManager.switchActivity(menuKey, mMain);
        return ScreenDriver.awaitNext();
    }

    private static boolean shows(Activity a, String text) {
        // Polls until the texts under the window, joined with "|", contain the wanted text;
        // returns false if waitFor gives up.
        return ScreenDriver.waitFor(() -> String.join("|", ScreenDriver.texts(a.getWindow().getDecorView())).contains(text));
    }

    private static void click(Activity a, String text) {
        // The text is the assertion message, so a failure names what never appeared.
        assertTrue(text, shows(a, text));
        ScreenDriver.click(ScreenDriver.withText(a.getWindow().getDecorView(), text));
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        assertTrue(text, shows(a, text));
        View v = ScreenDriver.withText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The page of the class mail screen that lists the given type. */
    private static View mailPage(Activity mail, int type) {
        for (Fragment f : ((FragmentActivity) mail).getSupportFragmentManager().getFragments()) {
            // The tests use type 1 for the unread page.
            if (f instanceof ClassMailFragment && f.getArguments().getInt(IntentParamKey.FRAGMENT_TYPE) == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static void clickRow(Activity a, String text) {
        ScreenDriver.click(row(a, text));
    }

    @Test
    @Config(qualifiers = "h1000dp") // 首页的班级消息也在列表里：所有行都要排得下
    public void classTabShowsCardsAndMessagesAndAddsAChild() {
        // The class tab shows the child's card once loaded.
        ScreenDriver.click(mMain.findViewById(R.id.mainTabClass));
        assertTrue(shows(mMain, "张小明"));
        // the card's chat: the class teacher's name becomes the chat's title
        ScreenDriver.click(mMain.findViewById(R.id.gradeInfoChatTextView));
        Activity chat = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(chat.findViewById(R.id.topBar)).contains("王老师")));
        assertTrue(shows(mMain, "王老师给您写了一封表扬信。"));
        // Long-pressing a message row opens a confirm dialog; its OK removes the message from the
        // tab.
        row(mMain, "明天上午第二节课改为体育课。").performLongClick();
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.latestDialog() != null && ScreenDriver.latestDialog().isShowing()));
        ScreenDriver.withText(ScreenDriver.latestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.withText(mMain.getWindow().getDecorView(), "明天上午第二节课改为体育课。") == null));
        // The add button opens the bind screen; adding a second student to the current user and
        // calling bindSuccess must make the tab list that child.
        ScreenDriver.click(mMain.findViewById(R.id.gradeMessageAddImageButton));
        Activity bind = ScreenDriver.awaitNext();
        assertTrue(bind instanceof LoginBindActivity);
        // the bind answer for a second child: the class tab's cards refresh through its BindSuccessEvent
        User user = App.getCurrentUser();
        user.getStudents().add(new Gson().fromJson("{\"studentId\":\"st2\",\"name\":\"刘小红\",\"gradeClassId\":\"c1\","
                + "\"gradeClassName\":\"一年级(1)班\",\"schoolName\":\"阳光实验小学\"}", Student.class));
        ((LoginBindActivity) bind).bindSuccess(user);
        assertTrue(ScreenDriver.waitFor(() -> shows(mMain, "刘小红")));
    }

    @Test
    public void albumListOpensThePhotoGrid() {
        Activity albums = open("std_mk0304");
        // The album list shows the photo count, and the detail grid holds the same three photos.
        assertTrue(shows(albums, "3张"));
        clickRow(albums, "春季运动会");
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof ClassAlbumDetailActivity);
        RecyclerView grid = detail.findViewById(R.id.commonRefreshRecycler);
        assertTrue(ScreenDriver.waitFor(() -> grid.getAdapter().getItemCount() == 3));
    }

    @Test
    public void classDynamicsListsTheMessagesOfItsKey() {
        Activity dynamics = open("std_mk0303");
        RecyclerView list = dynamics.findViewById(R.id.commonRefreshRecycler);
        // The list holds the one message stored under this key.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // the row shows its message: title, time and sender beside their labels
        List<String> shown = ScreenDriver.texts(row(dynamics, "明天上午第二节课改为体育课。"));
        assertTrue(shown.containsAll(Arrays.asList("课程调整", "2024-05-06 12:00:00", "王老师")));
    }

    @Test
    public void mailIsWrittenFromATemplateAndReadMailLeavesUnread() {
        Activity mail = open("std_mk0308");
        // The mail screen shows the letter's title on its first page.
        assertTrue(shows(mail, "王老师给您写了一封表扬信"));
        // 未读页列着这封信；打开即成已读，再下拉就不再列出
        ((ViewPager) mail.findViewById(R.id.classMailViewPager)).setCurrentItem(1);
        View unread = mailPage(mail, 1);
        RecyclerView unreadList = unread.findViewById(R.id.commonRefreshRecycler);
        // Waits for both the adapter count and the laid-out child before clicking the row.
        assertTrue(ScreenDriver.waitFor(() -> unreadList.getAdapter().getItemCount() == 1 && unreadList.getChildCount() == 1));
        ScreenDriver.click(unreadList.getChildAt(0));
        Activity letter = ScreenDriver.awaitNext();
        assertTrue(letter instanceof ClassMailEditActivity);
        assertTrue(shows(letter, "张小明这周上课很认真"));
        // Opening the letter sets its status to 1 on the server.
        assertEquals(1, ScreenDriver.server().find("classMails", "id", "class-mail-1").get("status").getAsInt());
        // the bar's white title and reply stand on the app's colour
        View bar = letter.findViewById(R.id.topBar);
        // Climbs to the first ancestor with an opaque ColorDrawable background; that colour must
        // be the app's primary colour.
        while (!(bar.getBackground() instanceof ColorDrawable) || ((ColorDrawable) bar.getBackground()).getAlpha() == 0) {
            bar = (View) bar.getParent();
        }
        assertEquals(ContextCompat.getColor(letter, R.color.colorPrimary), ((ColorDrawable) bar.getBackground()).getColor());
        ((SmartRefreshLayout) unread.findViewById(R.id.commonRefreshLayout)).autoRefresh();
        assertTrue(ScreenDriver.waitFor(() -> unreadList.getAdapter().getItemCount() == 0));
        // 写信：模板 -> 编辑 -> 发送
        ScreenDriver.click(mail.findViewById(R.id.classMailWriteButton));
        Activity model = ScreenDriver.awaitNext();
        assertTrue(model instanceof ClassMailModelActivity);
        RecyclerView templates = model.findViewById(R.id.classMailModelRecycler);
        assertTrue(ScreenDriver.waitFor(() -> templates.getChildCount() > 0));
        ScreenDriver.click(templates.getChildAt(0));
        Activity edit = ScreenDriver.awaitNext();
        ((EditText) edit.findViewById(R.id.classMailEdit)).setText("谢谢王老师");
        click(edit, "发送");
        assertTrue(ScreenDriver.waitFor(edit::isFinishing));
        assertTrue(ScreenDriver.server().filter("classMails", "message", "谢谢王老师").size() == 1);
    }

    @Test
    public void messageBoardPostIsListedAfter() throws Exception {
        Activity list = open("std_mk0401");
        assertTrue(shows(list, "放学后记得去奶奶家。"));
        click(list, "留言");
        Activity post = ScreenDriver.awaitNext();
        assertTrue(post instanceof MessageBoardActivity);
        ((EditText) post.findViewById(R.id.messageBoardEdit)).setText("周末去图书馆");
        // a gif picked in the album goes up as a picture
        File gif = new File(post.getCacheDir(), "smile.gif");
        // Writes a file that starts with a GIF header, handed back as an EasyPhotos result under
        // request code 100 and the result key.
        Files.write(gif.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo("smile.gif", gif.getPath(), 0, 1, 1, 6, 0, "image/gif"));
        shadowOf(post).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        ScreenDriver.click(post.findViewById(R.id.messageBoardSubmitButton));
        assertTrue(ScreenDriver.waitFor(post::isFinishing));
        assertTrue(shows(list, "周末去图书馆"));
        // The stored post's content must reference the .gif upload.
        String content = ScreenDriver.server().find("boardMessages", "title", "周末去图书馆").get("content").getAsString();
        assertTrue(content, content.contains(".gif"));
    }

    @Test
    public void classTaskCheckInShowsInTheRecords() {
        Activity tasks = open("std_mk0307");
        // The task detail names the teacher, and its check-in screen finishes with a success
        // toast.
        clickRow(tasks, "每日阅读");
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof ClassTaskDetailActivity);
        assertTrue(shows(detail, "王老师"));
        ScreenDriver.click(detail.findViewById(R.id.classTaskDetailToPunchButton));
        Activity punch = ScreenDriver.awaitNext();
        assertTrue(punch instanceof ClassPunchActivity);
        ((EditText) punch.findViewById(R.id.classPunchEdit)).setText("读完第一章");
        ScreenDriver.click(punch.findViewById(R.id.classPunchSubmitButton));
        assertTrue(ScreenDriver.waitFor(punch::isFinishing));
        assertEquals("打卡成功", ScreenDriver.latestToast());
        // The records screen lists the text just checked in.
        click(detail, "打卡记录");
        Activity records = ScreenDriver.awaitNext();
        assertTrue(records instanceof ClassPunchRecordActivity);
        assertTrue(shows(records, "读完第一章"));
    }

    @Test
    public void conductScoreRecordsDetailAndRank() {
        Activity types = open("std_mk0309");
        clickRow(types, "纪律");
        Activity conduct = ScreenDriver.awaitNext();
        assertTrue(conduct instanceof ConductActivity);
        assertTrue(shows(conduct, "100.5"));
        // The exact text check shows the score with the points suffix.
        assertTrue(ScreenDriver.withText(conduct.getWindow().getDecorView(), "100.5分") != null); // points, not minutes
        // Tapping a record row opens its detail, which shows the record's time.
        clickRow(conduct, "+2.0分");
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof ConductDetailActivity);
        assertTrue(shows(detail, "2024-05-06 10:00:00"));
        Activity rank = open("std_mk0310");
        // 排名按各类（基础分 + 加减分）之和：刘小红 203，张小明 200.5
        assertTrue(shows(rank, "刘小红"));
        List<String> texts = ScreenDriver.texts(rank.getWindow().getDecorView());
        assertTrue(texts.indexOf("刘小红  (20240102)") < texts.indexOf("张小明  (20240101)"));
    }

    /**
     * Runs one check-in from the task list through detail and the punch screen, and waits until
     * the punch screen finishes.
     */
    private void punch(Activity tasks, String text) {
        clickRow(tasks, "每日阅读");
        Activity detail = ScreenDriver.awaitNext();
        ScreenDriver.click(detail.findViewById(R.id.classTaskDetailToPunchButton));
        Activity punch = ScreenDriver.awaitNext();
        ((EditText) punch.findViewById(R.id.classPunchEdit)).setText(text);
        ScreenDriver.click(punch.findViewById(R.id.classPunchSubmitButton));
        assertTrue(ScreenDriver.waitFor(punch::isFinishing));
    }

    /** One check-in a day: a second one the same day replaces the first, progress counts days. */
    @Test
    public void taskProgressCountsDaysAndASecondCheckInUpdates() {
        Activity tasks = open("std_mk0307");
        // Progress starts at 0 of 7 and goes to 1 after one check-in; a second one on the same day
        // leaves it at 1.
        assertTrue(shows(tasks, "0/7"));
        punch(tasks, "第一次");
        assertTrue(shows(tasks, "1/7"));
        punch(tasks, "第二次");
        assertTrue(shows(tasks, "1/7"));
        List<String> records = new java.util.ArrayList<>();
        // The server keeps one record for the task, holding the second text.
        ScreenDriver.server().filter("classTaskRecords", "classTaskId", "class-task-1")
                .forEach(o -> records.add(o.get("content").getAsString()));
        assertEquals(java.util.Collections.singletonList("第二次"), records);
    }
}
