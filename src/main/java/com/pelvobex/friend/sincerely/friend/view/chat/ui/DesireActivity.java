/*
 * Shows a wish page in a WebView and lets the page's JavaScript open native screens. initView
 * turns on JavaScript, loads the page for the stored user with an extra request header, and
 * exposes this activity to scripts under the name "zxpy". The three @JavascriptInterface methods
 * are called on a WebView background thread, so each one only posts a Message with a code. The
 * handler's handleMessage runs on the main thread and does the routing: 0 goes to
 * /Desire/Establish, 1 to /Desire/AllCompleteDesire, and 2 to /Desire/Details with the id the
 * script passed. Toolbar buttons are handled in onClick.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class DesireActivity extends ChatBaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_desire;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        setSystemBarTransparent();
        WebSettings webSettings = webView.getSettings();
        //允许WebView使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置webView适配html的宽度和屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        if(Build.VERSION.SDK_INT >= 21) {
            //设置网页混合模式，允许Https和http混合加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        Map<String, String> headerMap2 = new HashMap();
        headerMap2.put("HTTP_DEVICE", "android");
        // The uid query parameter comes from SpUtil.getUid(), and the header map is sent along
        // with this request.
        webView.loadUrl(MyApplication.hostUrl("http://test.wishapp.example//index/Wish/user_wish?site_id=1&uid=" + SpUtil.getUid()), headerMap2);
        // Scripts reach only the methods marked @JavascriptInterface, for example
        // zxpy.userWish(id), zxpy.completedWish() and zxpy.createWish().
        webView.addJavascriptInterface(this, "zxpy");

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.toolbar_iv_back, R.id.ivHelp, R.id.ivUser})
    public void onClick(View view) {
        // The id is one of the three in the @OnClick list; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.ivHelp:
                RouterUtils.route("/Desire/Help");
                break;
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.ivUser:
                RouterUtils.route("/Desire/UserDesireList");
                break;
        }
    }

    @JavascriptInterface
    public void userWish(String msg) {
        // The page's string rides in obj, and case 2 of the handler uses it as the wish id.
        Message message = new Message();
        message.what = 2;
        message.obj = msg;
        handler.sendMessage(message);
    }

    //大家完成的心愿
    @JavascriptInterface
    public void completedWish() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    //立即建立
    @JavascriptInterface
    public void createWish() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Created while the activity is constructed on the main thread, so it is tied to the main
     * looper, and handleMessage runs where routing and UI calls are allowed.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    RouterUtils.route("/Desire/Establish");
                    break;
                case 1:
                    RouterUtils.route("/Desire/AllCompleteDesire");
                    break;
                // msg.obj is the string from userWish. It is passed unchanged as the "id" extra,
                // which DesireDetailsActivity's injector reads into its id field.
                case 2:
                    Log.e("http", "**********************************************");
                    Log.e("http", "___________________心愿");
                    Log.e("http", "msg=：" + msg.obj.toString());
                    Log.e("http", "//////////////////////////////////////////////");
                    ARouter.getInstance().build("/Desire/Details")
                            .withString("id", msg.obj.toString()).navigation();
                    break;
            }
        }
    };
}
