// Part of the stand-in API server (see ApiServer): moments ("Find"), their likes, collections and comments.
// Moments come from what users publish (add); topics from seed.json.
package apiserver;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FindApi {

    /** A moment. Field names are the JSON keys the app reads. */
    public static class Moment {
        public int find_id;
        public int user_id;
        /** 1 video, 2 pictures and text */
        public int type = 2;
        public String title = "";
        public String content = "";
        public List<String> pics = new ArrayList<>();
        public String video = "";
        public String place = "";
        public int topic_id;
        public int is_top;
        public String create_time = "";
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> collects = new LinkedHashSet<>();
        /** users who marked it "not interested" */
        public final Set<Integer> hiddenFor = new LinkedHashSet<>();
    }

    /** A comment on a moment; pid is the comment it answers (0 for the moment), root its first-level comment. */
    public static class Comment {
        public int id;
        public int find_id;
        public int user_id;
        public int pid;
        public int root;
        public String content = "";
        public String create_time = "";
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    public static final List<Moment> moments = new ArrayList<>();
    public static final List<Comment> comments = new ArrayList<>();
    /** topic id → the number of times its moments were listed (its page's views) */
    public static final Map<Integer, Integer> topicViews = new HashMap<>();

    private FindApi() {
    }

    /** Stores a new moment of the user (what Find/findAdd publishes): gives it its id and time. */
    public static Moment add(Store.User user, Moment moment) {
        moment.find_id = moments.isEmpty() ? 1 : moments.get(moments.size() - 1).find_id + 1;
        moment.user_id = user.user_id;
        moment.create_time = time();
        moments.add(moment);
        return moment;
    }

    public static Moment moment(int findId) {
        for (Moment moment : moments) {
            if (moment.find_id == findId) {
                return moment;
            }
        }
        throw new ApiServer.Fail("动态不存在");
    }

    static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void register(ApiServer server) {
        // type, tag (1 all, 2 the people I follow, 3 my friends, 4 my collections), topic_id, click_user_id, my_order_type, paging
        server.on("api/v1/Find/findList", req -> {
            Store.User user = req.user();
            int type = req.num("type", 0);
            int tag = req.num("tag", 1);
            int topicId = req.num("topic_id", 0);
            int clickUserId = req.num("click_user_id", 0);
            if (topicId > 0) {
                topicViews.merge(topicId, 1, Integer::sum);
            }
            List<Moment> found = new ArrayList<>();
            for (Moment moment : moments) {
                if ((type > 0 && moment.type != type)
                        || (topicId > 0 && moment.topic_id != topicId)
                        || (clickUserId > 0 && moment.user_id != clickUserId)
                        || (tag == 2 && !user.follows.contains(moment.user_id))
                        || (tag == 3 && !user.friends.contains(moment.user_id))
                        || (tag == 4 && !moment.collects.contains(user.user_id))
                        || (clickUserId == 0 && tag != 4 && moment.hiddenFor.contains(user.user_id))) {
                    continue;
                }
                found.add(moment);
            }
            Comparator<Moment> order = Comparator.comparingInt(m -> -m.find_id);
            if ("weight".equals(req.str("my_order_type"))) {
                order = Comparator.<Moment>comparingInt(m -> -(m.likes.size() + m.collects.size() + commentCount(m)))
                        .thenComparing(order);
            }
            if (clickUserId > 0) {
                order = Comparator.<Moment>comparingInt(m -> -m.is_top).thenComparing(order);
            }
            found.sort(order);
            List<Object> rows = new ArrayList<>();
            for (Moment moment : page(found, req)) {
                rows.add(row(server, moment, user));
            }
            return listOf(rows);
        });
        // type 0 (or absent) likes the moment find_id, type 1 the comment find_id; a second like takes it back
        server.on("api/v1/Find/findClick", req -> {
            Store.User user = req.user();
            int id = Integer.parseInt(req.need("find_id"));
            Set<Integer> likes = req.num("type", 0) == 1 ? comment(id).likes : moment(id).likes;
            toggle(likes, user.user_id);
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Find/findCollect", req -> {
            Store.User user = req.user();
            toggle(moment(Integer.parseInt(req.need("find_id"))).collects, user.user_id);
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Find/noInterested", req -> {
            Store.User user = req.user();
            moment(Integer.parseInt(req.need("find_id"))).hiddenFor.add(user.user_id);
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Find/findDetails", req -> row(server, moment(Integer.parseInt(req.need("find_id"))), req.user()));
        // first-level comments, newest first
        server.on("api/v1/Find/findCommentList", req -> {
            Store.User user = req.user();
            int findId = Integer.parseInt(req.need("find_id"));
            List<Comment> found = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).find_id == findId && comments.get(i).root == 0) {
                    found.add(comments.get(i));
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Comment comment : page(found, req)) {
                Map<String, Object> row = commentRow(server, comment);
                row.put("find_id", comment.find_id);
                row.put("create_time", comment.create_time);
                row.put("likes_num", comment.likes.size());
                row.put("is_like", comment.likes.contains(user.user_id) ? 1 : 0);
                row.put("reply_num", replies(comment.id).size());
                rows.add(row);
            }
            return listOf(rows);
        });
        // the replies under the first-level comment pid, oldest first
        server.on("api/v1/Find/findCommentReplyList", req -> {
            req.user();
            List<Object> rows = new ArrayList<>();
            for (Comment reply : replies(Integer.parseInt(req.need("pid")))) {
                rows.add(commentRow(server, reply));
            }
            return listOf(rows);
        });
        server.on("api/v1/Find/findCommentAdd", req -> {
            Store.User user = req.user();
            Moment moment = moment(Integer.parseInt(req.need("find_id")));
            if (req.str("content").trim().isEmpty()) {
                throw new ApiServer.Fail("请输入评论内容");
            }
            Comment comment = new Comment();
            comment.id = comments.size() + 1;
            comment.find_id = moment.find_id;
            comment.user_id = user.user_id;
            comment.pid = req.num("pid", 0);
            if (comment.pid > 0) {
                Comment answered = comment(comment.pid);
                comment.root = answered.root == 0 ? answered.id : answered.root;
            }
            comment.content = req.str("content");
            comment.create_time = time();
            comments.add(comment);
            return new LinkedHashMap<>();
        });
    }

    static Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        throw new ApiServer.Fail("评论不存在");
    }

    static List<Comment> replies(int root) {
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.root == root) {
                found.add(comment);
            }
        }
        return found;
    }

    static int commentCount(Moment moment) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.find_id == moment.find_id) {
                count++;
            }
        }
        return count;
    }

    static void toggle(Set<Integer> users, int userId) {
        if (!users.remove(userId)) {
            users.add(userId);
        }
    }

    /** limit (10 by default) rows of page (1 by default). */
    static <T> List<T> page(List<T> all, Req req) {
        int limit = Math.max(1, req.num("limit", 10));
        int from = (Math.max(1, req.num("page", 1)) - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    /** {data: [rows]}, the paged list shape the beans read. */
    static Map<String, Object> listOf(List<Object> rows) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", rows);
        return list;
    }

    static Map<String, Object> userInfo(ApiServer server, int userId) {
        Store.User author = server.store.byId(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", author == null ? "" : author.avatar);
        info.put("username", author == null ? "" : author.username);
        info.put("autograph", author == null ? "" : author.autograph);
        return info;
    }

    static Map<String, Object> commentRow(ApiServer server, Comment comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("content", comment.content);
        row.put("fromUserInfo", userInfo(server, comment.user_id));
        return row;
    }

    /** A moment as the viewer sees it. */
    static Map<String, Object> row(ApiServer server, Moment moment, Store.User viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("find_id", moment.find_id);
        row.put("user_id", moment.user_id);
        row.put("title", moment.title);
        row.put("content", moment.content);
        row.put("pics", moment.pics);
        row.put("video", moment.video);
        row.put("place", moment.place);
        row.put("topic_id", moment.topic_id);
        row.put("topic_content", topic(server, moment.topic_id));
        row.put("create_time", moment.create_time);
        row.put("likes_num", moment.likes.size());
        row.put("is_like", moment.likes.contains(viewer.user_id) ? 1 : 0);
        row.put("collection_num", moment.collects.size());
        row.put("is_collect", moment.collects.contains(viewer.user_id) ? 1 : 0);
        row.put("comment_count", commentCount(moment));
        row.put("is_top", moment.is_top);
        row.put("userInfo", userInfo(server, moment.user_id));
        return row;
    }

    /** The topic's text from seed.json, "" for none. */
    static String topic(ApiServer server, int topicId) {
        for (JsonElement topic : server.seed.getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get("id").getAsInt() == topicId) {
                return topic.getAsJsonObject().get("content").getAsString();
            }
        }
        return "";
    }
}
