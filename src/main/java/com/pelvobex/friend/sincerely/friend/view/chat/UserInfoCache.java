/*
 * Keeps one shared cache of up to 200 user models and merges remote lookups, so that repeated
 * requests for one account share a single network call. A caller gets the cached model straight
 * away unless it forces a refresh. Otherwise its callback joins a pending list keyed by account,
 * and only the first caller sends the request. On success the result is cached, every queued
 * callback is called with code 0, and the pending entry is removed.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.PublicApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoCache {

    /**
     * The holder class is only initialized when getInstance first reads it, so the singleton is
     * created lazily and once.
     */
    static class InstanceHolder {
        static final UserInfoCache instance = new UserInfoCache();
    }


    public static UserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * With LruCache's default sizing each entry counts as 1, so the cache holds at most 200 users
     * and drops the least recently used.
     */
    private LruCache<String, UserModel> account2UserMap;
    /**
     * The presence of an account key means a request for it is in flight. Its list holds the
     * callbacks to call when that request succeeds.
     */
    private Map<String, List<CallbackExtend<UserModel, Integer>>> requestUserInfoMap;


    public UserInfoCache() {
        account2UserMap = new LruCache<>(200);
        requestUserInfoMap = new ConcurrentHashMap<>();
    }



    public void clear() {
        clearUserCache();
    }

    public void updateUserInfo(String account, CallbackExtend<UserModel, Integer> callback) {
        getUserInfoFromRemote(account, true, callback);
    }

    public void getUserInfoFromRemote(String account, CallbackExtend<UserModel, Integer> callback) {
        getUserInfoFromRemote(account, false, callback);
    }

    public void getUserInfoFromRemote(String account, boolean forceRequest, CallbackExtend<UserModel, Integer> callback) {
        // An empty account returns without calling the callback.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // 如果不是强制刷新，且已经有这个账号用户缓存，就返回
        if (!forceRequest && hasUser(account)) {
            if (callback != null) {
                callback.onResult(account2UserMap.get(account), 0);
            }
            return;
        }

        // 如果已经加入等待队列就返回
        if (requestUserInfoMap.containsKey(account)) {
            if (callback != null) {
                // The callback joins the in-flight request's list instead of starting a second
                // request.
                requestUserInfoMap.get(account).add(callback);
            }
            return;
        }

        // 加入待请求的map
        List<CallbackExtend<UserModel, Integer>> callbacks = new ArrayList<>();
        if (callback != null) {
            callbacks.add(callback);
        }
        // The entry is registered before the request starts, so calls made while it runs are
        // queued on this list.
        requestUserInfoMap.put(account, callbacks);

        PublicApi api = RetrofitUtil.get(PublicApi.class);
        api.reqUserInfo(account).compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel result) {
                        boolean hasWaitingItems = requestUserInfoMap.get(account).size() > 0;
                        UserModel info = result == null ? null : result;
                        // The entry is keyed by the string form of the returned user id, which is
                        // the key that getUserInfo and hasUser later look up.
                        account2UserMap.put(String.valueOf(result.getUserId()), result);

                        // 通知等待队列
                        if (hasWaitingItems) {
                            for (CallbackExtend<UserModel, Integer> c : requestUserInfoMap.get(account)) {
                                c.onResult(info, 0);
                            }
                        }
                        // After removal, the next call for this account reads the cache or starts
                        // a new request.
                        requestUserInfoMap.remove(account);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (requestUserInfoMap != null) {
                            // Dropping the entry lets a later call send a fresh request.
                            requestUserInfoMap.remove(account);
                        }
                    }
                });
    }

    public UserModel getUserInfo(String account) {
        if(!TextUtils.isEmpty(account) && account2UserMap != null) {
            return account2UserMap.get(account);
        }

        return null;
    }


    /**
     * 添加账号和user的映射
     */
    public void updateUserInfo(String account, UserModel user) {
        // Adds a cache entry without a network call, replacing any existing value for the account.
        account2UserMap.put(account, user);
    }


    private boolean hasUser(String account) {
        if (!TextUtils.isEmpty(account) && account2UserMap != null) {
            return account2UserMap.get(account) != null;
        }
        LogUtil.d("UserInfoCache", "hasUser null, account=" + account + ", account2UserMap=" + account2UserMap);
        return false;
    }


    private void clearUserCache() {
        // Only cached users are removed; requests in flight and their queued callbacks are kept.
        account2UserMap.evictAll();
    }
}
