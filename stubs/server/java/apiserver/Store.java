// Part of the stand-in API server (see ApiServer): the data it holds, in memory.
package apiserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** A user account. Field names are the JSON keys the app reads. */
    public static class User {
        public int user_id;
        public String mobile = "";
        public String password = "";
        public String username = "";
        public String avatar = "";
        public String cover_image = "";
        public String autograph = "";
        public String birthday = "";
        /** The "真心朋友定义" text. */
        public String desc = "";
        public String token = "";
        public String rong_token = "";
        /** The ids of the users this user blocked. */
        public final transient List<Integer> blacklist = new ArrayList<>();
        public String wx_id = "";
        public String wb_id = "";
        /** The background of my chat with each user (by id), and the names I gave users. */
        public final transient Map<Integer, String> chat_bg_urls = new HashMap<>();
        public final transient Map<Integer, String> remarks = new HashMap<>();
        /** ids of the users this one follows */
        public final transient Set<Integer> follows = new LinkedHashSet<>();
        /** ids of this user's friends, and of the users asking to become one */
        public final transient Set<Integer> friends = new LinkedHashSet<>();
        public final transient Set<Integer> friendApplies = new LinkedHashSet<>();
    }

    /** A visit to a user's page: who came, whose page, when (unix seconds). */
    public static class Visit {
        public int visitor;
        public int owner;
        public long time;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public User byToken(String token) {
        for (User user : users) {
            if (!user.token.isEmpty() && user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }

    public User byId(int id) {
        for (User user : users) {
            if (user.user_id == id) {
                return user;
            }
        }
        return null;
    }

    /** The user a request names by id, or the request fails. */
    public User existing(String id) {
        User user = id.matches("\\d{1,9}") ? byId(Integer.parseInt(id)) : null;
        if (user == null) {
            throw new ApiServer.Fail("用户不存在");
        }
        return user;
    }

    public User byMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile) && !mobile.isEmpty()) {
                return user;
            }
        }
        return null;
    }

    /** A new account with a fresh session. */
    public User createUser(String mobile) {
        User user = new User();
        user.user_id = 10000 + users.size() + 1;
        user.mobile = mobile;
        user.username = "用户" + user.user_id;
        users.add(user);
        newSession(user);
        return user;
    }

    /** Gives the user a new session token (and IM token), ending the old one. */
    public void newSession(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.rong_token = "im-" + user.user_id + "-" + Integer.toHexString(random.nextInt());
    }

    /** Records that visitor opened owner's page (a look at one's own page is none). */
    public void visit(int visitor, int owner) {
        if (visitor != owner) {
            Visit visit = new Visit();
            visit.visitor = visitor;
            visit.owner = owner;
            visit.time = now();
            visits.add(visit);
        }
    }

    public String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }
}
