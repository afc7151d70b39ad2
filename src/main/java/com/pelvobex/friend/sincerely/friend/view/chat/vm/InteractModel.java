/*
 * Requests interaction notices for an id from AttentionApi and republishes each successful
 * InteractBean through interactList. The response passes through transformResp and
 * switchSchedulers before the RespObservers callback sees it.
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

public class InteractModel extends BaseViewModel {
    /**
     * It is null until the first success, and a failed request leaves the previous value in place.
     */
    public final MutableLiveData<InteractBean> interactList = new MutableLiveData<>();

    public InteractModel(@NonNull Application application) {
        super(application);
    }

    public void reqInteractiveNotice(String id) {
        RetrofitUtil.get(AttentionApi.class)
                .reqInteractiveNotice(id)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<InteractBean>() {
                    @Override
                    protected void onSuccess(InteractBean InteractBean) {
                        // The parameter is named like its type, so inside this method InteractBean
                        // refers to the variable, not the class.
                        interactList.setValue(InteractBean);
                    }
                });
    }
}
