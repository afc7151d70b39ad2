/*
 * Uploads local image files to object storage through the app-wide mOss client, one file at a
 * time. Each reqSaveImage variant queues paths in linkedList, shows the wait dialog unless arg1 is
 * 1, and hands the first path to getHttpConfig. Each successful upload adds its object key to
 * fileBins and starts the next queued path. When the queue is empty, the collected keys are posted
 * to fileUrl and the dialog is dismissed. A failed upload is only logged: the chain stops, nothing
 * is posted and the dialog stays up. asyncGetSo separately downloads one object from another
 * bucket into a fixed file in the app's files directory.
 */
package com.pelvobex.friend.sincerely.friend.upload;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.base.BaseDialog;
import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.dialog.WaitDialog;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.net.ProgressRequestBody;
import com.pelvobex.friend.sincerely.friend.utils.FileUtils;
import com.pelvobex.friend.sincerely.friend.utils.ImgUtil;
import com.pelvobex.friend.sincerely.friend.utils.MD5;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.MultipartBody;

public class FileUploadViewModel extends BaseViewModel {

    //输出的文件，对外访问的文件路径
    public final static String ROOT_PATH = FileUtils.getRootPath();
    public final static String TAG = "FileUpload";
    public final LvData<Double> fileSize = new LvData<>();
    /**
     * Receives the list of object keys once a queue is drained; postValue is used because the
     * storage callbacks may arrive off the main thread.
     */
    public final MutableLiveData<List<String>> fileUrl = new MutableLiveData<>();
    public final FileBean fileBin = new FileBean();


    private String unzipPath;

    /**
     * Object keys gathered for the current batch. After posting it is replaced rather than
     * cleared, so the list already posted is not changed.
     */
    private  List<String> fileBins = new ArrayList<>();

    BaseDialog waitDialog;

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Pending local paths; each upload success polls the next one until this is empty.
     */
    public LinkedList<String> linkedList = new LinkedList<>();

    private volatile boolean isCancelled = false;

    public FileUploadViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a unique object name: the current time in milliseconds plus 7 random letters (i runs
     * 0 to 6) hashed with MD5, then the text from the last dot on. For "/sd/pic.jpg" this gives
     * the hash plus ".jpg"; a path without a dot gets no extension.
     */
    private String getName(String p){
        // 时间戳加随机字母取MD5，保留原文件扩展名
        char[] c ="qwertyuiopasdfghjklzxcvbnm".toCharArray();
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        for (int i=0;i<=6;i++){
            sb.append(c[random.nextInt(c.length)]);
        }
        int dot = p.lastIndexOf(".");
        String ext = dot >= 0 ? p.substring(dot) : "";
        return MD5.md5(sb.toString())+ext;
    }

    /**
     * The caller's list becomes the queue and is consumed by poll. It must not be empty, since
     * poll would return null and getName calls lastIndexOf on its argument.
     */
    public void reqSaveImage(LinkedList<String> paths,int arg1,FragmentActivity activity,Object tag){
        if (arg1!=1)showWait(activity);
        linkedList = paths;
        getHttpConfig(linkedList.poll(),arg1,tag);
    }

    /**
     * Appends one path per selected item to whatever is already queued, then starts uploading from
     * the head of the queue.
     */
    public void reqSaveImage(List<LocalMedia> selector,int arg1,FragmentActivity activity,Object tag){
        for (int i=0;i<selector.size();i++)  linkedList.add(ImgUtil.imgUrl(i,selector));
        if (arg1!=1) showWait(activity);
        getHttpConfig(linkedList.poll(),arg1,tag);
    }

    /**
     * The path is appended, so if earlier paths are still queued the head of the queue is uploaded
     * first, not necessarily this path.
     */
    public void reqSaveImage(String path,int arg1,FragmentActivity activity,Object tag){
        if (arg1!=1)showWait(activity);
        linkedList.add(path);
        getHttpConfig(linkedList.poll(),arg1,tag);
    }

    private void getHttpConfig(String p,int arg,Object tag){

        // The object key is "appAndroid/" plus a fresh name from getName, in the "truefriend-res"
        // bucket, with the local path as the upload source.
        PutObjectRequest putObjectRequest = new PutObjectRequest("truefriend-res",  "appAndroid/" + getName(p), p);

        // 异步上传时可以设置进度回调
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload is asynchronous; the next path is only started from onSuccess, so uploads run
        // one after another, never in parallel.
        MyApplication.getInstance().mOss.asyncPutObject(putObjectRequest,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("PutObject", "UploadSuccess");
                LogUtil.d("ETag", result.getETag());
                LogUtil.d("RequestId", result.getRequestId());
                LogUtil.e("成功",request.getObjectKey());
                fileBins.add(request.getObjectKey());
                // More paths queued means keep chaining. When the queue is empty, the whole list
                // is delivered, the next batch starts a list of its own, and the dialog is closed.
                if (linkedList.size()>0){
                    getHttpConfig(linkedList.poll(),arg, tag);
                }else {
                    fileUrl.postValue(fileBins);
                    fileBins = new ArrayList<>();
                    if (waitDialog!=null)  waitDialog.dismiss();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        File file = new File(p);
        // File.length returns 0 for a missing file; the value only appears in the progress log.
        final long totalSize = file.length();
        ProgressRequestBody pbBody = new ProgressRequestBody(file, "multipart/form-data", progress -> {
            //这里是上传进度的回调
            LogUtil.e("uploadImg","<-progress->  "+progress+"<-total->  "+totalSize);
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), pbBody);
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(arg))
                .addPart(part)
                .build();
    }


    /**
     * An object key that is null or empty logs a warning and returns before any request is made.
     */
    public void asyncGetSo(String objectKey){
        // 构造下载文件请求
        long getStart = System.currentTimeMillis();
        OSSLog.logDebug( "get start");
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }
        OSSLog.logDebug( "create GetObjectRequest");
        // 创建GetObjectRequest对象。
        GetObjectRequest get = new GetObjectRequest("tencentCloudSo", objectKey);

        // 设置CRC校验开启。
        get.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置下载进度回调。
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Whole-percent progress in long arithmetic: 512 of 2048 bytes gives 25. A
                // totalSize of 0 would throw ArithmeticException here.
                long progress = (long)(100 * currentSize / totalSize);
            }
        });

// 异步下载
        MyApplication.getInstance().mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功处理result
                long length = result.getContentLength();
                // The whole object is read into one in-memory buffer sized from the content
                // length, cast to int.
                int readLength = (int)length;
                byte[] buffer = new byte[readLength];
                int offset = 0;
                // Reads repeatedly until the buffer is full; an early end of stream or a read
                // exception returns without writing any file.
                while (offset < length) {
                    try {
                        int read = result.getObjectContent().read(buffer, offset, readLength - offset);
                        if (read == -1) return;
                        offset += read;
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        return;
                    }
                }
                try {
                    // Always writes to the same "download_filePath" file, overwriting the previous
                    // download.
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(MyApplication.getInstance().getFilesDir(), "download_filePath"));
                    fileOutputStream.write(buffer);
                    fileOutputStream.close();
                } catch (Exception e) {
                    OSSLog.logInfo(e.toString());
                }

            }
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failures are only logged; no file is written and the caller is not told.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    String info = clientExcepion.toString();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    String info = serviceException.toString();
                }
            }
        });
    }

    /**
     * Creates the dialog for the activity passed in unless one is already showing. It is
     * shown only if it is not already showing.
     */
    public void showWait(FragmentActivity a) {
        if (waitDialog==null || !waitDialog.isShowing()) waitDialog = new WaitDialog.Builder(a).create();
        if (!waitDialog.isShowing())
            waitDialog.show();
    }
    /**
     * Needed after a failed upload, because only the success path dismisses the dialog.
     */
    public void hideWait() {
        if (waitDialog!=null)  waitDialog.dismiss();
    }
}
