/*
 * Fetches the official list over PublicApi and hands it to the UI through officialList.
 * reqOfficial builds the request and runs it through the shared response and scheduler
 * transformers. On success it stores the list, so observers of officialList react to each new
 * value. Repeated calls replace the previous list.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.PublicApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

import java.util.List;

/**
 * @describe官方页面数据处理
 */
public class OfficialModel extends BaseViewModel {
    public final MutableLiveData<List<OfficialBean>> officialList = new MutableLiveData<>();

    public OfficialModel(Application application) {
        super(application);
    }

    //官方数据
    public void reqOfficial() {
        RetrofitUtil.get(PublicApi.class)
                .reqOfficial()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<OfficialBean>>() {
                    @Override
                    protected void onSuccess(List<OfficialBean> data) {
                        // setValue, unlike postValue, may only be called on the main thread.
                        officialList.setValue(data);
                    }
                });
    }
}
