/*
 * Loads one user's attention data from AttentionApi and publishes it through a LiveData field.
 * reqAttention builds the request, passes it through transformResp and switchSchedulers, and on
 * success writes the AttentionBean into attentionList. Nothing here writes the field on failure,
 * so observers keep the last value.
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

public class FansModel extends BaseViewModel {
    /**
     * Holds the latest successful result. It is null until the first request succeeds, and each
     * later success replaces it.
     */
    public final MutableLiveData<AttentionBean> attentionList = new MutableLiveData<>();

    public FansModel(@NonNull Application application) {
        super(application);
    }

    public void reqAttention(String userId) {
        RetrofitUtil.get(AttentionApi.class)
                .reqAttention(userId,"")
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<AttentionBean>() {
                    @Override
                    protected void onSuccess(AttentionBean attentionList) {
                        // The outer-class qualifier is needed because the callback parameter
                        // shadows the field. LiveData.setValue throws off the main thread, so the
                        // chain must deliver this callback on it.
                        FansModel.this.attentionList.setValue(attentionList);
                    }
                });
    }
}
