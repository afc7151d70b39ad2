// Part of the stand-in API server (see ApiServer): the IM service that the RongCloud stand-in (stubs/java/io/rong)
// talks to, signed in with a user's rong_token: one-to-one messages and each user's own view of a conversation
// (unread count, pin, do-not-disturb, deleted history); and the chat settings the app keeps on its own server
// (chat background, remark).
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImApi {

    private ImApi() {
    }

    /** One user's side of a conversation with another. */
    private static final class Side {
        int unread;
        boolean top;
        int notificationStatus = 1;
        int deletedUpTo;
    }

    private static final class Msg {
        int messageId;
        int senderUserId;
        int targetId;
        String objectName;
        String content;
        long sentTime;
    }

    static void register(ApiServer server) {
        Store store = server.store;
        List<Msg> messages = new ArrayList<>();
        Map<String, Side> sides = new HashMap<>();

        server.on("im/connect", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", String.valueOf(imUser(store, req).user_id));
            data.put("lastMessageId", messages.size());
            return data;
        });

        server.on("im/send", req -> {
            Store.User me = imUser(store, req);
            Store.User to = store.existing(req.need("targetId"));
            Msg msg = new Msg();
            msg.messageId = messages.size() + 1;
            msg.senderUserId = me.user_id;
            msg.targetId = to.user_id;
            msg.objectName = req.need("objectName");
            msg.content = req.need("content");
            msg.sentTime = System.currentTimeMillis();
            messages.add(msg);
            side(sides, me.user_id, to.user_id);
            side(sides, to.user_id, me.user_id).unread++;
            return json(msg);
        });

        // the latest `count` messages before oldestMessageId (-1: the latest), newest first
        server.on("im/history", req -> {
            Store.User me = imUser(store, req);
            int peer = store.existing(req.need("targetId")).user_id;
            int oldest = req.num("oldestMessageId", -1);
            List<Object> list = new ArrayList<>();
            for (Msg msg : between(messages, sides, me.user_id, peer)) {
                if ((oldest < 0 || msg.messageId < oldest) && list.size() < req.num("count", 10)) {
                    list.add(json(msg));
                }
            }
            return list;
        });

        // messages sent to me after the given message id
        server.on("im/receive", req -> {
            Store.User me = imUser(store, req);
            List<Object> list = new ArrayList<>();
            for (int i = Math.max(0, req.num("after", 0)); i < messages.size(); i++) {
                if (messages.get(i).targetId == me.user_id) {
                    list.add(json(messages.get(i)));
                }
            }
            return list;
        });

        // my conversations, pinned first, then by the time of the last message; older than timestamp unless 0
        server.on("im/conversations", req -> {
            Store.User me = imUser(store, req);
            long before = req.num("timestamp", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Side> entry : sides.entrySet()) {
                String[] key = entry.getKey().split(":");
                if (Integer.parseInt(key[0]) == me.user_id) {
                    Map<String, Object> conversation = conversation(messages, sides, me.user_id, Integer.parseInt(key[1]));
                    if (before == 0 || (long) conversation.get("sentTime") < before) {
                        list.add(conversation);
                    }
                }
            }
            list.sort((a, b) -> !a.get("isTop").equals(b.get("isTop")) ? ((boolean) a.get("isTop") ? -1 : 1)
                    : Long.compare((long) b.get("sentTime"), (long) a.get("sentTime")));
            return list.subList(0, Math.min(list.size(), req.num("count", 10)));
        });

        server.on("im/conversation", req -> {
            Store.User me = imUser(store, req);
            int peer = store.existing(req.need("targetId")).user_id;
            return sides.containsKey(me.user_id + ":" + peer) ? conversation(messages, sides, me.user_id, peer) : null;
        });

        server.on("im/unread", req -> {
            Store.User me = imUser(store, req);
            int total = 0;
            for (Map.Entry<String, Side> entry : sides.entrySet()) {
                if (entry.getKey().startsWith(me.user_id + ":")) {
                    total += entry.getValue().unread;
                }
            }
            return total;
        });

        server.on("im/clearUnread", req -> {
            Store.User me = imUser(store, req);
            side(sides, me.user_id, store.existing(req.need("targetId")).user_id).unread = 0;
            return true;
        });

        server.on("im/top", req -> {
            Store.User me = imUser(store, req);
            int peer = store.existing(req.need("targetId")).user_id;
            if (!sides.containsKey(me.user_id + ":" + peer) && !"true".equals(req.str("needCreate"))) {
                return false;
            }
            side(sides, me.user_id, peer).top = "true".equals(req.str("isTop"));
            return true;
        });

        server.on("im/notify", req -> {
            Store.User me = imUser(store, req);
            Side side = side(sides, me.user_id, store.existing(req.need("targetId")).user_id);
            side.notificationStatus = req.num("status", 1);
            return side.notificationStatus;
        });

        // deletes my copy of the conversation's messages
        server.on("im/delete", req -> {
            Store.User me = imUser(store, req);
            Side side = side(sides, me.user_id, store.existing(req.need("targetId")).user_id);
            side.deletedUpTo = messages.size();
            side.unread = 0;
            return true;
        });

        // the background of my chat with cover_id: an object key in the truefriend-res bucket, or "" for none
        server.on("api/v1/Personal/setChatBgUrl", req -> {
            Store.User me = req.user();
            Store.User user = store.existing(req.str("cover_id"));
            String key = req.str("bg_url");
            String url = key.isEmpty() ? "" : server.url() + "/truefriend-res/" + key;
            me.chat_bg_urls.put(user.user_id, url);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chat_bg_url", url);
            return data;
        });

        // the name I give cover_id; "" takes it away
        server.on("api/v1/Follow/setRemark", req -> {
            Store.User me = req.user();
            me.remarks.put(store.existing(req.str("cover_id")).user_id, req.str("remark").trim());
            return new LinkedHashMap<>();
        });
    }

    private static Store.User imUser(Store store, Req req) {
        for (Store.User user : store.users) {
            if (!user.rong_token.isEmpty() && user.rong_token.equals(req.str("im_token"))) {
                return user;
            }
        }
        throw new ApiServer.Fail(31004, "token incorrect");
    }

    private static Side side(Map<String, Side> sides, int owner, int peer) {
        return sides.computeIfAbsent(owner + ":" + peer, k -> new Side());
    }

    /** The messages between owner and peer that owner has not deleted, newest first. */
    private static List<Msg> between(List<Msg> messages, Map<String, Side> sides, int owner, int peer) {
        List<Msg> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= side(sides, owner, peer).deletedUpTo; i--) {
            Msg msg = messages.get(i);
            if ((msg.senderUserId == owner && msg.targetId == peer) || (msg.senderUserId == peer && msg.targetId == owner)) {
                list.add(msg);
            }
        }
        return list;
    }

    private static Map<String, Object> conversation(List<Msg> messages, Map<String, Side> sides, int owner, int peer) {
        Side side = side(sides, owner, peer);
        List<Msg> shown = between(messages, sides, owner, peer);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("targetId", String.valueOf(peer));
        data.put("unreadMessageCount", side.unread);
        data.put("isTop", side.top);
        data.put("notificationStatus", side.notificationStatus);
        data.put("latestMessage", shown.isEmpty() ? null : json(shown.get(0)));
        data.put("sentTime", shown.isEmpty() ? 0L : shown.get(0).sentTime);
        return data;
    }

    private static Map<String, Object> json(Msg msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("messageId", msg.messageId);
        data.put("senderUserId", String.valueOf(msg.senderUserId));
        data.put("targetId", String.valueOf(msg.targetId));
        data.put("objectName", msg.objectName);
        data.put("content", msg.content);
        data.put("sentTime", msg.sentTime);
        return data;
    }
}
