/*
 * Answers incoming friend requests. Both methods call PublicApi.reqFriendSet for the target user
 * and differ only in the flag: "0" refuses and "1" accepts. On success each writes the caller's
 * list position to its own LiveData, refuse or consent, so the list screen knows which row was
 * handled and which way.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.PublicApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

/**
 * 同意或者拒绝好友请求
 */
public class SetFriendModel extends BaseViewModel {
    /**
     * Both fields carry the row position from the request, not the server reply. An observer can
     * tell refusal from acceptance only by which field fired.
     */
    public final MutableLiveData<Integer> refuse = new MutableLiveData<>();
    public final MutableLiveData<Integer> consent = new MutableLiveData<>();


    public SetFriendModel(Application application) {
        super(application);
    }

    //拒绝好友请求
    public void reqRefuse(String userCidTo, int position) {
        // For example, reqRefuse(cid, 3) sends flag "0" and, on success, sets refuse to 3.
        RetrofitUtil.get(PublicApi.class)
                .reqFriendSet(userCidTo, "0")
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        refuse.setValue(position);
                    }
                });
    }
    //接受好友请求
    public void reqConsent(String userCidTo, int position) {
        RetrofitUtil.get(PublicApi.class)
                .reqFriendSet(userCidTo, "1")
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        consent.setValue(position);
                    }
                });
    }

}
