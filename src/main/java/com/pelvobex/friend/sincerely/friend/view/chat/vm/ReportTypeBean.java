/*
 * List of report reasons. ReportActivity sends the chosen reportReasonId as a string (e.g. 5
 * becomes "5"), and reportReason holds the reason text.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import java.util.List;

/**
 * 举报原因列表
 */
public class ReportTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int reportReasonId;
        private String reportReason;

        public int getReportReasonId() {
            return reportReasonId;
        }

        public String getReportReason() {
            return reportReason;
        }
    }
}
