/*
 * Shows an agreement page inside a full-screen WebView, with a title bar whose back control closes
 * the screen. onCreate inflates the layout, lets ButterKnife fill the view fields, configures the
 * WebView's settings and clients, and then loads the page and wires the back click.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;

public class GroupAgreementActivity extends MyBaseActivity {

   /**
    * Set by ButterKnife.bind in onCreate; the annotated fields are null until then.
    */
   @BindView(R.id.web)
    WebView web;
   @BindView(R.id.tv_title_bar)
   TextView tvTitleBar;
   @BindView(R.id.ll_title_bar_back)
   LinearLayout llTitleBarBack;
   @BindView(R.id.iv_title_bar_more_image)
   ImageView ivTitleBarMoreImage;
   @BindView(R.id.ll_title_bar_more)
   LinearLayout llTitleBarMore;
   @BindView(R.id.tv_title_bar_create_group)
   TextView tvTitleBarCreateGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_agreement);
        // Must run after setContentView, because the bindings look up views in the inflated
        // layout; any field used before this line is still null.
        ButterKnife.bind(this);
       WebSettings webSettings= web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //调整到适合webview的大小
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(true);

        //加载期间先阻止网络图片
        webSettings.setBlockNetworkImage(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setSaveFormData(true);

        webSettings.setGeolocationEnabled(true);

        // 设置Html5 本地DOM
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // the link to another app.
                return false;
            }

        });

        web.setWebChromeClient(new  WebChromeClient());

        // Mixed content mode exists from API 21, but this check is strictly greater than 21, so
        // only API 22 and above get the always-allow mode.
        if (Build.VERSION.SDK_INT > 21) {//如果api级别大于21，则允许混合内容
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images are unblocked again before loadUrl runs, so the page is fetched with its
        // images.
        web.getSettings().setBlockNetworkImage(false);

        web.loadUrl(MyApplication.hostUrl("https://api.agreement-host.example/index/index/privacy_agreement"));
        tvTitleBar.setText("");
        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    }
}
