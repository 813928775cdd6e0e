/*
 * Stand-in for the school's server, chat part (HomeSchoolLinkApi): teacher contacts of the
 * caller's classes, and the group changes made by an owner or admin. Groups and messages live in
 * the IM stand-in (com.hyphenate), so the changes are applied there, where the app reads them.
 */
package schoolserver;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatRoutes {
    private static final String P = "sys/userChat/chatgroup/";

    static void register(SchoolServer s) {
        s.seed("seed-chat.json");
        EMGroupManager groups = EMClient.getInstance().groupManager();
        s.route("sys/userChat/parent/findClassTeacherContacts", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.studentRows(r.user())) {
                out.addAll(s.filter("chatContacts", "gradeClassId", st.get("gradeClassId").getAsString()));
            }
            return out;
        });
        s.route(P + "updateGroupName", r -> {
            manage(s, r);
            groups.changeGroupName(r.need("easemobGroupId"), r.need("groupName"));
            return null;
        });
        s.route(P + "muteMember", r -> {
            manage(s, r);
            int seconds = r.num("muteSeconds", 0);
            if (seconds <= 0) throw new SchoolServer.Fail(SchoolServer.FAILED, "请选择禁言时长");
            groups.muteGroupMembers(r.str("easemobGroupId"), Collections.singletonList(r.need("userId")), seconds * 1000L);
            return null;
        });
        // the app calls this path (with the trailing "v")
        s.route(P + "unmuteMemberv", r -> {
            manage(s, r);
            groups.unMuteGroupMembers(r.str("easemobGroupId"), Collections.singletonList(r.need("userId")));
            return null;
        });
        s.route(P + "deleteMember", r -> {
            EMGroup g = manage(s, r);
            String user = r.need("userId");
            if (user.equals(g.getOwner())) throw new SchoolServer.Fail(SchoolServer.FAILED, "不能移除群主");
            groups.removeUserFromGroup(g.getGroupId(), user);
            return null;
        });
        // history of the group from startTime ("yyyy-MM-dd HH:mm:ss") on is deleted for everyone
        s.route(P + "delChatMessage", r -> {
            EMGroup g = manage(s, r);
            long from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.need("startTime")).getTime();
            EMConversation c = EMClient.getInstance().chatManager().getConversation(g.getGroupId());
            if (c != null) {
                for (EMMessage m : c.getAllMessages()) if (m.getMsgTime() >= from) c.removeMessage(m.getMsgId());
            }
            return null;
        });
        s.route(P + "delEasemobMsgById", r -> {
            EMGroup g = manage(s, r);
            EMConversation c = EMClient.getInstance().chatManager().getConversation(g.getGroupId());
            if (c != null) c.removeMessage(r.need("easemobMsgId"));
            return null;
        });
    }

    /** The group of the request, when the caller is its owner or an admin. */
    private static EMGroup manage(SchoolServer s, SchoolServer.Req r) throws Exception {
        String me = r.user().get("userId").getAsString();
        EMGroup g = EMClient.getInstance().groupManager().getGroup(r.need("easemobGroupId"));
        if (g == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "群组不存在");
        if (!me.equals(g.getOwner()) && !g.getAdminList().contains(me)) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "没有权限");
        }
        return g;
    }
}
