/*
 * Fetches a page of the friends list from AttentionApi and exposes the result as LiveData.
 * reqFriend sends a fixed "Friends" value with the caller's type and page. Each successful
 * response replaces friendList, and a failure leaves it unchanged.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.AttentionApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

public class FriendModel extends BaseViewModel {
    /**
     * Holds only the last page received, so a view that shows several pages must append them
     * itself.
     */
    public final MutableLiveData<AttentionBean> friendList = new MutableLiveData<>();

    public FriendModel(@NonNull Application application) {
        super(application);
    }

    public void reqFriend(String type,String page) {
        RetrofitUtil.get(AttentionApi.class)
                .reqFriend("Friends",type,page)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<AttentionBean>() {
                    @Override
                    protected void onSuccess(AttentionBean friends) {
                        // LiveData.setValue only works on the main thread, so this relies on the
                        // chain delivering results there.
                        friendList.setValue(friends);
                    }
                });
    }
}
