/*
 * A grid view that only adds the two usual constructors to ScrollWithGridView, so all of its
 * measuring and scrolling behaviour comes from that class.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表项中的图片九宫格：展开显示全部行，不自行滚动
 */
public class MyGridView extends ScrollWithGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
