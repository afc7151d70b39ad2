/*
 * The contract the base widget calls from its constructor: supply a layout id, set up the views,
 * and handle clicks.
 */
package com.pelvobex.friend.sincerely.friend.keyvalue;

import android.view.View;

public interface WidgetLayout extends View.OnClickListener {
    public void initView();
    public int resid();
}
