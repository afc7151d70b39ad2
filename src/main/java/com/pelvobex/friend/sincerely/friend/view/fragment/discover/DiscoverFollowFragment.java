/*
 * Follow tab of the discover video feed; it sends tag 2 with the list request.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

/**
 * 关注：我关注的人发布的视频
 */
public class DiscoverFollowFragment extends DiscoverVideoFragment {

    @Override
    protected int tag() {
        return 2;
    }
}
