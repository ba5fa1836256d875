/*
 * Top-level investing screen that holds two child lists, small bids and large bids, in a
 * ViewPager. The user switches between them by swiping or by tapping the two tabs. onViewCreated
 * sizes a guide line to one page's share of the screen width, moves it as the pager scrolls, and
 * checks the matching radio button when a page is selected. Taps call setCurrentItem, which runs
 * the same page listener, so swipes and taps keep the tabs, the line and the pager in step.
 */
package com.dalvinex.lemon.ui.huitou.invest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeBidFragment;
import com.dalvinex.lemon.ui.huitou.invest.small.SmallBidFragment;

/**
 * 投资项目列表
 */
public class InvestingListFragment extends TopPageFragment {

    public static final int FIRST_PAGE = 0;
    /**
     * Sets both the adapter's page count and the guide line's width, so it must equal the length
     * of the PAGES array.
     */
    public static final int PAGE_NUMBER = 2; //页面数量
    public static final int SECOND_PAGE = 1;

    /**
     * Set in onViewCreated before the scroll listener can use it.
     */
    private int screenWidth; //屏幕宽度
    @InjectView(R.id.topSwitcher)
    RadioGroup mTopSwitcher;
    @InjectView(R.id.imageViewGuildLine)
    ImageView mImageViewGuildLine;

    @InjectView(R.id.bid_container)
    ViewPager mBidContainer;

    @Override
    protected int onCreateChildLayout() {
        return R.layout.invest_frag;
    }

    @Override
    protected int onCreateActionBar() {
        return R.layout.action_bar_layout_invest;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化导航条
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels; //获取屏幕宽度
        // The cast assumes the guide line sits inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageViewGuildLine.getLayoutParams();
        // Line width is one page's share of the screen. A 1080 px screen gives a 540 px line.
        params.width = screenWidth / PAGE_NUMBER; //动画线条宽度为一半屏幕宽度
        mImageViewGuildLine.setLayoutParams(params);
        //初始化滑动事件
        mBidContainer.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only positions 0 and 1 map to a tab; any other position leaves the switcher as
                // it is.
                switch (position) {
                    case FIRST_PAGE:
                        mTopSwitcher.check(R.id.tv_small_bid);
                        break;
                    case SECOND_PAGE:
                        mTopSwitcher.check(R.id.tv_large_bid);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The margin is the page position plus the fraction scrolled, each multiplied by
                // one page width. On a 1080 px screen, position 0 at offset 0.5 gives 270, and
                // position 1 at offset 0 gives 540.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageViewGuildLine.getLayoutParams();
                //移动动画条到下一页面
                params.leftMargin = (int) ((position * (screenWidth * 1.0F / PAGE_NUMBER))
                        + positionOffset * (screenWidth * 1.0F / PAGE_NUMBER));
                mImageViewGuildLine.setLayoutParams(params);
            }
        });
        mBidContainer.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            // Both children are created once per adapter, so getItem always returns the same
            // instances. Index 0 is the small list and index 1 the large list, matching FIRST_PAGE
            // and SECOND_PAGE.
            final Fragment[] PAGES = {new SmallBidFragment(), new LargeBidFragment()};

            @Override
            public Fragment getItem(int position) {
                return PAGES[position];
            }

            @Override
            public int getCount() {
                return PAGE_NUMBER;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.tv_small_bid)
    public void onSmall(View view) {
        mBidContainer.setCurrentItem(FIRST_PAGE, true);
    }

    @OnClick(R.id.tv_large_bid)
    public void onLarge(View view) {
        mBidContainer.setCurrentItem(SECOND_PAGE, true);
    }
}
