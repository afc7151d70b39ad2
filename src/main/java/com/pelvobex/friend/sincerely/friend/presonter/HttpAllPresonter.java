/*
 * Sends GET or POST requests through OkGo with the given params and URL, and reports each result
 * to one of the two listeners given to the constructor. A success goes to returnUserOk and an
 * error goes to returnUserNo, each with the caller's httpName so one listener can tell several
 * calls apart. Every request is tagged with this presenter instance, which is what lets cancelHttp
 * stop all of them at once.
 */
package com.pelvobex.friend.sincerely.friend.presonter;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class HttpAllPresonter {

    private Activity activity;
    private Context context;
    private returnUserOk returnUserOk;
    private returnUserNo returnUserNo;

    public interface returnUserOk{
        public void returnUserOk(Response<String> response,String httpName);
    }
    public interface returnUserNo{
        public void returnUserNo(Response<String> response,String httpName);
    }

    /**
     * Both listeners are invoked without null checks from the request callbacks, so they must be
     * non-null before any request is sent.
     */
    public HttpAllPresonter(Context context, returnUserOk returnUserOk, returnUserNo returnUserNo) {
        this.context = context;
        this.returnUserOk = returnUserOk;
        this.returnUserNo = returnUserNo;
    }

    public  void  HttpPost(HttpParams params, String url, final String httpName){
     // Tagging with this instance ties the request to cancelHttp, which cancels by the same tag.
     PostRequest  postRequest = OkGo.<String>post(url).tag(this);
        ((PostRequest)postRequest.params(params)).execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
                     returnUserOk.returnUserOk(response,httpName);

                 }
                 @Override
                 public void onError(Response<String> response) {
                     // The library's default error handling runs first, then the listener is told
                     // which named call failed.
                     super.onError(response);
                     returnUserNo.returnUserNo(response,httpName);
                 }
             });
 }
    public  void  HttpGet(HttpParams params, String url, final String httpName){
        GetRequest getRequest=  OkGo.<String>get(url).tag(this);
        ((GetRequest) getRequest.params(params)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        returnUserOk.returnUserOk(response,httpName);

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        returnUserNo.returnUserNo(response,httpName);
                    }
                });
    }



    /**
     * 取消网络请求
     */
    public void cancelHttp() {
        // Cancels the OkGo requests tagged with this presenter instance.
        OkGo.getInstance().cancelTag(this);
    }


}
