/*
 * True-friend tab of the discover video feed; it sends tag 3 with the list request.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

/**
 * 真朋友：好友发布的视频
 */
public class DiscoverTrueFirendFragment extends DiscoverVideoFragment {

    @Override
    protected int tag() {
        return 3;
    }
}
