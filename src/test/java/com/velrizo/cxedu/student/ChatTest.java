/*
 * Drives the chat features end to end under Robolectric, acting as one logged-in parent. Before
 * each test the driver's server is set up, the IM client is logged out so conversations and seeded
 * groups start over, and the login returns the main activity that every screen is started from.
 * Incoming traffic is injected through the chat manager's receiveMessages, and actions go through
 * views found by their shown text, the latest popup, dialog or attached fragment. Each test checks
 * two things: what the IM client stores (conversations, unread counts, group names, no-push and
 * mute lists) and what the screens display.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.event.EMConnectEvent;
import com.velrizo.cxedu.student.ui.chat.chatgroup.ChatGroupActivity;
import com.velrizo.cxedu.student.ui.chat.chathistory.ChatHistoryActivity;
import com.velrizo.cxedu.student.ui.chat.chatroom.ChatRoomActivity;
import com.velrizo.cxedu.student.ui.chat.forbiddenlist.ForbiddenListActivity;
import com.velrizo.cxedu.student.ui.chat.groupdetail.GroupDetailActivity;
import com.velrizo.cxedu.student.ui.chat.groupmember.GroupMemberActivity;
import com.velrizo.cxedu.student.ui.homeschoollink.HomeSchoolLinkFragment;
import com.velrizo.cxedu.student.ui.maillist.MailListActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.widget.dialog.BottomListPickerDialog;
import com.velrizo.cxedu.student.widget.dialog.GroupMemberOperationDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Collections;
import java.util.List;

/** The Chat tab: conversations, chat room, history, group settings, members, muted list, IMManager. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Main activity returned by the login in setUp; the chat tab, chat rooms and the history
     * screen are all started from it.
     */
    private Activity mMain;

    @Before
    public void setUp() {
        // Set up before the IM logout and the login, so both run against the server that later
        // assertions query.
        ScreenDriver.server();
        // a fresh IM session: conversations and the seeded groups start over
        EMClient.getInstance().logout(true, null);
        // Every test acts as this one account, so the group roles the tests rely on follow from
        // it: owner of chat_g2 and plain member of chat_g1.
        mMain = ScreenDriver.login("13800000001", "123456");
    }

    /** Lets the requests a screen started finish before the next test logs in. */
    @After
    public void tearDown() {
        ScreenDriver.run(1500);
    }

    /**
     * Selecting the tab's navigation item makes the activity attach the fragment; the 300 run lets
     * that happen before the fragment manager is searched, and the test fails if no
     * HomeSchoolLinkFragment is attached.
     */
    private HomeSchoolLinkFragment chatTab() {
        ((BottomNavigationView) mMain.findViewById(R.id.mainBottomNavigation)).setSelectedItemId(R.id.mainTabChat);
        ScreenDriver.run(300);
        for (Fragment f : ((FragmentActivity) mMain).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeSchoolLinkFragment) return (HomeSchoolLinkFragment) f;
        }
        throw new AssertionError("no chat tab");
    }

    /**
     * The chat type decides where the message is filed: under the sender for Chat and under the
     * group id in "to" for GroupChat. The current time makes each call the newest message, so list
     * order follows call order.
     */
    private static EMMessage received(String from, String to, String text, EMMessage.ChatType type) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(text));
        m.setFrom(from);
        m.setTo(to);
        m.setChatType(type);
        m.setMsgTime(System.currentTimeMillis());
        return m;
    }

    /**
     * Uses a substring match over every text under root, so a longer text that contains the wanted
     * one also counts.
     */
    private static boolean shows(View root, String text) {
        return ScreenDriver.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** Clicks the view showing exactly this text (or its clickable parent). */
    private static void click(View root, String text) {
        View v = ScreenDriver.withText(root, text);
        assertNotNull("no view " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ScreenDriver.click(v);
        // Lets the click's effects run before the caller asserts on them.
        ScreenDriver.run(300);
    }

    private static View popup() {
        // Robolectric's shadow application remembers the last PopupWindow shown; the long-press
        // menus of chat bubbles are read from its content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View dialogView() {
        // Fails at once if no dialog was shown; the decor view lets click and findEdit search the
        // dialog's whole tree.
        Dialog d = ScreenDriver.latestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    /**
     * Runs the driver first so a dialog fragment that was just shown is committed, then returns
     * the first attached instance of the class.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        ScreenDriver.run(200);
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Type 1 opens a one-to-one chat and 2 a group chat, as the tests use them; awaitNext returns
     * the activity this start produced.
     */
    private Activity openChat(int type, String id) {
        ChatRoomActivity.startAction(mMain, type, id);
        Activity room = ScreenDriver.awaitNext();
        ScreenDriver.run(300);
        return room;
    }

    private static void send(Activity room, String text) {
        // Relies on the message input being the first EditText found depth first; the Send label
        // is then clicked through its clickable ancestor.
        EditText input = findEdit(room.getWindow().getDecorView());
        input.setText(text);
        click(room.getWindow().getDecorView(), "发送");
    }

    /**
     * Depth first, children in index order; returns null when the tree holds no EditText.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) view).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void conversationListNewestFirstWithUnreadOpensAndRemoves() {
        // A private message arrives first and, after a short run, a group message, so the group
        // conversation is the newer one and must sit above the private one.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(
                received("chat_t1", EMClient.getInstance().getCurrentUser(), "明天带水彩笔", EMMessage.ChatType.Chat)));
        ScreenDriver.run(50);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(
                received("chat_p2", "chat_g1", "群里新通知", EMMessage.ChatType.GroupChat)));
        HomeSchoolLinkFragment tab = chatTab();
        RecyclerView list = tab.getView().findViewById(R.id.homeSchoolLinkRecycler);
        // Exactly two conversations exist, one per message injected.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // the teacher who wrote first is named without opening the chat
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "王老师")));
        List<String> texts = ScreenDriver.texts(list);
        // The newer group text must come earlier in the list's texts than the older private text.
        assertTrue(texts.indexOf("群里新通知") < texts.indexOf("明天带水彩笔"));
        assertTrue(texts.contains("一年级一班家长群"));
        // The unread badge: each conversation holds one unread message.
        assertTrue(texts.contains("1"));

        // The second row is the older private conversation; opening it marks its messages read, so
        // its unread count drops to 0.
        ScreenDriver.click(list.getChildAt(1));
        Activity room = ScreenDriver.awaitNext();
        assertTrue(room instanceof ChatRoomActivity);
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("chat_t1").getUnreadMsgCount());

        // Long-pressing the first row, the group, shows a PopupMenu; calling its listener with the
        // remove item drops the row and the chat manager's conversation, which then returns null.
        list.getChildAt(0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_conversation_remove));
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertNull(EMClient.getInstance().chatManager().getConversation("chat_g1"));
    }

    @Test
    public void tabLinksToMyGroupsAndTeacherContacts() {
        HomeSchoolLinkFragment tab = chatTab();
        // Both the groups screen and the contacts screen are started from the tab, so the tab
        // fragment stays valid for the second click.
        ScreenDriver.click(tab.getView().findViewById(R.id.homeSchoolLinkGroupLayout));
        Activity groups = ScreenDriver.awaitNext();
        assertTrue(groups instanceof ChatGroupActivity);
        ScreenDriver.run(300);
        assertTrue(shows(groups.getWindow().getDecorView(), "一年级一班家委会"));

        ScreenDriver.click(tab.getView().findViewById(R.id.homeSchoolLinkMailLayout));
        Activity mail = ScreenDriver.awaitNext();
        assertTrue(mail instanceof MailListActivity);
        RecyclerView list = mail.findViewById(R.id.sideBarRecycler);
        // The contacts list holds three entries for this class; the teacher of another class must
        // not appear.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        ScreenDriver.run(300);
        assertTrue(shows(list, "王老师"));
        assertFalse(shows(list, "李老师"));  // another class's teacher
        // chat with a teacher from the contacts
        View row = null;
        // Keeps the last row whose texts include the teacher's name; if none matches, row stays
        // null and the next click fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "王老师")) row = list.getChildAt(i);
        }
        ScreenDriver.click(row.findViewById(R.id.mailListSendSMS));
        Activity room = ScreenDriver.awaitNext();
        assertTrue(room instanceof ChatRoomActivity);
        // The chat opened from contacts receives the teacher's IM id in the userId extra.
        assertEquals("chat_t1", room.getIntent().getStringExtra("userId"));
    }

    @Test
    public void chatRoomSendsTextAndLocationCopiesAndDeletes() throws Exception {
        Activity room = openChat(1, "chat_t1");
        send(room, "老师您好");
        EMConversation c = EMClient.getInstance().chatManager().getConversation("chat_t1");
        // The sent text becomes the conversation's last message before the bubble is checked.
        assertEquals("老师您好", ((EMTextMessageBody) c.getLastMessage().getBody()).getMessage());
        assertTrue(ScreenDriver.waitFor(() -> shows(room.getWindow().getDecorView(), "老师您好")));

        // location through the extend menu: the picker's result is sent, the bubble opens the map
        click(room.getWindow().getDecorView(), "+");
        click(room.getWindow().getDecorView(), "位置");
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("LocationActivity"));
        // Answers the picker with coordinates and an address; the room then sends a LOCATION
        // message and shows the address in its bubble.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 30.1).putExtra("longitude", 120.2).putExtra("address", "学校正门"));
        ScreenDriver.run(300);
        assertEquals(EMMessage.Type.LOCATION, c.getLastMessage().getType());
        assertTrue(ScreenDriver.waitFor(() -> shows(room.getWindow().getDecorView(), "学校正门")));
        // The bubble text can be longer than the address, so the first text containing it is
        // clicked as shown.
        click(room.getWindow().getDecorView(), ScreenDriver.texts(room.getWindow().getDecorView()).stream()
                .filter(t -> t.contains("学校正门")).findFirst().get());
        // Tapping the location bubble starts the map screen, checked by the started activity's
        // simple name.
        assertTrue(ScreenDriver.next().getClass().getSimpleName().equals("LocationShowActivity"));

        // a picture from the teacher: its bubble opens the preview, which shows and saves it
        EMMessage pic = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        // MediaTest.picture supplies a 40 by 30 image file; the room shows image messages with a
        // placeholder label that is then clicked.
        pic.addBody(new EMImageMessageBody(MediaTest.picture("t1.png", 40, 30)));
        pic.setFrom("chat_t1");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(pic));
        assertTrue(ScreenDriver.waitFor(() -> shows(room.getWindow().getDecorView(), "[图片]")));
        click(room.getWindow().getDecorView(), "[图片]");
        Activity preview = ScreenDriver.awaitNext();
        assertTrue(preview instanceof MediaPreviewActivity);
        // The preview shows its download button, loads the picture into the photo view, and a
        // click on the button ends in a saved-to-device toast.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.previewDownloadButton).getVisibility());
        assertTrue(ScreenDriver.waitFor(() -> ((ImageView) preview.findViewById(R.id.iv_photo_view)).getDrawable() != null));
        ScreenDriver.click(preview.findViewById(R.id.previewDownloadButton));
        assertTrue(ScreenDriver.waitFor(() -> "已保存到本地".equals(ScreenDriver.latestToast())));

        // long-press: copy and delete
        View bubble = ScreenDriver.withText(room.getWindow().getDecorView(), "老师您好");
        // Each long-press opens a fresh popup, so the popup is read again before Delete; deletion
        // happens only after the confirm dialog's OK.
        bubble.performLongClick();
        View popup = popup();
        ScreenDriver.click(popup.findViewById(R.id.chatOperationCopy));
        assertEquals("已复制到剪贴板", ScreenDriver.latestToast());
        bubble.performLongClick();
        popup()
                .findViewById(R.id.chatOperationDelete).performClick();
        click(dialogView(), "确定");
        // No text message with the deleted content may remain in the conversation.
        assertFalse(c.getAllMessages().stream().anyMatch(m -> m.getBody() instanceof EMTextMessageBody
                && "老师您好".equals(((EMTextMessageBody) m.getBody()).getMessage())));
    }

    @Test
    public void recallWithinTwoMinutesOnly() {
        Activity room = openChat(1, "chat_t1");
        // Two own messages; only the first is recalled in time, while the second is backdated
        // later.
        send(room, "发错了");
        send(room, "早先的话");
        EMConversation c = EMClient.getInstance().chatManager().getConversation("chat_t1");
        // the recall row shows for own messages only, and only within two minutes
        ScreenDriver.withText(room.getWindow().getDecorView(), "发错了").performLongClick();
        popup()
                .findViewById(R.id.chatOperationWithdraw).performClick();
        ScreenDriver.run(300);
        assertTrue(c.getAllMessages().stream().anyMatch(m -> m.getBooleanAttribute("message_recall", false)));
        assertTrue(ScreenDriver.waitFor(() -> shows(room.getWindow().getDecorView(), "您撤回了一条消息")));

        EMMessage old = c.getLastMessage();
        // 3 * 60 * 1000 = 180000 ms moves the message three minutes into the past, beyond the
        // two-minute window, so recall is refused with a dialog and the message stays.
        old.setMsgTime(System.currentTimeMillis() - 3 * 60 * 1000);
        ScreenDriver.withText(room.getWindow().getDecorView(), "早先的话").performLongClick();
        popup()
                .findViewById(R.id.chatOperationWithdraw).performClick();
        assertTrue(shows(dialogView(), "发送超过两分钟的消息不能撤回"));
        assertNotNull(c.getMessage(old.getMsgId(), false));

        // a recall from the other side replaces the message with a tip
        EMMessage theirs = received("chat_t1", EMClient.getInstance().getCurrentUser(), "撤回我", EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(theirs));
        // A CMD message with action cmdRevoke whose extInfo JSON names the target message id, the
        // sender's nickname and id; receiving it deletes that message and shows a tip built from
        // the nickname.
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.addBody(new EMCmdMessageBody("cmdRevoke"));
        cmd.setFrom("chat_t1");
        cmd.setTo(EMClient.getInstance().getCurrentUser());
        cmd.setAttribute("extInfo", "{\"msgId\":\"" + theirs.getMsgId() + "\",\"nickName\":\"王老师\",\"id\":\"chat_t1\"}");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(cmd));
        assertNull(c.getMessage(theirs.getMsgId(), false));
        assertTrue(ScreenDriver.waitFor(() -> shows(room.getWindow().getDecorView(), "王老师撤回了一条消息")));
    }

    @Test
    public void groupAndServiceChatsOpen() {
        Activity group = openChat(2, "chat_g1");
        // The group chat's title shows the group name, and a message sent there is stored with the
        // GroupChat type.
        assertTrue(shows(group.getWindow().getDecorView(), "一年级一班家长群"));
        send(group, "大家好");
        assertEquals(EMMessage.ChatType.GroupChat,
                EMClient.getInstance().chatManager().getConversation("chat_g1").getLastMessage().getChatType());

        // client1 is opened as a one-to-one chat and must show its welcome text.
        Activity service = openChat(1, "client1");
        assertTrue(ScreenDriver.waitFor(() -> shows(service.getWindow().getDecorView(), "欢迎咨询在线客服")));
    }

    @Test
    public void historyFindsSentMessagesOrShowsEmpty() {
        Activity room = openChat(1, "chat_t1");
        send(room, "周五家长会几点");
        // The history screen opened from the room searches this conversation's messages.
        click(room.getWindow().getDecorView(), "聊天记录");
        Activity history = ScreenDriver.awaitNext();
        assertTrue(history instanceof ChatHistoryActivity);
        EditText search = history.findViewById(R.id.searchEditText);
        search.setText("家长会");
        RecyclerView list = history.findViewById(R.id.commonRefreshRecycler);
        // One sent message matches the query; a query with no match leaves the list empty and
        // shows the empty-page view.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        search.setText("运动会");
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 0));
        ScreenDriver.run(200);
        assertEquals(View.VISIBLE, history.findViewById(R.id.pageLoadingView).getVisibility());

        // a conversation never opened on this device: empty, no crash
        ChatHistoryActivity.startAction(mMain, "nobody");
        Activity none = ScreenDriver.awaitNext();
        ((EditText) none.findViewById(R.id.searchEditText)).setText("x");
        assertTrue(ScreenDriver.waitFor(() -> none.findViewById(R.id.pageLoadingView).getVisibility() == View.VISIBLE));
    }

    /**
     * The detail screen is started from the group's chat room, and the 500 run gives it time to
     * load the group and its members.
     */
    private Activity groupDetail(String groupId) {
        Activity chat = openChat(2, groupId);
        GroupDetailActivity.startAction(chat, groupId);
        Activity detail = ScreenDriver.awaitNext();
        ScreenDriver.run(500);
        return detail;
    }

    @Test
    public void ownerRenamesMutesAndSetsTheGroup() throws Exception {
        Activity detail = groupDetail("chat_g2");
        // As owner of chat_g2 the account sees the muted-list row.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.groupDetailForbiddenLayout).getVisibility());
        // rename
        ScreenDriver.click(detail.findViewById(R.id.groupDetailChangeNameLayout));
        // The rename dialog's first EditText takes the new name; the group manager and the detail
        // row must both show it.
        findEdit(dialogView()).setText("家委会2班");
        click(dialogView(), "确定");
        assertTrue(ScreenDriver.waitFor(() -> "家委会2班".equals(
                EMClient.getInstance().groupManager().getGroup("chat_g2").getGroupName())));
        assertTrue(ScreenDriver.waitFor(() -> shows(detail.findViewById(R.id.groupDetailChangeNameLayout), "家委会2班")));

        // do-not-disturb
        ScreenDriver.click(detail.findViewById(R.id.groupDetailNoInterruptLayout));
        // Tapping do-not-disturb adds the group to the push manager's no-push groups.
        assertTrue(ScreenDriver.waitFor(() -> EMClient.getInstance().pushManager().getNoPushGroups().contains("chat_g2")));

        // mute a member for ten minutes through the member menu
        RecyclerView members = detail.findViewById(R.id.groupDetailMemberRecycler);
        assertTrue(ScreenDriver.waitFor(() -> shows(members, "赵爸爸")));
        // Muting goes member menu, mute item, duration picker confirmed with its first shown
        // choice, then a confirm dialog, ending in a success toast.
        click(members, "赵爸爸");
        GroupMemberOperationDialog menu = fragment(detail, GroupMemberOperationDialog.class);
        ScreenDriver.click(menu.getView().findViewById(R.id.groupMemberOperationForbidden));
        BottomListPickerDialog picker = fragment(detail, BottomListPickerDialog.class);
        ScreenDriver.click(picker.getView().findViewById(R.id.dayPickConfirmButton)); // as first shown
        ScreenDriver.run(200);
        click(dialogView(), "确定");
        assertTrue(ScreenDriver.waitFor(() -> "禁言成功".equals(ScreenDriver.latestToast())));
        // The mute list maps member ids to mute end times. Remaining time must lie in (540000,
        // 600000]: ten minutes less under a minute of test time, e.g. an end set to start+600000
        // and read 2000 later leaves 598000.
        long left = EMClient.getInstance().groupManager().fetchGroupMuteList("chat_g2", 0, 10).get("chat_p3") - System.currentTimeMillis();
        assertTrue(left > 540_000 && left <= 600_000);
        // the member menu now offers unmuting, and asks by name
        click(members, "赵爸爸");
        assertTrue(shows(fragment(detail, GroupMemberOperationDialog.class).getView(), "解除禁言"));
        ScreenDriver.click(fragment(detail, GroupMemberOperationDialog.class).getView().findViewById(R.id.groupMemberOperationForbidden));
        ScreenDriver.run(200);
        assertTrue(shows(dialogView(), "确定解除赵爸爸的禁言吗？"));
        click(dialogView(), "取消");

        // the muted list shows the member by name; a tap unmutes
        ScreenDriver.click(detail.findViewById(R.id.groupDetailForbiddenLayout));
        Activity muted = ScreenDriver.awaitNext();
        assertTrue(muted instanceof ForbiddenListActivity);
        RecyclerView list = muted.findViewById(R.id.commonRefreshRecycler);
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "赵爸爸")));
        click(list, "赵爸爸");
        assertTrue(shows(dialogView(), "确定解除赵爸爸的禁言吗？"));
        click(dialogView(), "确定");
        assertTrue(ScreenDriver.waitFor(() -> shows(muted.findViewById(R.id.pageLoadingView), "暂无禁言成员")));
    }

    @Test
    public void ownerClearsAndDeletesHistory() {
        Activity chat = openChat(2, "chat_g2");
        // A message is sent first so the conversation has something to remove.
        send(chat, "第一条");
        Activity detail = groupDetail("chat_g2");
        EMConversation c = EMClient.getInstance().chatManager().getConversation("chat_g2");
        // delete server history since a time
        ScreenDriver.click(detail.findViewById(R.id.groupDetailDeleteLayout));
        View d = dialogView();
        ((TextView) d.findViewById(R.id.specialChatHistoryTimeTextView)).setText(
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() - 60000)));
        ScreenDriver.click(d.findViewById(R.id.specialChatConfirmButton));
        ScreenDriver.run(200);
        click(dialogView(), "确定");
        assertTrue(ScreenDriver.waitFor(() -> "删除成功".equals(ScreenDriver.latestToast())));
        assertEquals(0, c.getAllMsgCount());

        send(chat, "第二条");
        // Clearing asks for confirmation and also leaves zero messages after a new one was sent.
        ScreenDriver.click(detail.findViewById(R.id.groupDetailClearLayout));
        click(dialogView(), "确定");
        assertEquals(0, c.getAllMsgCount());
    }

    @Test
    public void plainMemberCannotManage() {
        Activity detail = groupDetail("chat_g1");
        // In chat_g1 the account is a plain member: the mute and delete-history rows are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.groupDetailForbiddenLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.groupDetailDeleteLayout).getVisibility());
        RecyclerView admins = detail.findViewById(R.id.groupDetailHolderRecycler);
        assertTrue(ScreenDriver.waitFor(() -> shows(admins, "王老师（群主）")));
        click(admins, "王老师（群主）");
        GroupMemberOperationDialog menu = fragment(detail, GroupMemberOperationDialog.class);
        // The owner's member menu hides mute and remove for a plain member.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.groupMemberOperationForbidden).getVisibility());
        assertEquals(View.GONE, menu.getView().findViewById(R.id.groupMemberOperationRemove).getVisibility());
        // no rename for a plain member
        ScreenDriver.click(detail.findViewById(R.id.groupDetailChangeNameLayout));
        // Tapping the name row must not open a rename dialog.
        assertNull(ScreenDriver.withText(detail.getWindow().getDecorView(), "修改群名称"));
    }

    @Test
    public void membersSearchAndRemove() {
        Activity detail = groupDetail("chat_g2");
        ScreenDriver.click(detail.findViewById(R.id.groupDetailLookMoreTextView));
        Activity members = ScreenDriver.awaitNext();
        assertTrue(members instanceof GroupMemberActivity);
        RecyclerView list = members.findViewById(R.id.commonRefreshRecycler);
        assertTrue(ScreenDriver.waitFor(() -> shows(list, "赵爸爸")));
        // Five members at first; the search keeps only the one whose name matches.
        assertEquals(5, list.getAdapter().getItemCount());
        ((EditText) members.findViewById(R.id.searchEditText)).setText("赵");
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        ScreenDriver.run(200);
        click(list, "赵爸爸");
        fragment(members, GroupMemberOperationDialog.class).getView()
                .findViewById(R.id.groupMemberOperationRemove).performClick();
        assertTrue(ScreenDriver.waitFor(() -> !EMClient.getInstance().groupManager()
                .getGroup("chat_g2").getMembers().contains("chat_p3")));
        ((EditText) members.findViewById(R.id.searchEditText)).setText("");
        // Emptying the search lists the four remaining members.
        assertTrue(ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() == 4));
    }

    /**
     * EventBus subscriber that keeps the last EMConnectEvent it receives; the field is null until
     * one arrives.
     */
    public static class Events {
        EMConnectEvent connect;

        @Subscribe
        public void on(EMConnectEvent e) {
            connect = e;
        }
    }

    @Test
    public void imManagerReadStateAndConnectionEvents() {
        // A CMD from admin whose extInfo carries a menu key and a data id; IMManager keeps read
        // state per key and id pair, unread until doSingleReadCmdMessage marks it.
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.addBody(new EMCmdMessageBody("std_mk0301"));
        cmd.setFrom("admin");
        cmd.setAttribute("extInfo", "{\"actionMenuKey\":\"std_mk0301\",\"dataId\":\"n1\"}");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(cmd));
        assertFalse(IMManager.getInstance().getCmdMessageIsRead("std_mk0301", "n1"));
        IMManager.getInstance().doSingleReadCmdMessage("std_mk0301", "n1");
        assertTrue(IMManager.getInstance().getCmdMessageIsRead("std_mk0301", "n1"));

        Events events = new Events();
        // The subscriber is registered only around disconnect, so the assertions after
        // unregistering need the event delivered during that call; afterwards IMManager reports no
        // earlier IM login.
        EventBus.getDefault().register(events);
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        EventBus.getDefault().unregister(events);
        assertEquals(101, events.connect.getErrorCode());
        assertFalse(IMManager.getInstance().isImLoginBefore());
    }
}
