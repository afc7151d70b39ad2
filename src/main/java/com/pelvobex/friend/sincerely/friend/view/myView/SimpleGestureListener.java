/*
 * Turns touch gestures into OnFlingListener calls. A press pauses the timer, and a tap resumes it
 * and reports a click when the finger stayed still. A mainly vertical fling moves to the next or
 * previous item. onDown stores the press position that onSingleTapUp compares against.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    private float downX;
    private float downyY;
    private float upX;
    private float upY;
    private OnFlingListener fligListener;

    public void setFligListener(OnFlingListener fligListener) {
        this.fligListener = fligListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getX();
        downyY = e.getY();
        if (fligListener != null) {
            fligListener.stopTimer();
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        upX = e.getX();
        upY = e.getY();
        // A tap is a click only if it moved less than 50 px on both axes. For example, down
        // (100,100) and up (130,120) is a click.
        if (Math.abs(downX - upX) < 50 && Math.abs(downyY - upY) < 50) {
            if (fligListener != null) {
                fligListener.click();
            }
        }
        if (fligListener != null) {
            // The timer resumes after every single tap, whether or not a click fired.
            fligListener.beginTimer();
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (fligListener != null) {
            float x1 = e1.getX();
            float x2 = e2.getX();
            float y1 = e1.getY();
            float y2 = e2.getY();
            // A fling needs more than 100 px of vertical travel and speed, and more vertical than
            // horizontal travel. Y grows downward, so y1=400 and y2=200 is an upward swipe and
            // goes to the next item.
            if (Math.abs(y1 - y2) > 100 && Math.abs(velocityY) > 100) {
                if (Math.abs(y1 - y2) > Math.abs(x1 - x2)) {
                    if (y1 > y2) {
                        fligListener.flingToNext();
                    } else {
                        fligListener.flingToPrevious();
                    }
                }
            }
            // The fling is consumed whenever a listener is set, even if no direction matched.
            return true;
        }
        return false;
    }


    public interface OnFlingListener {
        void click();

        void flingToNext();

        void flingToPrevious();

        void stopTimer();

        void beginTimer();
    }
}
