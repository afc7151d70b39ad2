/*
 * Shows report reasons as a single-choice list. Each row's container carries its bean as a tag. A
 * tap stores that bean in report, passes its reason id to OnListener and rebinds all rows. convert
 * marks the status icon as selected only on the row whose bean is report, and getReportTypeBean
 * returns the current choice, which is null until the first tap.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ReportTypeBean;

/**
 * 类描述:举报类型的Adapter
 */

public class ReportListAdapter extends BaseQuickAdapter<ReportTypeBean.DataBean, BaseViewHolder> {
    private OnListener mListener;
    private ReportTypeBean.DataBean report;

    public ReportListAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean.DataBean itemBean) {
        ConstraintLayout clItem = helper.getView(R.id.clItem);
        if (itemBean != null) {
            clItem.setOnClickListener(onClickListener);
            helper.setText(R.id.tvTitle,itemBean.getReportReason());
        }
        if (onClickListener != null)
            clItem.setTag(R.id.item_data,itemBean);

        ImageView ivStatusIcon = helper.getView(R.id.ivStatusIcon);
        // The comparison is by reference, so once the data is replaced with new bean objects, no
        // row matches the old choice until the user taps again.
        ivStatusIcon.setSelected(itemBean == report);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag(R.id.item_data);
            // A null tag, which is set when convert saw a null bean, fails the instanceof check,
            // so the tap is ignored.
            if (!(tag instanceof ReportTypeBean.DataBean))
                return;
            report = (ReportTypeBean.DataBean)tag;
            if (mListener != null ){
                mListener.onSelected(report.getReportReasonId());
            }
            notifyDataSetChanged();
        }
    };

    //给recyclerViewItem引入点击事件的接口
    public interface OnListener{
        void onSelected(int type);
    }

    //提供  getter 和 setter方法
    public void setListener(OnListener listener) {
        this.mListener = listener;
    }
    public ReportTypeBean.DataBean getReportTypeBean(){
        return report;
    }
}
