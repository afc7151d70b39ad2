// Stand-in for OkGo's StringCallback (com.lzy.okgo, not served by any registry): the body as a String.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: " + response.code() + " " + response.message(), response.getException());
    }
}
