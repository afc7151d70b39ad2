/*
 * Callbacks for a paging view: setup finished, a page released with its position, and a page
 * selected.
 */
package com.pelvobex.friend.sincerely.friend.my_video;

public interface OnViewPagerListener {
    /*
    * 初始化完成
    * **/
    void onInitComplete();
    /*
    * 释放的布局
    */
    void onPageRelease(boolean isNext,int position);
    /*
    * 选中的布局
    * */
    void onPageSelected(int postion,boolean isButton);

}
