/*
 * Drives the live-room feature from a fresh login. It checks the room list and each room's live or
 * not-started status, and the player with its interaction, audience and course tabs. The
 * interaction tab is fed by chat messages and membership events injected through EMClient's chat
 * and chat-room managers. setUp opens the room list through its menu key and keeps it in mList,
 * and openFirstRoom taps row 0 to reach the player. loaded waits for a list to reach an exact item
 * count, and fragment picks a tab's fragment by class.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.live.liveroomlist.LiveRoomListActivity;
import com.velrizo.cxedu.student.ui.live.play.LivePlayActivity;
import com.velrizo.cxedu.student.ui.live.play.course.CourseFragment;
import com.velrizo.cxedu.student.ui.live.play.interation.InteractionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Live rooms: the room list with statuses, and a room's player with interaction, audience and course tabs. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * The room list. setUp opens it for each test, and openFirstRoom starts from it.
     */
    private Activity mList;

    @Before
    public void setUp() {
        ScreenDriver.server();
        Activity main = ScreenDriver.login("13800000001", "123456");
        FunctionManager.switchActivity("std_mk0314", main);
        mList = ScreenDriver.awaitNext();
    }

    @After
    public void tearDown() {
        ScreenDriver.run(1000);
    }

    private static RecyclerView loaded(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // Waits for exactly count items, so a list that ends up with more never matches. The extra
        // 200 ms run comes after the count is reached and before the list is returned.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        ScreenDriver.run(200);
        return list;
    }

    private static boolean shows(View root, String text) {
        // Matches any substring of any text under root, so a label that carries a prefix, such as
        // the online count, is still found.
        return ScreenDriver.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    private LivePlayActivity openFirstRoom() {
        RecyclerView rooms = loaded(mList.getWindow().getDecorView(), R.id.commonRefreshRecycler, 3);
        // Row 0 is the room shown as live.
        ScreenDriver.click(rooms.findViewHolderForAdapterPosition(0).itemView);
        LivePlayActivity play = (LivePlayActivity) ScreenDriver.awaitNext();
        ScreenDriver.run(300);
        return play;
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        // Returns the first added fragment of that class. If none is found it throws an
        // AssertionError, so a missing tab fails the same way an assertion does.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls);
    }

    private static EMMessage roomMessage(String from, String room, String text) {
        // Builds an incoming text message addressed to a chat-room id, so it can be passed to
        // receiveMessages as if it had arrived.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(text));
        m.setFrom(from);
        m.setTo(room);
        m.setChatType(EMMessage.ChatType.ChatRoom);
        return m;
    }

    @Test
    public void roomListShowsTheClassRoomsWithLiveOrNotStarted() {
        assertTrue(mList instanceof LiveRoomListActivity);
        RecyclerView rooms = loaded(mList.getWindow().getDecorView(), R.id.commonRefreshRecycler, 3);
        // status 1 is live; status 0 and a room the status answer leaves out are not started
        List<String> live = ScreenDriver.texts(rooms.findViewHolderForAdapterPosition(0).itemView);
        // Each row's texts come in layout order: the room name first, then its status.
        assertEquals("一年级(1)班教室", live.get(0));
        assertEquals("直播中", live.get(1));
        assertEquals("未开始", ScreenDriver.texts(rooms.findViewHolderForAdapterPosition(1).itemView).get(1));
        List<String> noStatus = ScreenDriver.texts(rooms.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("食堂", noStatus.get(0));
        assertEquals("未开始", noStatus.get(1));
        assertFalse(shows(rooms, "二年级(1)班教室"));
    }

    @Test
    public void livePlayPlaysTheStreamWithAudienceAndCourseTabs() {
        LivePlayActivity play = openFirstRoom();
        View root = play.getWindow().getDecorView();
        assertTrue(shows(root, "一年级(1)班教室"));
        // The video view shows the stream address built for the first room.
        assertTrue(shows(root.findViewById(R.id.livePlayVideoView), "rtmp://live.school.example/live/live_cid1"));

        ((ViewPager) root.findViewById(R.id.livePlayViewPager)).setCurrentItem(1);
        // Tab 1 holds the audience, with three members.
        RecyclerView audience = loaded(fragment(play, com.velrizo.cxedu.student.ui.live.play.audience.LiveAudienceFragment.class)
                .getView(), R.id.commonRefreshRecycler, 3);
        assertTrue(shows(audience, "赵家长"));
        assertTrue(shows(root, "在线人数：3"));

        ((ViewPager) root.findViewById(R.id.livePlayViewPager)).setCurrentItem(2);
        CourseFragment course = fragment(play, CourseFragment.class);
        RecyclerView courses = loaded(course.getView(), R.id.courseRecycler, 2);
        // A course row shows the subject name as its third text.
        assertEquals("语文", ScreenDriver.texts(courses.findViewHolderForAdapterPosition(0).itemView).get(2));
        // a retry loads the rows again instead of adding them twice
        course.retry();
        ScreenDriver.run(1000);
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void interactionListsMessagesOfThisRoomAndJoinLeaveLines() {
        LivePlayActivity play = openFirstRoom();
        View root = play.getWindow().getDecorView();
        RecyclerView list = fragment(play, InteractionFragment.class).getView().findViewById(R.id.interactionRecycler);

        EditText input = root.findViewById(R.id.livePlayInputEditText);
        input.setText("大家好");
        ScreenDriver.click(root.findViewById(R.id.livePlaySendButton));
        // The user's own message shows as the sender's name, a colon, two spaces and the text. The
        // input box is cleared after sending.
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "张伟:  大家好")));
        assertEquals("", input.getText().toString());

        // another room's message stays out; this room's shows with the sender's name
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(roomMessage("live_u1", "live_room2", "别的房间")));
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(roomMessage("live_u2", "live_room1", "老师好")));
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "钱家长:  老师好")));
        // This check runs after this room's message has appeared, so the other room's message had
        // the same time to show up.
        assertFalse(shows(list, "别的房间"));

        // The events give a user id, but the lines show the member's display name.
        EMClient.getInstance().chatroomManager().memberJoined("live_room1", "live_u1");
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "赵家长 进入了直播间")));
        EMClient.getInstance().chatroomManager().memberExited("live_room1", "live_u1");
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "赵家长 离开了直播间")));
        // Four lines in all: the user's own message, the room message, the join line and the leave
        // line.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
