/*
 * Stand-in for the school's server, live part (OAManageApi): the live rooms of the caller's
 * classes, their statuses by channel id (a room without a status row is left out of the answer),
 * and each room's chat-room audience. The day's courses are HomeRoutes' dayCourse.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class LiveRoutes {

    static void register(SchoolServer s) {
        s.seed("seed-live.json");
        s.route("sys/liveChannel/user/channels", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.studentRows(r.user())) {
                out.addAll(s.filter("liveRooms", "firstClassId", st.get("gradeClassId").getAsString()));
            }
            return out;
        });
        s.route("sys/liveChannel/statuses", r -> {
            JsonObject out = new JsonObject();
            if (r.body != null && r.body.isJsonArray()) {
                for (JsonElement cid : r.body.getAsJsonArray()) {
                    JsonObject st = s.find("liveStatuses", "netEaseCid", cid.getAsString());
                    if (st != null) {
                        JsonObject o = new JsonObject();
                        o.add("status", st.get("status"));
                        o.add("statusChs", st.get("statusChs"));
                        out.add(cid.getAsString(), o);
                    }
                }
            }
            return out;
        });
        s.route("sys/liveChannel/chatroom/pageUsers", r ->
                s.slice(s.filter("liveAudiences", "easemobRoomId", r.need("easemobRoomId")), r));
    }
}
