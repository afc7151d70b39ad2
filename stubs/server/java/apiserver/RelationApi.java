// Part of the stand-in API server (see ApiServer): follows, fans, friends and their requests, visitors, the search
// for a user by ID, the notification screens (unread counts; interaction notices read from the likes and comments
// that FindApi holds; operator messages from seed.json; system messages) and reports (reasons from seed.json).
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RelationApi {

    /** A report a user made. Field names are the form fields of Report/toReport. */
    public static class Report {
        public int reporter;
        public int report_reason_id;
        public String report_user_id = "";
        public String extend_type = "";
        public String extend_id = "";
        public String report_desc = "";
        public String image = "";
    }

    public static final List<Report> reports = new ArrayList<>();
    /** each user's system messages, oldest first */
    private static final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    /** the keys of the notices and messages each user has been shown */
    private static final Map<Integer, Set<String>> seen = new HashMap<>();
    /** when a like was first noticed, as likes carry no time of their own */
    private static final Map<String, String> likeTimes = new HashMap<>();

    private RelationApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // type MyFollow (whom I follow), FollowMe (my fans) or Friends (with status 2: who asks to be my friend)
        server.on("api/v1/follow", req -> {
            Store.User me = req.user();
            String type = req.str("type");
            Set<Integer> ids = "FollowMe".equals(type) ? fans(store, me)
                    : !"Friends".equals(type) ? me.follows
                    : "2".equals(req.str("status")) ? me.friendApplies : me.friends;
            List<Integer> newest = new ArrayList<>(ids);
            Collections.reverse(newest);
            List<Object> rows = new ArrayList<>();
            for (int id : FindApi.page(newest, req)) {
                Store.User other = store.byId(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", id);
                row.put("coverId", id);
                // 0 not followed, 1 followed, 2 following each other
                row.put("status", me.follows.contains(id) ? (other.follows.contains(me.user_id) ? 2 : 1) : 0);
                row.put("userModel", userModel(other));
                rows.add(row);
            }
            return FindApi.listOf(rows);
        });
        // follows cover_id, or unfollows one already followed: the relation lists send the state a row shows and the group
        // member list the state it wants, so the state held here decides
        server.on("api/v1/follow/set", req -> {
            Store.User me = req.user();
            Store.User other = store.existing(req.need("cover_id"));
            if (other == me) {
                throw new ApiServer.Fail("不能关注自己");
            }
            if (!me.follows.remove(other.user_id)) {
                me.follows.add(other.user_id);
            }
            return new LinkedHashMap<>();
        });
        // status 1 accepts apply_id's request, or else asks apply_id to become my friend; status 0 refuses the
        // request, or else ends the friendship
        server.on("api/v1/friend/set", req -> {
            Store.User me = req.user();
            Store.User other = store.existing(req.need("apply_id"));
            boolean asked = me.friendApplies.remove(other.user_id);
            if (!"1".equals(req.need("status"))) {
                if (!asked) {
                    me.friends.remove(other.user_id);
                    other.friends.remove(me.user_id);
                }
            } else if (asked) {
                me.friends.add(other.user_id);
                other.friends.add(me.user_id);
                other.friendApplies.remove(me.user_id);
                message(other.user_id, "好友申请", me.username + " 同意了你的好友申请");
            } else if (other == me) {
                throw new ApiServer.Fail("不能添加自己为好友");
            } else if (!me.friends.contains(other.user_id)) {
                other.friendApplies.add(me.user_id);
            }
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Personal/relationCount", req -> {
            Store.User me = req.user();
            return Arrays.asList(count("MyFollow", "关注", me.follows.size()),
                    count("FollowMe", "粉丝", fans(store, me).size()), count("Friends", "真心朋友", me.friends.size()));
        });
        // who opened my page, each once, the latest visit first
        server.on("api/v1/Personal/visitors", req -> {
            Store.User me = req.user();
            Set<Integer> listed = new HashSet<>();
            List<Object> rows = new ArrayList<>();
            for (int i = store.visits.size() - 1; i >= 0; i--) {
                Store.Visit visit = store.visits.get(i);
                if (visit.owner == me.user_id && listed.add(visit.visitor)) {
                    Store.User visitor = store.byId(visit.visitor);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", visitor.user_id);
                    row.put("username", visitor.username);
                    row.put("avatar", visitor.avatar);
                    row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(visit.time * 1000));
                    row.put("distance", "");
                    rows.add(row);
                }
            }
            return FindApi.page(rows, req);
        });
        server.on("api/v1/user/search", req -> {
            req.user();
            return userModel(store.existing(req.need("id")));
        });

        server.on("api/v1/Notification/noReadNum", req -> {
            Store.User me = req.user();
            return Arrays.asList(inform("互动通知", unseen(me, notices(store, me))),
                    inform("官方消息", unseen(me, official(server))), inform("系统通知", unseen(me, messages(me))));
        });
        server.on("api/v1/notification/interactiveNotice", req -> {
            Store.User me = req.user();
            return FindApi.listOf(show(me, FindApi.page(notices(store, me), req)));
        });
        server.on("api/v1/operate", req -> show(req.user(), official(server)));
        server.on("api/v1/Message/sysPushMsg", req -> {
            Store.User me = req.user();
            List<Map<String, Object>> newest = messages(me);
            Collections.reverse(newest);
            return FindApi.listOf(show(me, FindApi.page(newest, req)));
        });

        server.on("api/v1/Report/getReportReasonList", req -> {
            req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", server.seed.getAsJsonArray("report_reasons"));
            return data;
        });
        // report_user_id is empty where the screen reports no one user; extend_type 0 a user, 1 a moment, 2 a wish …
        server.on("api/v1/Report/toReport", req -> {
            Store.User me = req.user();
            Report report = new Report();
            report.reporter = me.user_id;
            report.report_reason_id = req.num("report_reason_id", 0);
            String reason = null;
            for (com.google.gson.JsonElement item : server.seed.getAsJsonArray("report_reasons")) {
                if (item.getAsJsonObject().get("reportReasonId").getAsInt() == report.report_reason_id) {
                    reason = item.getAsJsonObject().get("reportReason").getAsString();
                }
            }
            if (reason == null) {
                throw new ApiServer.Fail("请选择举报原因");
            }
            report.report_user_id = req.str("report_user_id");
            report.extend_type = req.str("extend_type");
            report.extend_id = req.str("extend_id");
            report.report_desc = req.str("report_desc");
            report.image = req.str("image");
            reports.add(report);
            message(me.user_id, "举报反馈", "我们已收到你的举报（" + reason + "），将尽快核实处理");
            return new LinkedHashMap<>();
        });
    }

    private static Set<Integer> fans(Store store, Store.User me) {
        Set<Integer> fans = new LinkedHashSet<>();
        for (Store.User user : store.users) {
            if (user.follows.contains(me.user_id)) {
                fans.add(user.user_id);
            }
        }
        return fans;
    }

    private static Map<String, Object> userModel(Store.User user) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("userId", user.user_id);
        model.put("username", user.username);
        model.put("avatar", user.avatar);
        model.put("autograph", user.autograph);
        return model;
    }

    private static Map<String, Object> count(String type, String name, int count) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("name", name);
        item.put("count", count);
        return item;
    }

    private static Map<String, Object> inform(String name, int count) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("icon", "");
        item.put("count", count);
        return item;
    }

    /** Likes of my moments and comments (type 4, 6) and comments on my moments or answering mine (2), newest first. */
    private static List<Map<String, Object>> notices(Store store, Store.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FindApi.Moment moment : FindApi.moments) {
            for (int liker : moment.user_id == me.user_id ? moment.likes : Collections.<Integer>emptySet()) {
                rows.add(notice(store, "like:" + moment.find_id + ":" + liker, 4, liker, "赞了你的动态", null, moment));
            }
        }
        for (FindApi.Comment comment : FindApi.comments) {
            FindApi.Moment moment = FindApi.moment(comment.find_id);
            for (int liker : comment.user_id == me.user_id ? comment.likes : Collections.<Integer>emptySet()) {
                rows.add(notice(store, "like:c" + comment.id + ":" + liker, 6, liker, "赞了你的评论", null, moment));
            }
            if (moment.user_id == me.user_id || comment.pid > 0 && FindApi.comment(comment.pid).user_id == me.user_id) {
                rows.add(notice(store, "comment:" + comment.id, 2, comment.user_id, comment.content, comment.create_time, moment));
            }
        }
        rows.removeIf(row -> row.remove("from").equals(me.user_id));
        Collections.reverse(rows);
        rows.sort((a, b) -> ((String) b.get("show_time")).compareTo((String) a.get("show_time")));
        return rows;
    }

    private static Map<String, Object> notice(Store store, String key, int type, int from, String text, String time,
                                              FindApi.Moment moment) {
        Map<String, Object> fromUser = new LinkedHashMap<>();
        fromUser.put("avatar", store.byId(from).avatar);
        fromUser.put("username", store.byId(from).username);
        Map<String, Object> find = new LinkedHashMap<>();
        find.put("content", moment.content);
        find.put("pics", moment.pics);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("key", key);
        row.put("from", from);
        row.put("type", type);
        row.put("text", text);
        row.put("show_time", time != null ? time : likeTimes.computeIfAbsent(key, k -> FindApi.time()));
        row.put("fromUser", fromUser);
        row.put("find", find);
        return row;
    }

    private static List<Map<String, Object>> official(ApiServer server) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.google.gson.JsonElement item : server.seed.getAsJsonArray("official")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", "official:" + rows.size());
            for (String field : item.getAsJsonObject().keySet()) {
                row.put(field, item.getAsJsonObject().get(field).getAsString());
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<Map<String, Object>> messages(Store.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> message : messages.getOrDefault(me.user_id, new ArrayList<>())) {
            Map<String, Object> row = new LinkedHashMap<>(message);
            row.put("key", "message:" + rows.size());
            rows.add(row);
        }
        return rows;
    }

    private static void message(int userId, String title, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("title", title);
        message.put("text", text);
        message.put("sendTime", FindApi.time());
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
    }

    private static int unseen(Store.User me, List<Map<String, Object>> rows) {
        int count = 0;
        for (Map<String, Object> row : rows) {
            count += seen.getOrDefault(me.user_id, Collections.emptySet()).contains(row.get("key")) ? 0 : 1;
        }
        return count;
    }

    /** The rows as the user is shown them, who has then seen them. */
    private static List<Object> show(Store.User me, List<Map<String, Object>> rows) {
        for (Map<String, Object> row : rows) {
            seen.computeIfAbsent(me.user_id, k -> new HashSet<>()).add((String) row.remove("key"));
        }
        return new ArrayList<>(rows);
    }
}
