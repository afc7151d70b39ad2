package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

/**
 * 真朋友：互相关注的人发布的视频
 */
public class DiscoverTrueFirendFragment extends DiscoverVideoFragment {

    @Override
    protected int tag() {
        return 3;
    }
}
