/*
 * Drives a two-step report flow against UserApi. reqReport loads the reasons for a report type
 * into reportReasonList. reqToReport then submits a report, using a reasonId from that list, and
 * posts the reply to report. The two fields are separate, and neither is written on failure.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.base.BaseViewModel;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.api.UserApi;
import com.pelvobex.friend.sincerely.friend.net.common.net.RespObservers;
import com.pelvobex.friend.sincerely.friend.net.common.net.Transformer;

public class ReportModel extends BaseViewModel {
    /**
     * Holds the reasons for the type last requested successfully. A request for a new type
     * replaces them.
     */
    public final MutableLiveData<ReportTypeBean> reportReasonList = new MutableLiveData<>();
    /**
     * Receives the submission reply. It is written only on success, so a value here marks a
     * successful submission.
     */
    public final MutableLiveData<Object> report = new MutableLiveData<>();

    public ReportModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The type argument selects which reason list the server returns.
     */
    public void reqReport(String type) {
        RetrofitUtil.get(UserApi.class)
                .reqReportReasonList(type)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<ReportTypeBean>() {
                    @Override
                    protected void onSuccess(ReportTypeBean bean) {
                        reportReasonList.setValue(bean);
                    }
                });
    }

    /**
     * All six values are forwarded to reqToReport, each under its field, with no checks here. Callers
     * must pass reasonId from the list loaded by reqReport.
     */
    public void reqToReport(String targetId,String reasonId, String reportStr,
                     String evidence, String contact,String type) {
        // The API takes the values in a different order from this method's parameters. Any change
        // to either signature must keep each value matched to its field.
        RetrofitUtil.get(UserApi.class)
                .reqToReport(reasonId, targetId, type, contact, reportStr, evidence)
                .compose(Transformer.transformResp())
                .compose(Transformer.switchSchedulers())
                .subscribe(new RespObservers<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        report.setValue(bean);
                    }
                });
    }
}
