/*
 * Loads the topic list from ReleaseApi and publishes it through topicList. reqTopics needs no
 * arguments. Each success replaces the whole list, and observers receive it again.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.ReleaseApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

import java.util.List;

public class TopicListModel extends BaseViewModel {
    /**
     * It is null until the first success, and a failed request leaves the previous list in place.
     */
    public final MutableLiveData<List<TopicListBean>> topicList = new MutableLiveData<>();

    public TopicListModel(@NonNull Application application) {
        super(application);
    }

    public void reqTopics() {
        RetrofitUtil.get(ReleaseApi.class)
                .reqTopics()
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<List<TopicListBean>>() {
                    @Override
                    protected void onSuccess(List<TopicListBean> topicListBeans) {
                        // LiveData.setValue must run on the main thread, so the chain has to
                        // deliver this callback there.
                        topicList.setValue(topicListBeans);
                    }
                });
    }
}
