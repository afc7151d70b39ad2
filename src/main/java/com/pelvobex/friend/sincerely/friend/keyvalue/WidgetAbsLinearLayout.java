/*
 * Base class for LinearLayout widgets. Every constructor calls init, which inflates the subclass's
 * layout from resid() into this view and then calls initView. When resid() is not positive, init
 * calls doTsk instead. Because init runs inside the constructor, a subclass's resid and initView
 * overrides run before that subclass's own field initializers. doSetOnClicks lets a subclass route
 * clicks on every descendant view to this object's onClick.
 */
package com.pelvobex.friend.sincerely.friend.keyvalue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class WidgetAbsLinearLayout extends LinearLayout implements WidgetLayout {
    public Context mContext;
    public final String TAG = this.getClass().getSimpleName();
    public AttributeSet attrs;
    public String nameSpace = "http://schemas.android.com/apk/res-auto";

    public WidgetAbsLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public WidgetAbsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WidgetAbsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public WidgetAbsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int default_style) {
        super(context, attrs, defStyleAttr, default_style);
        init(context, attrs);
    }

    /**
     * Walks the view tree depth-first. A nested group's children are wired before the group
     * itself, so every descendant, not only leaf views, reports to onClick, which does nothing
     * unless a subclass overrides it.
     */
    public void doSetOnClicks(ViewGroup ll) {
        if (ll == null) return;
        int childCount = ll.getChildCount();
        if (childCount == 0) return;
        for (int i = 0; i < childCount; i++) {
            View child = ll.getChildAt(i);
            if (child instanceof ViewGroup) {
                doSetOnClicks((ViewGroup) child);
            }
            child.setOnClickListener(this);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        System.currentTimeMillis();
        mContext = context;
        this.attrs = attrs;
        // Orientation is set to horizontal before inflation; subclasses can switch it later with
        // vertical().
        setOrientation(HORIZONTAL);
        int resid = resid();
        // A resid of 0 or below skips both inflation and initView, and doTsk runs instead.
        if (resid > 0) {
            inflate(context, resid, this);
            initView();
        } else {
            doTsk();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        System.out.println("WidgetAbsLinearLayout--------------------------->>>>>>");
    }

    public void vertical() {
        setOrientation(VERTICAL);
    }

    public void horizontal() {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onClick(View v) {

    }

    public void doTsk(){

    }
}
