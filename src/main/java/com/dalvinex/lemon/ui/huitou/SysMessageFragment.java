/*
 * A two-page message screen shows an unread list and a read list, each a MessageListFragment. The
 * pages are switched by swiping a ViewPager or by tapping two buttons in a RadioGroup.
 * onViewCreated sizes a guide-line image to one page's width, moves it with the pager's scroll
 * offset, and keeps the switcher's checked button in step with the selected page. The read and
 * unread click handlers only drive the pager, and the pager listener then updates the switcher, so
 * both kinds of input end in the same state.
 */
package com.dalvinex.lemon.ui.huitou;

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
import com.dalvinex.lemon.ui.huitou.message.MessageListFragment;

public class SysMessageFragment extends TopPageFragment {

    @InjectView(R.id.imageViewGuildLine)
    ImageView mImageViewGuildLine;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.topSwitcher)
    RadioGroup mTopSwitcher;

    /**
     * Used both as the adapter's page count and as the divisor for the guide line's width and
     * step, so changing it changes all three together.
     */
    public static final int PAGES = 2;

    /**
     * Set in onViewCreated before the page listener that reads it is attached.
     */
    private int screenWidth;

    @Override
    protected int onCreateChildLayout() {
        return R.layout.sys_message_frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.title_message);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageViewGuildLine.getLayoutParams();
        // The guide line is one page's share of the screen width.
        lp.width = screenWidth / PAGES;
        mImageViewGuildLine.setLayoutParams(lp);

        // The listener is attached before the adapter, so page changes from the first one onward
        // reach it.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the unread button and page 1 to the read button, the same order
                // that getItem uses for isRead.
                if (position == 0) {
                    mTopSwitcher.check(R.id.message_unread);
                } else if (position == 1) {
                    mTopSwitcher.check(R.id.message_read);
                }
            }

            @Override
            public void onPageScrolled(int position, float percentOffset, int pixOffset) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageViewGuildLine.getLayoutParams();
                // The left margin is (position + percentOffset) page widths. With screenWidth
                // 1080, halfway from page 0 gives 0*540 + 0.5*540 = 270, and settled on page 1
                // gives 540.
                lp.leftMargin = (int) (position * (screenWidth * 1.0f / PAGES) + percentOffset * (screenWidth * 1.0f / PAGES));
                mImageViewGuildLine.setLayoutParams(lp);
            }
        });
        // Pages live inside this fragment, so the adapter uses the child fragment manager;
        // FragmentStatePagerAdapter calls getItem whenever a page has to be built.
        mPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 0 gives an unread list (false) and position 1 a read list; any other
                // position would keep the default false.
                boolean isRead = false;
                if (position == 0) {
                    isRead = false;
                } else if (position == 1) {
                    isRead = true;
                }
                MessageListFragment frag = new MessageListFragment();
                Bundle args = new Bundle();
                // MessageListFragment receives its mode through the "isRead" argument key.
                args.putBoolean("isRead", isRead);
                frag.setArguments(args);
                return frag;
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
    }


    @OnClick(R.id.message_read)
    public void read(View v) {
        // Smooth-scrolls to page 1; onPageSelected then checks the read button.
        mPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.message_unread)
    public void unread(View v) {
        // Smooth-scrolls to page 0, the unread list.
        mPager.setCurrentItem(0, true);
    }
}
