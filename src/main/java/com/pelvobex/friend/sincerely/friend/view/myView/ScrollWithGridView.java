/*
 * A GridView that ignores the height limit passed down by its parent and measures tall enough to
 * lay out every item, while its width is measured as given.
 */
package com.pelvobex.friend.sincerely.friend.view.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollWithGridView extends GridView {

    public ScrollWithGridView(Context context){
        super(context);
    }

    public ScrollWithGridView(Context context,AttributeSet attrs){
        super(context, attrs);
    }
    public ScrollWithGridView(Context context,AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//       以AT_MOST和极大高度测量，使GridView在滚动布局中展开显示全部内容。
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
