// Part of the stand-in API server (see ApiServer): one request's form parameters and its session.
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    public final Map<String, String> params = new LinkedHashMap<>();
    private final ApiServer server;
    private final String token;

    Req(ApiServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** The signed-in user; a missing or unknown token answers 登录失效. */
    public Store.User user() {
        Store.User user = token == null ? null : server.store.byToken(token);
        if (user == null) {
            throw new ApiServer.Fail(ApiServer.LOGIN_EXPIRED);
        }
        return user;
    }

    public String str(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int num(String key, int otherwise) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A required parameter. */
    public String need(String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.Fail("缺少参数 " + key);
        }
        return value;
    }
}
