// Part of the stand-in API server (see ApiServer): SMS codes, log-in, registration, third-party sign-in, phone
// binding, the profile set after registering, and the agreement and guidelines texts from seed.json.
package apiserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // a random code for the phone; the server's log stands in for the SMS
        server.on("api/v1/reuse/sendsms", req -> {
            String mobile = req.need("mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiServer.Fail("手机号格式不正确");
            }
            if ("register".equals(req.str("sms_type")) && store.byMobile(mobile) != null) {
                throw new ApiServer.Fail("该手机号已注册");
            }
            String code = store.randomDigits(6);
            store.smsCodes.put(mobile, code);
            ApiServer.log("SMS to " + mobile + " (" + req.str("sms_type") + "): " + code);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("code", 0);
            return ApiServer.reply(sent);
        });

        // by code (an unknown number gets a new account) or by password
        server.on("api/v1/user/login", req -> {
            String mobile = req.need("mobile");
            Store.User user = store.byMobile(mobile);
            if (req.params.containsKey("verify_code")) {
                checkCode(store, mobile, req.str("verify_code"));
                if (user == null) {
                    user = store.createUser(mobile);
                }
            } else if (user == null || user.password.isEmpty() || !user.password.equals(req.str("password"))) {
                throw new ApiServer.Fail("手机号或密码错误");
            }
            store.newSession(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", user.token);
            data.put("mobile", user.mobile);
            data.put("userId", user.user_id);
            data.put("rongToken", user.rong_token);
            return data;
        });

        server.on("api/v1/user/register", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            if (password.length() < 6 || password.length() > 18) {
                throw new ApiServer.Fail("密码为6~18位");
            }
            if (store.byMobile(mobile) != null) {
                throw new ApiServer.Fail("该手机号已注册");
            }
            checkCode(store, mobile, req.str("verify_code"));
            Store.User user = store.createUser(mobile);
            user.password = password;
            return session(user);
        });

        server.on("api/v1/personal/setUser", req -> {
            Store.User user = req.user();
            user.username = req.params.getOrDefault("username", user.username);
            user.avatar = req.params.getOrDefault("avatar", user.avatar);
            user.birthday = req.params.getOrDefault("birthday", user.birthday);
            user.cover_image = req.params.getOrDefault("cover_image", user.cover_image);
            user.autograph = req.params.getOrDefault("autograph", user.autograph);
            user.desc = req.params.getOrDefault("desc", user.desc);
            return new LinkedHashMap<>();
        });

        // is_register 1: no account yet for this platform user (the app binds a phone next); 0: an account
        server.on("api/v1/user/thirdIsRegister", req -> {
            Store.User user = byThirdId(store, req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_register", user == null ? 1 : 0);
            if (user != null) {
                store.newSession(user);
            }
            data.put("user_data", user == null ? new LinkedHashMap<>() : session(user));
            return data;
        });

        // signs a platform user in: with a phone (and its code) the platform id joins that phone's account
        server.on("api/v1/user/thirdLogin", req -> {
            Store.User user = byThirdId(store, req);
            String mobile = req.str("mobile");
            if (user == null && !mobile.isEmpty()) {
                checkCode(store, mobile, req.str("verify_code"));
                user = store.byMobile(mobile);
            }
            if (user == null) {
                user = store.createUser(mobile);
                if (!req.str("username").isEmpty()) {
                    user.username = req.str("username");
                }
                user.avatar = req.str("avatar");
            }
            user.wx_id = req.params.getOrDefault("wx_id", user.wx_id);
            user.wb_id = req.params.getOrDefault("wb_id", user.wb_id);
            store.newSession(user);
            return session(user);
        });

        // the signed-in user's phone, bound or changed
        server.on("api/v1/user/bindPhone", req -> {
            Store.User user = req.user();
            String mobile = req.need("mobile");
            Store.User other = store.byMobile(mobile);
            if (other != null && other != user) {
                throw new ApiServer.Fail("该手机号已被绑定");
            }
            checkCode(store, mobile, req.str("verify_code"));
            user.mobile = mobile;
            return new LinkedHashMap<>();
        });

        // 1 user agreement, 2 privacy policy
        server.on("api/v1/Texts/getText", req -> {
            Object text = server.seed.getAsJsonObject("texts").get(req.str("type"));
            if (text == null) {
                throw new ApiServer.Fail("没有该文本");
            }
            return text;
        });
        // the community guidelines page that the create-group tips link to
        server.on("index/index/privacy_agreement", req -> {
            JsonObject text = server.seed.getAsJsonObject("texts").getAsJsonObject("guidelines");
            return new ApiServer.Page(text.get("title").getAsString(), text.get("content").getAsString());
        });
    }

    /** The last code sent to the phone; a right one is used up. */
    static void checkCode(Store store, String mobile, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) {
            throw new ApiServer.Fail("验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    private static Store.User byThirdId(Store store, Req req) {
        String wx = req.str("wx_id");
        String wb = req.str("wb_id");
        for (Store.User user : store.users) {
            if (!wx.isEmpty() && wx.equals(user.wx_id) || !wb.isEmpty() && wb.equals(user.wb_id)) {
                return user;
            }
        }
        if (wx.isEmpty() && wb.isEmpty()) {
            throw new ApiServer.Fail("缺少参数 wx_id");
        }
        return null;
    }

    private static Map<String, Object> session(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.token);
        data.put("mobile", user.mobile);
        data.put("user_id", user.user_id);
        data.put("rong_token", user.rong_token);
        return data;
    }
}
