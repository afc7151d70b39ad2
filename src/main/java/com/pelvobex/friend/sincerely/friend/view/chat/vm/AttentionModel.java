/*
 * Fetches one page of attention data for a user and publishes it through attentionList.
 * reqAttention builds the AttentionApi call and passes the response through
 * Transformer.transformResp and then Transformer.switchSchedulers. It sets the LiveData only in
 * onSuccess, so observers see nothing from a failed request.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.AttentionApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

public class AttentionModel extends BaseViewModel {
    public final MutableLiveData<AttentionBean> attentionList = new MutableLiveData<>();

    public AttentionModel(Application application) {
        super(application);
    }

    /**
     * page and userId go to the API as strings. Each call starts its own request, and whichever
     * successful response arrives last becomes the value.
     */
    public void reqAttention(String page, String userId) {
        RetrofitUtil.get(AttentionApi.class)
                .reqAttention(page, userId)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<AttentionBean>() {
                    @Override
                    protected void onSuccess(AttentionBean data) {
                        attentionList.setValue(data);
                    }
                });
    }
}
