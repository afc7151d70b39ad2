// Part of the stand-in API server (see ApiServer): wishes, their blessings and comments, and the web pages the app's
// WebViews load (the wish wall, the operations articles). Subjects and articles come from seed.json; wishes from what
// users publish. Blessing a wish is helping it (助力): the users who blessed a wish are its helpers, and a wish counts
// as completed once someone other than its owner has helped it.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WishApi {

    static final String FILES = "https://files.example/";

    /** A wish; visibility 0 is everyone, 1 only its owner. */
    public static class Wish {
        public int id;
        public int user_id;
        public String text = "";
        public final List<String> img = new ArrayList<>();
        public final List<String> subjects = new ArrayList<>();
        public String visibility = "0";
        public String place = "";
        public String remark = "";
        public String create_time = "";
        public final Set<Integer> helpers = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        boolean completed() {
            for (int helper : helpers) {
                if (helper != user_id) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class Comment {
        public int user_id;
        public String content = "";
        public String create_time = "";
    }

    public static final List<Wish> wishes = new ArrayList<>();

    private WishApi() {
    }

    static void register(ApiServer server) {
        server.on("api/v1/wish/wishSubjectList", req -> {
            req.user();
            return server.seed.getAsJsonArray("wish_subjects");
        });
        // text, img (uploaded keys, comma-separated), subject_ids (seed subjects), my_subject (own subject names),
        // province (visibility), city (place), district (remark)
        server.on("api/v1/wish/publish", req -> {
            Wish wish = new Wish();
            wish.user_id = req.user().user_id;
            wish.text = req.need("text").trim();
            for (String key : req.str("img").split(",")) {
                if (!key.isEmpty()) {
                    if (server.file("truefriend-res/" + key) == null) {
                        throw new ApiServer.Fail("文件未上传");
                    }
                    wish.img.add(FILES + key);
                }
            }
            for (String id : req.str("subject_ids").split(",")) {
                String name = id.isEmpty() ? "" : subject(server, Integer.parseInt(id));
                if (!name.isEmpty()) {
                    wish.subjects.add(name);
                }
            }
            for (String name : req.str("my_subject").split(",")) {
                if (!name.isEmpty()) {
                    wish.subjects.add(name);
                }
            }
            wish.visibility = "1".equals(req.str("province")) ? "1" : "0";
            wish.place = req.str("city");
            wish.remark = req.str("district");
            wish.id = wishes.size() + 1;
            wish.create_time = FindApi.time();
            wishes.add(wish);
            return new LinkedHashMap<>();
        });
        // the wish id comes in wish_owner_id
        server.on("api/v1/wish/userWishInfo", req -> info(server, visible(req.user(), req.need("wish_owner_id"))));
        server.on("api/v1/Wish/myWishInfo", req -> {
            Wish wish = wish(req.need("wish_id"));
            if (wish.user_id != req.user().user_id) {
                throw new ApiServer.Fail("不是你的心愿");
            }
            return info(server, wish);
        });
        server.on("api/v1/wish/wishBlessing", req -> {
            Store.User user = req.user();
            Wish wish = visible(user, req.need("wish_id"));
            wish.helpers.add(user.user_id);
            return info(server, wish);
        });
        server.on("api/v1/wish/wishComment", req -> {
            Store.User user = req.user();
            Comment comment = new Comment();
            comment.content = req.need("content").trim();
            comment.user_id = user.user_id;
            comment.create_time = FindApi.time();
            visible(user, req.need("wish_id")).comments.add(comment);
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Wish/wishCommentList", req -> {
            List<Object> rows = new ArrayList<>();
            for (Comment comment : FindApi.page(visible(req.user(), req.need("wish_id")).comments, req)) {
                Map<String, Object> row = FindApi.userInfo(server, comment.user_id);
                row.put("content", comment.content);
                row.put("createTime", comment.create_time);
                rows.add(row);
            }
            return FindApi.listOf(rows);
        });
        server.on("api/v1/Wish/myWishList", req -> {
            Store.User user = req.user();
            List<Wish> mine = new ArrayList<>();
            for (Wish wish : newestFirst()) {
                if (wish.user_id == user.user_id) {
                    mine.add(wish);
                }
            }
            return rows(server, FindApi.page(mine, req));
        });
        server.on("api/v1/Wish/helpedWishList", req -> rows(server, FindApi.page(helped(req.user()), req)));
        server.on("api/v1/Wish/completedWish", req -> {
            req.user();
            List<Object> rows = new ArrayList<>();
            for (Wish wish : FindApi.page(completed(), req)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", wish.id);
                row.put("userId", wish.user_id);
                row.put("text", wish.text);
                row.put("createTime", wish.create_time);
                List<String> avatars = new ArrayList<>();
                for (int helper : wish.helpers) {
                    if (helper != wish.user_id) {
                        avatars.add(String.valueOf(FindApi.userInfo(server, helper).get("avatar")));
                    }
                }
                row.put("helpUserAvatar", avatars);
                row.put("subjectList", subjectList(wish));
                Map<String, Object> owner = FindApi.userInfo(server, wish.user_id);
                owner.put("userId", wish.user_id);
                row.put("userModel", owner);
                rows.add(row);
            }
            return FindApi.listOf(rows);
        });
        server.on("api/v1/Wish/personalStateCount", req -> {
            Store.User user = req.user();
            int mine = 0;
            for (Wish wish : wishes) {
                mine += wish.user_id == user.user_id ? 1 : 0;
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("my_wish_count", mine);
            count.put("help_count", helped(user).size());
            return count;
        });
        // the wish wall: the wishes the user (uid) may see, newest first; links call the app's zxpy bridge
        server.on("index/Wish/user_wish", req -> {
            StringBuilder html = new StringBuilder("<button onclick=\"zxpy.createWish()\">许个心愿</button> "
                    + "<button onclick=\"zxpy.completedWish()\">大家完成的心愿</button><ul>");
            int uid = req.num("uid", 0);
            for (Wish wish : newestFirst()) {
                if ("0".equals(wish.visibility) || wish.user_id == uid) {
                    html.append("<li><a href=\"javascript:zxpy.userWish('").append(wish.id).append("')\">")
                            .append(escape(wish.text)).append("</a> ")
                            .append(escape(String.valueOf(FindApi.userInfo(server, wish.user_id).get("username"))))
                            .append(" · ").append(wish.helpers.size()).append("人祝愿</li>");
                }
            }
            return new ApiServer.Page("心愿墙", html.append("</ul>").toString());
        });
        for (JsonElement element : server.seed.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            server.on("index/operation/article/article/" + article.get("id").getAsString(), req -> new ApiServer.Page(
                    article.get("title").getAsString(), "<h3>" + escape(article.get("title").getAsString()) + "</h3><p>"
                            + escape(article.get("content").getAsString()) + "</p><a href=\"javascript:zxpy.startRouter('"
                            + article.get("router").getAsString() + "')\">" + escape(article.get("link").getAsString())
                            + "</a>"));
        }
    }

    static Wish wish(String id) {
        for (Wish wish : wishes) {
            if (String.valueOf(wish.id).equals(id)) {
                return wish;
            }
        }
        throw new ApiServer.Fail("心愿不存在");
    }

    /** The wish, if the user may see it. */
    static Wish visible(Store.User user, String id) {
        Wish wish = wish(id);
        if (!"0".equals(wish.visibility) && wish.user_id != user.user_id) {
            throw new ApiServer.Fail("心愿不存在");
        }
        return wish;
    }

    static List<Wish> newestFirst() {
        List<Wish> list = new ArrayList<>(wishes);
        Collections.reverse(list);
        return list;
    }

    /** The others' wishes the user helped, newest first. */
    static List<Wish> helped(Store.User user) {
        List<Wish> found = new ArrayList<>();
        for (Wish wish : newestFirst()) {
            if (wish.user_id != user.user_id && wish.helpers.contains(user.user_id)) {
                found.add(wish);
            }
        }
        return found;
    }

    static List<Wish> completed() {
        List<Wish> found = new ArrayList<>();
        for (Wish wish : newestFirst()) {
            if ("0".equals(wish.visibility) && wish.completed()) {
                found.add(wish);
            }
        }
        return found;
    }

    static String subject(ApiServer server, int id) {
        for (JsonElement subject : server.seed.getAsJsonArray("wish_subjects")) {
            if (subject.getAsJsonObject().get("id").getAsInt() == id) {
                return subject.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    static List<Object> subjectList(Wish wish) {
        List<Object> list = new ArrayList<>();
        for (String name : wish.subjects) {
            Map<String, Object> subject = new LinkedHashMap<>();
            subject.put("subjectName", name);
            list.add(subject);
        }
        return list;
    }

    /** The wish as its details screens read it. */
    static Map<String, Object> info(ApiServer server, Wish wish) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", wish.id);
        info.put("userId", wish.user_id);
        info.put("text", wish.text);
        info.put("createTime", wish.create_time);
        info.put("img", wish.img);
        info.put("blessCount", wish.helpers.size());
        info.put("commentCount", wish.comments.size());
        List<Object> subject = new ArrayList<>();
        for (String name : wish.subjects) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", name);
            subject.add(row);
        }
        info.put("subject", subject);
        info.put("userInfo", FindApi.userInfo(server, wish.user_id));
        return info;
    }

    /** Wishes as the wish lists read them. */
    static Map<String, Object> rows(ApiServer server, List<Wish> list) {
        List<Object> rows = new ArrayList<>();
        for (Wish wish : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", wish.id);
            row.put("user_id", String.valueOf(wish.user_id));
            row.put("username", FindApi.userInfo(server, wish.user_id).get("username"));
            row.put("text", wish.text);
            row.put("img", wish.img.isEmpty() ? "" : wish.img.get(0));
            row.put("createTime", wish.create_time);
            row.put("subjectList", subjectList(wish));
            rows.add(row);
        }
        return FindApi.listOf(rows);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
