/*
 * Hosts three discover pages (follow, recommend and true friend) in a ViewPager tied to an
 * XTabLayout. onCreateView inflates the layout, binds the views and calls init. init builds the
 * page list, installs the adapter, opens on the middle page and hides the tab strip by setting its
 * alpha to 0. Dragging or settling the pager raises the tab strip's alpha, and a callback from any
 * page sets it back to 0. When the scroll state is idle, the current page's startPosition is
 * called. The numbers counter is shared by the title provider and the tab listener, so tab texts
 * carry a running count of selections.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.discover;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.BaseFragment;

import java.util.ArrayList;

public class DiscoverPageFragment extends BaseFragment {

    private View view;
    private Unbinder unbinder;

    @BindView(R.id.xtl_discover_tab_layout)
    XTabLayout xtlDiscoverTabLayout;

    @BindView(R.id.vp_discover_view_pager)
    ViewPager vpDiscoverViewPager;

    /**
     * Pages in tab order (0 follow, 1 recommend, 2 true friend). getItem and getCount read this
     * list, and instantiateItem swaps in restored instances so each index keeps matching its
     * field.
     */
    private ArrayList<Fragment> fragmentList;


    /**
     * The page fragments are created with this host; a page restored by the fragment manager
     * replaces its field in instantiateItem, so the alpha listeners and the startPosition calls
     * reach the attached instances.
     */
    private DiscoverFollowFragment discoverFollowFragment = new DiscoverFollowFragment();
    private DiscoverRecommendFragment discoverRecommendFragment = new DiscoverRecommendFragment();
    private DiscoverTrueFirendFragment discoverTrueFirendFragment = new DiscoverTrueFirendFragment();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover_main, container, false);
        // Binding has to happen before init, which reads both bound views directly.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onReload() {

    }

    public void init() {
        // init runs on every onCreateView and builds a fresh list each time, but the page fields
        // persist with this fragment, so a rebuilt view gets the same page objects again.
        fragmentList = new ArrayList<>();
        fragmentList.add(discoverFollowFragment);
        fragmentList.add(discoverRecommendFragment);
        fragmentList.add(discoverTrueFirendFragment);
        // Uses the child fragment manager, so the pages are owned by this fragment.
        vpDiscoverViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter returns the fragment the child manager already holds for
                // this slot if there is one, and only otherwise calls getItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // The identity check differs only when the manager supplied an existing instance
                // other than the one in the list, such as a page restored after recreation.
                if (fragment != fragmentList.get(position)) {
                    fragmentList.set(position, fragment);
                    adoptRestoredPage(fragment);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are first read during setup while numbers is still 0, so the first labels
                // end in 0. Any later title read appends the current count, and positions outside
                // 0 to 2 get the fixed fallback text.
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.text_discover_main_tab_left) + numbers;
                    case 1:
                        return getResources().getString(R.string.text_discover_main_tab_center) + numbers;
                    case 2:
                        return getResources().getString(R.string.text_discover_main_tab_right) + numbers;
                    default:
                        return "没有标题";
                }
            }
        });
        xtlDiscoverTabLayout.setupWithViewPager(vpDiscoverViewPager);
        // The opening tab and pager item are set before the listeners below are added, so this
        // first selection neither bumps numbers nor calls startPosition.
        xtlDiscoverTabLayout.getTabAt(1).select();
        vpDiscoverViewPager.setCurrentItem(1);
        xtlDiscoverTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The counter grows on every selection and init never resets it, and only the
                // newly selected tab's text is rewritten. For example, after selecting tab 0 and
                // then tab 2, their texts end in 1 and 2, while tab 1 keeps 0.
                numbers++;
                switch (tab.getPosition()) {
                    case 0:
                        tab.setText(getResources().getString(R.string.text_discover_main_tab_left) + numbers);
                        break;
                    case 1:
                        tab.setText(getResources().getString(R.string.text_discover_main_tab_center) + numbers);
                        break;
                    case 2:
                        tab.setText(getResources().getString(R.string.text_discover_main_tab_right) + numbers);
                        break;
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


        vpDiscoverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("video", "**********************************************");
                Log.e("video", "___________________onPageScrollStateChanged");
                Log.e("video", "state:=" + state);
                Log.e("video", "//////////////////////////////////////////////");
                // The default branch handles idle state 0 and any value other than 1 or 2. It
                // calls startPosition on the page now shown through the stored fields, which is
                // why those fields must track the attached instances.
                switch (state) {
                    default:
                        vpDiscoverViewPager.getCurrentItem();
                        switch (vpDiscoverViewPager.getCurrentItem()) {
                            case 0:
                                discoverFollowFragment.startPosition();
                                break;
                            case 1:
                                discoverRecommendFragment.startPosition();
                                break;
                            case 2:
                                discoverTrueFirendFragment.startPosition();
                                break;
                        }
                        Log.e("video", "**********************************************");
                        Log.e("video", "getCurrentItem:=" + vpDiscoverViewPager.getCurrentItem());
                        Log.e("video", "//////////////////////////////////////////////");
                        break;
                    case 1:
                        // 正在滑动
                        if (xtlDiscoverTabLayout.getAlpha() != 255) {
                            xtlDiscoverTabLayout.setAlpha(255);
                        }
                        break;
                    case 2:
                        // 松手后自动滑向目标页
                        if (xtlDiscoverTabLayout.getAlpha() != 255) {
                            xtlDiscoverTabLayout.setAlpha(255);
                        }
                        break;
                }
            }
        });


        // The tab strip starts hidden. Only a pager drag or settle raises its alpha, and the page
        // callbacks lower it again.
        xtlDiscoverTabLayout.setAlpha(0);

        // Registers the page callbacks on the current field instances. adoptRestoredPage repeats
        // this whenever a field is replaced.
        listenToPages();
    }

    /**
     * Shared by getPageTitle and onTabSelected, and kept across view rebuilds because init does
     * not reset it.
     */
    private int numbers = 0;

    /**
     * Points the field of the same class at a page instance found in the child manager, then
     * re-registers all three callbacks. A page of any other class leaves the fields as they are
     * but still triggers re-registration.
     */
    private void adoptRestoredPage(Fragment page) {
        if (page instanceof DiscoverFollowFragment) {
            discoverFollowFragment = (DiscoverFollowFragment) page;
        } else if (page instanceof DiscoverRecommendFragment) {
            discoverRecommendFragment = (DiscoverRecommendFragment) page;
        } else if (page instanceof DiscoverTrueFirendFragment) {
            discoverTrueFirendFragment = (DiscoverTrueFirendFragment) page;
        }
        listenToPages();
    }

    /**
     * Each page gets its own callback that sets the tab strip's alpha to 0. The callbacks read
     * xtlDiscoverTabLayout when they fire, so they act on whatever view is bound at that moment.
     */
    private void listenToPages() {
        discoverFollowFragment.setAlphaClickListener(new DiscoverFollowFragment.AlphaClickInterface() {
            @Override
            public void alphaClic() {
                if (xtlDiscoverTabLayout.getAlpha() != 0) {
                    xtlDiscoverTabLayout.setAlpha(0);
                }
            }
        });
        discoverRecommendFragment.setAlphaClickListener(new DiscoverRecommendFragment.AlphaClickInterface() {
            @Override
            public void alphaClic() {
                if (xtlDiscoverTabLayout.getAlpha() != 0) {
                    xtlDiscoverTabLayout.setAlpha(0);
                }
            }
        });

        discoverTrueFirendFragment.setAlphaClickListener(new DiscoverTrueFirendFragment.AlphaClickInterface() {
            @Override
            public void alphaClic() {
                if (xtlDiscoverTabLayout.getAlpha() != 0) {
                    xtlDiscoverTabLayout.setAlpha(0);
                }
            }
        });
    }

}
