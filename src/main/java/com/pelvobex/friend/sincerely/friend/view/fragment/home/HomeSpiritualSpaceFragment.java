/*
 * Reuses HomeFollowFragment unchanged, except that its inherited tag field is set to 1.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.home;

/**
 * 首页“心灵空间”：所有人的图文动态（tag 1），列表与操作同关注页
 */
public class HomeSpiritualSpaceFragment extends HomeFollowFragment {

    public HomeSpiritualSpaceFragment() {
        tag = 1;
    }
}
