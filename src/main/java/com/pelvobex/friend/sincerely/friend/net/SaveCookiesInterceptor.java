/*
 * Application interceptor that rebuilds each outgoing request according to its method before
 * passing it on. For POST, a form body is rewritten with every pair whose value is non-null, plus
 * a trailing uri_data=1. Multipart and plain RequestBody bodies are sent again with the same URL
 * and body. GET requests are rebuilt with an unchanged URL. Any other method, and any POST whose
 * body is of another type or missing, goes through untouched. RetrofitUtil adds it as the first
 * application interceptor, so the later ones and the logger see the added field.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 按请求方式重新构造请求，POST表单追加公共参数
 */
public class SaveCookiesInterceptor implements Interceptor {

    private static final String REQUEST_COMMON_PARAM_USERID_DEFAULT = "0";
    private static final String REQUEST_COMMON_PARAM_TOKEN_DEFAULT = "";
    // 固定personalID是0
    private static final String REQUEST_COMMON_PARAM_PERSONALID = "0";
    // 平台参数：统一为2
    private static final String REQUEST_COMMON_PARAM_PLATFORM = "2";
    private static final String REQUEST_METHOD_GET = "GET";
    private static final String REQUEST_METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The method is compared exactly with GET and POST, so PUT, DELETE and HEAD skip both
        // branches.
        if (REQUEST_METHOD_POST.equals(originalRequest.method())) {
            originalRequest = addPostBaseParams(originalRequest);
        }else if (REQUEST_METHOD_GET.equals(originalRequest.method())) {
            originalRequest = addGetBaseParams(originalRequest);
        }

        // The response is returned as received, since this interceptor changes only requests.
        Response originalResponse = chain.proceed(originalRequest);

        return originalResponse;
    }
    /*
    * POST请求处理
    * */
    private Request addPostBaseParams(Request originalRequest) {
        Request resultRequest;

        // post表单提交，需要将FormBody中的参数取出，并且添加新的参数
        if (originalRequest.body() instanceof FormBody) {
            // 将FormBody中的数据取出
            FormBody oidFormBody = (FormBody) originalRequest.body();
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            // Copies the original pairs in order and drops any pair with a null value. For
            // example, a=1&b=2 is copied as a=1&b=2 and becomes a=1&b=2&uri_data=1 after the
            // append below.
            for (int i = 0; i < oidFormBody.size(); i++) {
                if (oidFormBody.value(i) != null){
                    newFormBodyBuilder.add(oidFormBody.name(i), oidFormBody.value(i));
                }

            }

            // 将表单参数收集到Map中
            Map<String,String> formBodyMap = new HashMap<>();
            FormBody formBody = newFormBodyBuilder.build();
            for (int i = 0; i < formBody.size(); i++) {
                formBodyMap.put(formBody.name(i),formBody.value(i));
            }
            // Added after the copy, so uri_data is always last. It is appended even when the form
            // already has a uri_data field, which leaves two fields with that name.
            newFormBodyBuilder.add("uri_data", "1");

            RequestBody newRequestBody = newFormBodyBuilder.build();
            // post() keeps the original URL and headers and swaps in the rebuilt form as the body.
            Request.Builder newRequestBuilder = originalRequest.newBuilder()
                    .post(newRequestBody);

            // 重新构造新的Request
            resultRequest = newRequestBuilder.build();
        }else if (originalRequest.body() instanceof MultipartBody){
            // 上传文件信息，包含multipart/form-data和file-content
            Map<String,String> multipartBodyMap = new HashMap<>();
            // Multipart branch: the request is rebuilt with the same URL and the original
            // multipart body, so the parts reach the server exactly as the caller built them.
            MultipartBody oidMultipartBody = (MultipartBody)originalRequest.body();
            MultipartBody.Builder newMultipartBodyBuilder = new MultipartBody.Builder();
            if (oidMultipartBody != null) {
                for (int i = 0; i < oidMultipartBody.size(); i++) {
                    newMultipartBodyBuilder.addPart(oidMultipartBody.part(i));
                }
            }
            // 解析url中的参数
            String encodeQuery = Uri.parse(originalRequest.url().toString()).getEncodedQuery();
            if (!TextUtils.isEmpty(encodeQuery)) {
                String[] params = encodeQuery.split("&");
                for (String param : params){
                    String[] keyValues = param.split("=");
                    if (keyValues != null && keyValues.length == 2) {
                        multipartBodyMap.put(keyValues[0], keyValues[1]);
                    }
                }
            }
            // 构造新的url
            HttpUrl newUrl = originalRequest.url().newBuilder()
                    .build();

            // 仍提交原有的MultipartBody
            Request.Builder newRequestBuilder = originalRequest.newBuilder()
                    .url(newUrl)
                    .post(oidMultipartBody);
            // 重新构造新的Request
            resultRequest = newRequestBuilder.build();
        }else if (originalRequest.body() instanceof RequestBody
                && originalRequest.body().getClass().getName().contains(RequestBody.class.getName())){
            // 自定义RequestBody
            Map<String, String> requestBodyMap = new HashMap<>();
            // 取出原有的参数数据
            HttpUrl newUrl = originalRequest.url().newBuilder()
                    .build();

            // Reached only when the body's class name contains okhttp3.RequestBody. That covers
            // classes nested in RequestBody, such as those made by RequestBody.create. FormBody
            // and MultipartBody were handled above, and a null body fails instanceof and drops to
            // the last branch unchanged.
            Request.Builder newRequestBuilder = originalRequest.newBuilder()
                    .url(newUrl)
                    .post(originalRequest.body());
            // 重新构造新的Request
            resultRequest = newRequestBuilder.build();

        }else{
            // 自定义类型
            resultRequest = originalRequest;
        }
        return resultRequest;
    }
    /*
    * GET请求处理
    * */
    private Request addGetBaseParams(Request originalRequest) {
        // The GET branch adds no parameters: the URL is rebuilt from its own builder with nothing
        // changed, so the new request matches the original in URL, method and headers.
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        Map<String,String> getParamsMap = new HashMap<>();

        HttpUrl newUrl = urlBuilder.build();

        // 重新构造新的Request
        Request newRequest = originalRequest.newBuilder()
                .url(newUrl)
                .build();
        return newRequest;
    }
}
