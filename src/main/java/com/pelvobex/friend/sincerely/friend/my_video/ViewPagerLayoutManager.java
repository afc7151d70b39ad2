/*
 * Vertical LinearLayoutManager that, with a PagerSnapHelper, scrolls a RecyclerView one full item
 * at a time and reports page events to an OnViewPagerListener. onAttachedToWindow attaches the
 * snap helper and registers for child attach and detach. Each scroll records its dy, and the
 * release callback later reads that value to give the direction. When scrolling settles, the
 * snapped item's position is reported along with whether it is the last item.
 */
package com.pelvobex.friend.sincerely.friend.my_video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向整页滑动的列表：每次停在一条上，停下、移出的位置交给 OnViewPagerListener
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * 最近一次滑动的方向，大于等于 0 为向下一条
     */
    private int mDrift;

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Binds the snap helper and this child-attach listener to the RecyclerView this manager is
        // placed in.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    /**
     * 当前停留的那一条，没有时为 -1
     */
    public int currentPosition() {
        View snap = mPagerSnapHelper.findSnapView(this);
        return snap == null ? -1 : getPosition(snap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state fires the callback, so a fling reports once it comes to rest; a
        // result of -1, meaning no snapped item, is skipped.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null && currentPosition() >= 0) {
            // Last-page flag example: with 5 items, position 4 passes true and positions 0 to 3
            // pass false.
            mOnViewPagerListener.onPageSelected(currentPosition(), currentPosition() == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A positive dy moves toward later items; the sign is kept for
        // onChildViewDetachedFromWindow.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires when the child count is 1, as it is when the first child attaches, to signal that
        // the list has content.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null) {
            // mDrift >= 0 passes true for a page leaving during a forward scroll; a dy of zero
            // also counts as forward.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    }
}
