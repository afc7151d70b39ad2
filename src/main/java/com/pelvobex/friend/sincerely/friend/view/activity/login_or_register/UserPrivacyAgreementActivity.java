/*
 * Shows either the user agreement or the privacy agreement in a WebView, chosen by the int extra
 * "number" read in onCreate. onCreate configures the WebView, wires the back button to finish, and
 * asks MvpHttpPresenter for the chosen agreement. fillDate then treats the result as an
 * AgreementBean, puts its title in the title bar and loads its HTML content into the WebView.
 * getAgreementUser and getAgreementPrivacy request a text again on demand.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.login_or_register;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.bean.AgreementBean;
import com.pelvobex.friend.sincerely.friend.mvp.MvpAssembly;
import com.pelvobex.friend.sincerely.friend.mvp.MvpHttpPresenter;

public class UserPrivacyAgreementActivity extends MyBaseActivity implements MvpAssembly {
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
    @BindView(R.id.web)
    WebView web;
    private MvpHttpPresenter mvpHttpPresenter;
    //number 为 1 的时候显示用户协议
    int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_agreement);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, which loads the privacy agreement; only 1 loads the user
        // agreement.
        number = getIntent().getIntExtra("number",0);

        WebSettings mWebSettings = web.getSettings();
        mvpHttpPresenter = new MvpHttpPresenter(this);

        /**
         * 构建Webview参数等参数的配置操作
         */
        mWebSettings.setJavaScriptEnabled(true);
        //设置webview上下左右滑动缩放等操作有效
        mWebSettings.setUseWideViewPort(true);
        // Together with wide-viewport mode, this makes pages start zoomed out to fit the screen
        // width.
        mWebSettings.setLoadWithOverviewMode(true);
        //设置WebView是否支持多点触摸缩放
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(true);

        // Network images start blocked but are unblocked further down before any content is
        // loaded, so in the end images do load.
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The second call replaces the first, so SINGLE_COLUMN is the layout algorithm in effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Returning false lets this WebView load tapped links itself instead of handing them to
        // another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        web.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode needs API 21; the strict > check skips API 21 itself.
        if(Build.VERSION.SDK_INT>21){
            // Lets a secure page load content from insecure origins.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置是否让图片在webview 里面显示出来
        web.getSettings().setBlockNetworkImage(false);


        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //需要加载哪个协议的标记。1=用户协议，其他=隐私协议
        if (number == 1 ){
            // Only one of the two agreements is requested when the screen opens.
            mvpHttpPresenter.getAgreementUser("getAgreementUser");
        }else{
            mvpHttpPresenter.getAgreementPrivacy("getAgreementPrivacy");
        }
    }

    // 下面一次是网络请求的实现了结果处理


    @Override
    public void showLoading() {
        // Loading callbacks from the presenter show and hide the base activity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelDialog();
    }

    @Override
    public void errorMsg(String error, String method) {
        // Only logs the error; showErrorMsg also shows a toast.
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________errorMsg");
        Log.e("http", "___________________" + method);
        Log.e("http", "msg:=" + error);
        Log.e("http", "//////////////////////////////////////////////");
    }

    @Override
    public void showErrorMsg(String msg, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________showErrorMsg");
        Log.e("http", "___________________" + method);
        Log.e("http", "msg:=" + msg);
        Log.e("http", "//////////////////////////////////////////////");
        Toast.makeText(UserPrivacyAgreementActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fillDate(Object o, String method) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________LoginVerificationCodeActivity");
        Log.e("http", "___________________fillDate");
        Log.e("http", "___________________" + method);
        Log.e("http", "date:=" + o.toString());
        Log.e("http", "//////////////////////////////////////////////");
        // The cast expects an AgreementBean result; any other type throws ClassCastException here.
        AgreementBean agreementBean = (AgreementBean) o;
        tvTitleBar.setText(agreementBean.getData().getTitle());
        // The title bar becomes visible only once a title has arrived.
        tvTitleBar.setVisibility(View.VISIBLE);
        String html = agreementBean.getData().getContent();
        // A null base URL loads the HTML as standalone data; the text/html type and utf-8 encoding
        // are given so that non-ASCII text displays correctly.
        web.loadDataWithBaseURL(null,html,"text/html",  "utf-8", null);

    }

    /**
     * Requests the user agreement again with the same method name that onCreate uses.
     */
    public void getAgreementUser(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________获取用户协议");
        Log.e("http", "___________________getAgreementUser");
        Log.e("http", "___________________请求开始");
        mvpHttpPresenter.getAgreementUser("getAgreementUser");
    }

    /**
     * Requests the privacy agreement again with the same method name that onCreate uses.
     */
    public void getAgreementPrivacy(View view) {
        Log.e("http", "**********************************************");
        Log.e("http", "___________________获取隐私协议");
        Log.e("http", "___________________TripartiteLoginFragment");
        Log.e("http", "___________________getAgreementPrivacy");
        Log.e("http", "___________________请求开始");
        mvpHttpPresenter.getAgreementPrivacy("getAgreementPrivacy");
    }
}
