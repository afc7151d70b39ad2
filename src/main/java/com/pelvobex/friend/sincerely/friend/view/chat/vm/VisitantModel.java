/*
 * Fetches the visitor list for one user from UserApi and publishes it through visitantList. The
 * field keeps only the last successful response. Requesting a different user replaces the previous
 * user's list, and a failure leaves whatever was there.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.UserApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

import java.util.List;

public class VisitantModel extends BaseViewModel {
    /**
     * It is null before the first success.
     */
    public final MutableLiveData<List<VisitantBean>> visitantList = new MutableLiveData<>();

    public VisitantModel(@NonNull Application application) {
        super(application);
    }

    public void reqVisitant(String userId) {
        RetrofitUtil.get(UserApi.class)
                .reqVisitant(userId)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<VisitantBean>>() {
                    @Override
                    protected void onSuccess(List<VisitantBean> visitantList) {
                        // Qualified with VisitantModel.this because the parameter shadows the
                        // field of the same name.
                        VisitantModel.this.visitantList.setValue(visitantList);
                    }
                });
    }
}
