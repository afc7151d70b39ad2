/*
 * Loads the record list from PublicApi and publishes it through recordsList. The request takes no
 * arguments, so each call fetches the same list. On success the new list replaces the previous
 * one, and observers receive the whole list again.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.PublicApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

import java.util.List;

public class RecordsModel extends BaseViewModel {
    /**
     * Holds the full list from the latest success. It is null before any request completes.
     */
    public final MutableLiveData<List<RecordsBean>> recordsList = new MutableLiveData<>();

    public RecordsModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Despite its name, this calls reqRecords on PublicApi, not an attention endpoint.
     */
    public void reqAttention() {
        RetrofitUtil.get(PublicApi.class)
                .reqRecords()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<RecordsBean>>() {
                    @Override
                    protected void onSuccess(List<RecordsBean> recordsList) {
                        // Qualified with the outer class because the callback parameter has the
                        // same name as the field.
                        RecordsModel.this.recordsList.setValue(recordsList);
                    }
                });
    }
}
