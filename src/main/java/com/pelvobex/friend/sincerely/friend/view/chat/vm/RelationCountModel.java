/*
 * Fetches relation counts from AttentionApi and publishes the list through a single LiveData
 * field. relationCount takes no input, and each successful response replaces the stored list.
 * Nothing is written on failure, so a view showing the counts keeps its previous numbers until a
 * request succeeds.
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

import java.util.List;

public class RelationCountModel extends BaseViewModel {
    /**
     * It is null until the first success, then holds the list exactly as the response returned it.
     */
    public final MutableLiveData<List<RelationCountBean>> relationCountBeanMutableLiveData = new MutableLiveData<>();

    public RelationCountModel(@NonNull Application application) {
        super(application);
    }

    public void relationCount() {
        RetrofitUtil.get(AttentionApi.class)
                .relationCount()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<RelationCountBean>>() {
                    @Override
                    protected void onSuccess(List<RelationCountBean> relationCountBeans) {
                        // This must run on the main thread, as LiveData.setValue requires.
                        relationCountBeanMutableLiveData.setValue(relationCountBeans);
                    }
                });
    }
}
