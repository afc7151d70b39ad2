/*
 * Home-page carousel that supplies a DynamicFlipperView with item views built from a list of
 * PollingBean. It cycles through the list in both directions and runs a Handler loop that flips to
 * the next item every five seconds. The flipper is looked up in onFinishInflate, so setData and
 * then startFlip must come after inflation. stopTimer and beginTimer only pause and resume the
 * loop, while stopFlip also sets a flag that ends it. Two inflated item views are reused in turn,
 * so only the view not currently shown gets new text.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.model.bean.PollingBean;

import java.util.ArrayList;

/**
 * 首页轮播view
 *
 */
public class SelfFlipperView extends LinearLayout implements DynamicFlipperView.OnViewFlipperListener {

    private ArrayList<PollingBean> dataList;
    private DynamicFlipperView flipview;
    /**
     * Milliseconds between automatic flips.
     */
    private static final int CYCLE_GAP = 5000;
    /**
     * Set by stopFlip so that a run already pending returns without flipping and without posting
     * itself again.
     */
    private boolean isStop = false;
    private ArrayList<View> allItemViewList;
    /**
     * Starts at -1 so the first getNextView call yields index 0.
     */
    private int currentIndex = -1;
    private Handler handler = new Handler();
    /**
     * Each run flips and then posts itself again, which keeps the loop going until its callbacks
     * are removed or isStop is set.
     */
    private Runnable scrollRunable = new Runnable() {
        @Override
        public void run() {
            if (isStop) {
                return;
            }
            flipview.flipToNext(false);
            handler.postDelayed(scrollRunable, CYCLE_GAP);
        }
    };

    public SelfFlipperView(Context context) {
        super(context);
    }

    public SelfFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfFlipperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain a DynamicFlipperView with id flip_view.
        flipview = (DynamicFlipperView) findViewById(R.id.flip_view);
        flipview.setOnViewFlipperListener(this);
    }


    /**
     * Only stores the reference: currentIndex is not reset and nothing is redrawn. The list must
     * be non-null, since its size is read here.
     */
    public void setData(ArrayList<PollingBean> list) {
        this.dataList = list;
        Log.e("qwe", "88888888888888888888888888888888888888888888888");
        Log.e("list", "" + list.size());
        Log.e("dataList", "" + dataList.size());
    }

    /**
     * 停止滚动
     */
    public void stopFlip() {
        isStop = true;
        runScroll(false);
    }

    /**
     * 开始滚动
     */
    public void startFlip() {
        this.isStop = false;
        // Shows the next item at once, then schedules the following flip one cycle later.
        flipview.flipToNext(true);
        runScroll(true);
    }


    @Override
    public View getNextView() {
        if (dataList == null || dataList.size() == 0) {
            return null;
        }
        // Wraps forward, for example with three items index 2 becomes 3 % 3 = 0.
        currentIndex++;
        currentIndex = currentIndex % dataList.size();
        return getItemView(dataList.get(currentIndex));
    }

    @Override
    public View getPrevious() {
        if (dataList == null || dataList.size() == 0) {
            return null;
        }
        // Wraps backward, so stepping back from index 0 lands on the last item.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = dataList.size() - 1;
        }
        return getItemView(dataList.get(currentIndex));
    }

    @Override
    public void stopTimer() {
        // Leaves isStop unchanged, so a later beginTimer resumes the loop unless stopFlip was
        // called.
        runScroll(false);
    }

    @Override
    public void beginTimer() {
        runScroll(true);
    }

    private View getItemView(PollingBean pollingBean) {
        Log.e("qwe", "88888888888888888888888888888888888888888888888");
        // Two views are inflated lazily with no parent, enough for the outgoing and the incoming
        // item.
        if (allItemViewList == null) {
            allItemViewList = new ArrayList<>();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_list_polling, null);//跑马灯加载显示的布局
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_home_list_polling, null);
            allItemViewList.add(view);
            allItemViewList.add(view1);
        }
        View itemView = null;
        // A view with a parent is still attached to the flipper, so the detached one is reused.
        // When neither is attached, the first is used.
        if (allItemViewList.get(0).getParent() == null) {
            itemView = allItemViewList.get(0);
        } else {
            itemView = allItemViewList.get(1);
        }
        TextView tv = (TextView) itemView.findViewById(R.id.tv_item_home_polling);
        tv.setText(pollingBean.getContent());
        Log.e("qwe", "88888888888888888888888888888888888888888888888");
        Log.e("qwe", pollingBean.getContent());
        return itemView;
    }

    private void runScroll(boolean open) {
        if (open) {
            // Nothing is scheduled when there is no data. The handler field is never null here
            // because it is set where it is declared.
            if (dataList != null && dataList.size() > 0 && handler != null) {
                handler.postDelayed(scrollRunable, CYCLE_GAP);
            }
        } else {
            handler.removeCallbacks(scrollRunable);
        }
    }

    public void setIsOpenGesture(boolean isOpen) {
        flipview.setIsOpenGesture(isOpen);
    }
}
