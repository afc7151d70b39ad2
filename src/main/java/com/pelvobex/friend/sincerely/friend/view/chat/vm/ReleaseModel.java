/*
 * Publishes a post through ReleaseApi and reports the server's reply through one shared LiveData.
 * reqRelease joins the chosen topic ids into a comma-separated string and sends type "2".
 * reqReleaseVideo sends "1" with no topics. Both methods write to the same release field, so an
 * observer cannot tell which call produced a value. Two calls in flight may also complete in
 * either order.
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

public class ReleaseModel extends BaseViewModel {
    /**
     * Receives the raw response object of whichever release call succeeded last.
     */
    public final MutableLiveData<Object> release = new MutableLiveData<>();

    public ReleaseModel(@NonNull Application application) {
        super(application);
    }

    public void reqRelease(String title,String content,List<String> topicId,String address,
                    String province,String city,String district,String images,String video,
                    String cover,String time) {
        // The join leaves no trailing comma: ["3","7"] gives "3,7" and ["3"] gives "3". An empty
        // list leaves the string empty, and a null list throws before any request is made.
        String topicIds= "";
        for (int i = 0; i < topicId.size(); i++) {
            // Only the last element skips the separator, so a list of n ids yields n-1 commas.
            if(i==topicId.size()-1) {
                topicIds = topicIds + topicId.get(i);
            }else{
                topicIds = topicIds + topicId.get(i)+",";
            }
        }
        // The first argument is always "2"; each value goes to the field of its name.
        RetrofitUtil.get(ReleaseApi.class)
                .reqRelease("2",content,title,images,video,"",topicIds,province,city,district,
                        "","",address)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        // This is set only on success, so a failed post leaves release unchanged.
                        release.setValue(bean);
                    }
                });
    }

    /**
     * Sends the first argument as "1" and takes no topic ids.
     */
    public void reqReleaseVideo(String title,String content,String address,
                    String province,String city,String district,String images,String video,
                    String cover,String time) {
        RetrofitUtil.get(ReleaseApi.class)
                .reqRelease("1",content,title,images,video,"","",province,city,district,
                        "","",address)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        // This writes the same field as reqRelease, so observers receive whichever
                        // result arrives.
                        release.setValue(bean);
                    }
                });
    }
}
