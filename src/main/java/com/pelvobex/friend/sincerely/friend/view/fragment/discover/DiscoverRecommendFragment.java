/*
 * Recommend tab of the discover video feed; it sends tag 1 with the list request.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

/**
 * 推荐：全部视频
 */
public class DiscoverRecommendFragment extends DiscoverVideoFragment {

    @Override
    protected int tag() {
        return 1;
    }
}
