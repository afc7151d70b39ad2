// Part of the stand-in API server (see ApiServer): my profile, another user's profile, pinning and deleting my
// moments, the blacklist, a new password.
package apiserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeApi {

    private MeApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // the signed-in user's profile; the birthday (set as yyyy-MM-dd) is answered in unix seconds
        server.on("api/v1/user/info", req -> {
            Store.User user = req.user();
            Map<String, Object> data = profile(user);
            data.put("user_uuid_id", String.valueOf(user.user_id));
            data.put("cover_image", user.cover_image);
            data.put("birthday", seconds(user.birthday));
            return data;
        });

        // another user's page, which counts as a visit; the chat screens (the Retrofit stack, uri_data=1) read it too
        server.on("api/v1/User/userInfo", req -> {
            Store.User me = req.user();
            Store.User user = store.existing(req.str("user_id"));
            if (!req.params.containsKey("uri_data")) {
                store.visit(me.user_id, user.user_id);
            }
            Map<String, Object> data = profile(user);
            data.put("userId", user.user_id);
            String remark = me.remarks.getOrDefault(user.user_id, "");
            data.put("username", remark.isEmpty() ? user.username : remark);
            data.put("chat_bg_url", me.chat_bg_urls.getOrDefault(user.user_id, ""));
            data.put("is_black", me.blacklist.contains(user.user_id) ? 1 : 0);
            return data;
        });

        server.on("api/v1/User/toBlack", req -> {
            Store.User me = req.user();
            Store.User user = store.existing(req.str("black_id"));
            if (!me.blacklist.contains(user.user_id)) {
                me.blacklist.add(user.user_id);
            }
            return new LinkedHashMap<>();
        });

        // a new password for the phone's account, with the code sent to it; the old session ends
        server.on("api/v1/user/resetPassword", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            Store.User user = store.byMobile(mobile);
            if (user == null) {
                throw new ApiServer.Fail("该手机号未注册");
            }
            if (password.length() < 6 || password.length() > 18) {
                throw new ApiServer.Fail("密码为6~18位");
            }
            UserApi.checkCode(store, mobile, req.str("verify_code"));
            user.password = password;
            store.newSession(user);
            return new LinkedHashMap<>();
        });

        // pins (is_top 1) or unpins one of my moments; my moments list pinned ones first
        server.on("api/v1/personal/setTop", req -> {
            mine(req).is_top = req.num("is_top", 0) == 1 ? 1 : 0;
            return new LinkedHashMap<>();
        });

        server.on("api/v1/Find/findDelete", req -> {
            FindApi.Moment moment = mine(req);
            FindApi.moments.remove(moment);
            FindApi.comments.removeIf(comment -> comment.find_id == moment.find_id);
            return new LinkedHashMap<>();
        });

        server.on("api/v1/User/getBlackList", req -> {
            List<Object> list = new ArrayList<>();
            for (int id : req.user().blacklist) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("blackUserInfo", profile(store.byId(id)));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", list);
            return data;
        });
    }

    private static FindApi.Moment mine(Req req) {
        Store.User user = req.user();
        FindApi.Moment moment = FindApi.moment(Integer.parseInt(req.need("find_id")));
        if (moment.user_id != user.user_id) {
            throw new ApiServer.Fail("只能修改自己的动态");
        }
        return moment;
    }

    private static Map<String, Object> profile(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.user_id);
        data.put("username", user.username);
        data.put("avatar", user.avatar);
        data.put("autograph", user.autograph);
        return data;
    }

    private static String seconds(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }
}
