/*
 * Shows a web page in a WebView with an optional centered title bar. ARouter injects the url and
 * title arguments, and the page is loaded through MyApplication.hostUrl. Links then open in place
 * only when their host matches the opened page. Script in the page can call startRouter through
 * the "zxpy" bridge, which passes its string to RouterUtils.route.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;

public class WebActivity extends ChatBaseActivity {

    /**
     * Filled by ARouter injection; when empty or null, mUrl keeps its default.
     */
    String url;
    String title;


    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    private String mUrl = "http://test.app.example/index/operation/article/article/6";
    @BindView(R.id.l_title_bar)
    RelativeLayout l_title_bar;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Must run before url and title are read below, or both would still be null.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(url)) mUrl = url;
        LogUtil.e("url",mUrl);
        // A null or empty title hides the whole title bar.
        if (TextUtils.isEmpty(title)){
            l_title_bar.setVisibility(View.GONE);
        }else {
            l_title_bar.setVisibility(View.VISIBLE);
            toolbarCenterText.setText(title);
        }

        WebSettings webSettings = webAgreement.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // This hosted address is also the host reference for the link check below.
        String page = MyApplication.hostUrl(mUrl);
        webAgreement.loadUrl(page);
        webAgreement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only pages of the opened page's host load here, so only they reach the zxpy bridge.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page).getHost())) view.loadUrl(url);
                // Returning true in each case stops the WebView's own navigation, so a link to
                // another host loads nothing.
                return true;
            }
        });
        webAgreement.addJavascriptInterface(this,"zxpy");
    }

    /**
     * Called from page script on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void startRouter(String router){
        RouterUtils.route(router);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
