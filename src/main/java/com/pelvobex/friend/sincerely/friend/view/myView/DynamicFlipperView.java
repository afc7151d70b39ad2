/*
 * Shows one view at a time, taken from an OnViewFlipperListener, and switches to the next or
 * previous view on request or on a fling. When gestures are on, touches go to a GestureDetector,
 * whose SimpleGestureListener calls the fling and timer methods here; these forward to the
 * listener.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * 轮播显示监听器给出的条目，可上下滑动切换
 */
public class DynamicFlipperView extends ViewFlipper implements SimpleGestureListener.OnFlingListener {

    private OnViewFlipperListener listener;
    private boolean isOpenGesture;
    private final GestureDetector detector;

    public DynamicFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SimpleGestureListener gestureListener = new SimpleGestureListener();
        gestureListener.setFligListener(this);
        detector = new GestureDetector(context, gestureListener);
    }

    public void setOnViewFlipperListener(OnViewFlipperListener listener) {
        this.listener = listener;
    }

    public void setIsOpenGesture(boolean isOpen) {
        isOpenGesture = isOpen;
    }

    /**
     * @param isFirst 第一条直接显示，之后的切换带动画
     */
    public void flipToNext(boolean isFirst) {
        // The listener must be set before the first call.
        show(listener.getNextView(), isFirst);
    }

    private void show(View view, boolean isFirst) {
        if (view == null) {
            return;
        }
        // For the first view, or when the flipper is empty, everything is replaced without
        // animation.
        if (isFirst || getChildCount() == 0) {
            removeAllViews();
            addView(view);
            return;
        }
        // Adds the new view, flips to it, then drops the old first child, so one view remains
        // after each switch.
        addView(view);
        showNext();
        removeViewAt(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With gestures on, every touch goes to the detector instead of the default handling.
        return isOpenGesture ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    public void click() {
    }

    @Override
    public void flingToNext() {
        flipToNext(false);
    }

    @Override
    public void flingToPrevious() {
        show(listener.getPrevious(), false);
    }

    @Override
    public void stopTimer() {
        listener.stopTimer();
    }

    @Override
    public void beginTimer() {
        listener.beginTimer();
    }

    public interface OnViewFlipperListener {
        View getNextView();

        View getPrevious();

        void stopTimer();

        void beginTimer();
    }
}
