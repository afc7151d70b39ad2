// Part of the stand-in API server (see ApiServer): groups ("channels") with their members, posts, comments, likes
// and collections (the Group/* and group/* endpoints). Group labels and the topic of the day come
// from seed.json (the topic's moment and view counts from FindApi); groups, members, posts and comments from what users do.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class GroupApi {

    static class Group {
        int id;
        int label_id;
        int owner;
        String name;
        String cover_url;
        String introduction;
        final List<Integer> members = new ArrayList<>();
    }

    static class Post {
        int id;
        int group_id;
        int user_id;
        String title;
        final List<Map<String, Object>> blocks = new ArrayList<>();
        long time;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> collects = new HashSet<>();
    }

    static class Comment {
        int id;
        int post_id;
        int user_id;
        int parent;
        String content;
        long time;
        final Set<Integer> likes = new HashSet<>();
    }

    private final ApiServer server;
    private final List<Group> groups = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    /** user id → group id → the number of posts there were when the user last opened that group. */
    private final Map<Integer, LinkedHashMap<Integer, Integer>> visits = new HashMap<>();

    private GroupApi(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        GroupApi api = new GroupApi(server);
        server.on("api/v1/Group/groupLabels", req -> {
            req.user();
            return server.seed.getAsJsonArray("group_labels");
        });
        server.on("api/v1/Group/create", api::create);
        server.on("api/v1/group/groupListByLabel", api::groupListByLabel);
        server.on("api/v1/group/joinGroup", api::joinGroup);
        server.on("api/v1/Group/quitTheGroup", api::quitTheGroup);
        server.on("api/v1/Group/userGroups", api::userGroups);
        server.on("api/v1/Group/groupInfo", api::groupInfo);
        server.on("api/v1/Group/groupMembers", api::groupMembers);
        server.on("api/v1/Group/myVisited", api::myVisited);
        server.on("api/v1/Group/publishPost", api::publishPost);
        server.on("api/v1/Group/latestPost", api::latestPost);
        server.on("api/v1/Group/postListByGroupId", api::postListByGroupId);
        server.on("api/v1/Group/myCollectedPost", api::myCollectedPost);
        server.on("api/v1/Group/postClickState", api::postClickState);
        server.on("api/v1/Group/postClick", api::postClick);
        server.on("api/v1/Group/postCommentList", api::postCommentList);
        server.on("api/v1/Group/postComment", api::postComment);
        server.on("api/v1/Group/postCommentClick", api::postCommentClick);
        server.on("index/general/group_post", api::postPage);
    }

    private Object create(Req req) {
        Store.User user = req.user();
        int labelId = Integer.parseInt(req.need("label_id"));
        if (label(labelId) == null) {
            throw new ApiServer.Fail("频道分类不存在");
        }
        String name = req.need("name").trim();
        for (Group other : groups) {
            if (other.name.equals(name)) {
                throw new ApiServer.Fail("频道名称已存在");
            }
        }
        Group group = new Group();
        group.id = groups.size() + 1;
        group.label_id = labelId;
        group.owner = user.user_id;
        group.name = name;
        group.introduction = req.str("introduction");
        group.cover_url = req.str("cover_url");
        group.members.add(user.user_id);
        groups.add(group);
        return new LinkedHashMap<>();
    }

    private Object groupListByLabel(Req req) {
        Store.User user = req.user();
        int labelId = req.num("label_id", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group group : FindApi.page(filter(groups, g -> labelId == 0 || g.label_id == labelId), req)) {
            Map<String, Object> row = groupRow(group);
            row.put("member_status", group.members.contains(user.user_id) ? 1 : 0);
            rows.add(row);
        }
        return list(rows);
    }

    private Object joinGroup(Req req) {
        Store.User user = req.user();
        Group group = group(req);
        if (!group.members.contains(user.user_id)) {
            group.members.add(user.user_id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("member_status", 1);
        return data;
    }

    private Object quitTheGroup(Req req) {
        Store.User user = req.user();
        Group group = group(req);
        if (group.owner == user.user_id) {
            throw new ApiServer.Fail("频道创建者不能退出");
        }
        if (!group.members.remove((Integer) user.user_id)) {
            throw new ApiServer.Fail("你还没有加入该频道");
        }
        return new LinkedHashMap<>();
    }

    /** The groups a user has joined: the signed-in one, or the one named by user_id. */
    private Object userGroups(Req req) {
        int userId = req.num("user_id", req.user().user_id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group group : groups) {
            if (group.members.contains(userId)) {
                rows.add(groupRow(group));
            }
        }
        return list(rows);
    }

    /** A group's page; opening it counts as a visit. */
    private Object groupInfo(Req req) {
        Store.User user = req.user();
        Group group = group(req);
        LinkedHashMap<Integer, Integer> mine = visits.computeIfAbsent(user.user_id, k -> new LinkedHashMap<>());
        mine.remove(group.id);
        mine.put(group.id, posts.size());
        Map<String, Object> info = groupRow(group);
        info.put("member_status", group.members.contains(user.user_id) ? 1 : 0);
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("user_id", group.owner);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group_info", info);
        data.put("user_info", owner);
        return data;
    }

    private Object groupMembers(Req req) {
        Store.User user = req.user();
        Group group = group(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Integer id : FindApi.page(group.members, req)) {
            Store.User member = server.store.byId(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", member.user_id);
            row.put("username", member.username);
            row.put("avatar", member.avatar);
            row.put("autograph", member.autograph);
            row.put("is_follow", user.follows.contains(member.user_id) ? 1 : 0);
            rows.add(row);
        }
        return list(rows);
    }

    /** The groups the user opened, last opened first, with the count of posts since; and the topic of the day. */
    private Object myVisited(Req req) {
        Store.User user = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map.Entry<Integer, Integer>> mine = new ArrayList<>(visits.getOrDefault(user.user_id, new LinkedHashMap<>()).entrySet());
        for (int i = mine.size() - 1; i >= 0; i--) {
            Group group = groups.get(mine.get(i).getKey() - 1);
            int seen = mine.get(i).getValue();
            Map<String, Object> row = groupRow(group);
            row.put("count", filter(posts, p -> p.group_id == group.id && p.id > seen && p.user_id != user.user_id).size());
            rows.add(row);
        }
        JsonArray topics = server.seed.getAsJsonArray("topics");
        JsonObject topic = topics.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % topics.size()).getAsJsonObject().deepCopy();
        int topicId = topic.get("id").getAsInt();
        topic.addProperty("find_num", filter(FindApi.moments, m -> m.topic_id == topicId).size());
        topic.addProperty("scan_num", FindApi.topicViews.getOrDefault(topicId, 0));
        Map<String, Object> data = list(rows);
        data.put("topic", topic);
        return data;
    }

    /** text: the post's blocks as JSON, [{type: 1 text / 2 image url, content}]. */
    private Object publishPost(Req req) {
        Store.User user = req.user();
        Group group = group(req);
        if (!group.members.contains(user.user_id)) {
            throw new ApiServer.Fail("加入频道后才能发帖");
        }
        Post post = new Post();
        for (JsonElement element : server.gson.fromJson(req.need("text"), JsonArray.class)) {
            JsonObject block = element.getAsJsonObject();
            String content = block.has("content") && !block.get("content").isJsonNull() ? block.get("content").getAsString() : "";
            if (!content.trim().isEmpty()) {
                Map<String, Object> kept = new LinkedHashMap<>();
                kept.put("type", block.get("type").getAsInt());
                kept.put("content", content);
                post.blocks.add(kept);
            }
        }
        if (post.blocks.isEmpty()) {
            throw new ApiServer.Fail("请输入内容");
        }
        post.id = posts.size() + 1;
        post.group_id = group.id;
        post.user_id = user.user_id;
        post.title = req.str("title");
        post.time = server.store.now();
        posts.add(post);
        return new LinkedHashMap<>();
    }

    private Object latestPost(Req req) {
        req.user();
        return postRows(FindApi.page(newestFirst(posts), req));
    }

    /** is_latest 1: newest first; otherwise the most liked and commented first. */
    private Object postListByGroupId(Req req) {
        req.user();
        Group group = group(req);
        List<Post> list = newestFirst(filter(posts, p -> p.group_id == group.id));
        if (req.num("is_latest", 0) != 1) {
            list.sort(Comparator.comparingInt((Post p) -> p.likes.size() + filter(comments, c -> c.post_id == p.id).size()).reversed());
        }
        return postRows(FindApi.page(list, req));
    }

    private Object myCollectedPost(Req req) {
        Store.User user = req.user();
        return postRows(FindApi.page(newestFirst(filter(posts, p -> p.collects.contains(user.user_id))), req));
    }

    private Object postClickState(Req req) {
        Store.User user = req.user();
        Post post = post(req);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", post.title);
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> block : post.blocks) {
            if ((int) block.get("type") == 1) {
                text.append(text.length() > 0 ? "\n" : "").append(block.get("content"));
            }
        }
        info.put("content", text.toString());
        info.put("img_url", firstImage(post));
        Map<String, Object> data = clickState(post, user);
        data.put("post_info", info);
        return data;
    }

    /** The post's page that its details screen shows: the title, then its blocks in order (text, images). */
    private Object postPage(Req req) {
        Post post = post(req.need("id"));
        StringBuilder html = new StringBuilder("<h3>" + WishApi.escape(post.title) + "</h3>");
        for (Map<String, Object> block : post.blocks) {
            String content = WishApi.escape((String) block.get("content"));
            html.append((int) block.get("type") == 2 ? "<img src=\"" + content + "\">" : "<p>" + content + "</p>");
        }
        return new ApiServer.Page(post.title, html.toString());
    }

    /** type 1 toggles the user's like, 2 the collection. */
    private Object postClick(Req req) {
        Store.User user = req.user();
        Post post = post(req);
        Set<Integer> set = "2".equals(req.need("type")) ? post.collects : post.likes;
        if (!set.remove(user.user_id)) {
            set.add(user.user_id);
        }
        return clickState(post, user);
    }

    /** First-level comments, newest first, each with its replies. */
    private Object postCommentList(Req req) {
        Store.User user = req.user();
        Post post = post(req);
        List<Comment> first = filter(comments, c -> c.post_id == post.id && c.parent == 0);
        first.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : FindApi.page(first, req)) {
            Map<String, Object> row = commentRow(comment);
            row.put("avatar", server.store.byId(comment.user_id).avatar);
            row.put("create_time", format(comment.time, "yyyy-MM-dd HH:mm:ss"));
            row.put("like_num", comment.likes.size());
            row.put("is_like", comment.likes.contains(user.user_id) ? 1 : 0);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Comment reply : filter(comments, c -> c.parent == comment.id)) {
                children.add(commentRow(reply));
            }
            row.put("children", children);
            rows.add(row);
        }
        return list(rows);
    }

    /** A comment on the post, or with comment_id a reply to one of its comments. */
    private Object postComment(Req req) {
        Store.User user = req.user();
        Post post = post(req);
        String content = req.need("content").trim();
        if (content.isEmpty()) {
            throw new ApiServer.Fail("请输入内容");
        }
        Comment comment = new Comment();
        int parent = req.num("comment_id", 0);
        if (parent != 0) {
            List<Comment> answered = filter(comments, c -> c.id == parent && c.post_id == post.id);
            if (answered.isEmpty()) {
                throw new ApiServer.Fail("评论不存在");
            }
            // a reply to a reply joins the same first-level comment
            comment.parent = answered.get(0).parent == 0 ? parent : answered.get(0).parent;
        }
        comment.id = comments.size() + 1;
        comment.post_id = post.id;
        comment.user_id = user.user_id;
        comment.content = content;
        comment.time = server.store.now();
        comments.add(comment);
        return new LinkedHashMap<>();
    }

    private Object postCommentClick(Req req) {
        Store.User user = req.user();
        int id = Integer.parseInt(req.need("comment_id"));
        List<Comment> found = filter(comments, c -> c.id == id);
        if (found.isEmpty()) {
            throw new ApiServer.Fail("评论不存在");
        }
        Set<Integer> likes = found.get(0).likes;
        if (!likes.remove(user.user_id)) {
            likes.add(user.user_id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_like", likes.contains(user.user_id) ? 1 : 0);
        return data;
    }

    private JsonObject label(int id) {
        for (JsonElement label : server.seed.getAsJsonArray("group_labels")) {
            if (label.getAsJsonObject().get("id").getAsInt() == id) {
                return label.getAsJsonObject();
            }
        }
        return null;
    }

    private Group group(Req req) {
        int id = Integer.parseInt(req.need("group_id"));
        if (id < 1 || id > groups.size()) {
            throw new ApiServer.Fail("频道不存在");
        }
        return groups.get(id - 1);
    }

    private Post post(Req req) {
        return post(req.need("post_id"));
    }

    private Post post(String postId) {
        int id = Integer.parseInt(postId);
        if (id < 1 || id > posts.size()) {
            throw new ApiServer.Fail("帖子不存在");
        }
        return posts.get(id - 1);
    }

    private static Map<String, Object> groupRow(Group group) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", group.id);
        row.put("name", group.name);
        row.put("cover_url", group.cover_url);
        row.put("introduction", group.introduction);
        return row;
    }

    /** A post as the lists read it: the latest and collected lists show its group, a group's list its author. */
    private Map<String, Object> postRows(List<Post> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : list) {
            Group group = groups.get(post.group_id - 1);
            Store.User author = server.store.byId(post.user_id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", post.id);
            row.put("name", group.name);
            row.put("cover_url", group.cover_url);
            row.put("user_id", author.user_id);
            row.put("username", author.username);
            row.put("avatar", author.avatar);
            row.put("title", post.title);
            row.put("img_url", firstImage(post));
            row.put("time", format(post.time, "yyyy-MM-dd HH:mm"));
            rows.add(row);
        }
        return list(rows);
    }

    private Map<String, Object> commentRow(Comment comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("username", server.store.byId(comment.user_id).username);
        row.put("content", comment.content);
        return row;
    }

    private static Map<String, Object> clickState(Post post, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_like", post.likes.contains(user.user_id) ? 1 : 0);
        data.put("is_collect", post.collects.contains(user.user_id) ? 1 : 0);
        return data;
    }

    private static String firstImage(Post post) {
        for (Map<String, Object> block : post.blocks) {
            if ((int) block.get("type") == 2) {
                return (String) block.get("content");
            }
        }
        return "";
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }

    private static List<Post> newestFirst(List<Post> list) {
        List<Post> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt((Post p) -> p.id).reversed());
        return sorted;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        for (T item : list) {
            if (keep.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
