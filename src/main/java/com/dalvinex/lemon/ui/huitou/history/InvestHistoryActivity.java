/*
 * Shows the user's investment history as two swipeable tabs, unpaid first and paid second, each a
 * LogFragment that loads its records page by page from the server. onCreate sizes a guide line
 * under the title to one tab's width, fills the ViewPager with the two fragments, and keeps the
 * title RadioGroup and the guide line in step with the pager. Tapping a title button moves the
 * pager instead. Each LogFragment sends its type argument as invest_status, asks for eight records
 * per page, and appends the results to its own InvestHistoryAdapter.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.util.Toaster;
import com.xlist.XListView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的回投历史记录
 */
public class InvestHistoryActivity extends BaseActivity {
    /**
     * Number of tabs; it is the pager count and the divisor for the guide line's width and offset,
     * so these three stay matched.
     */
    public static final int PAGE_NUMBER = 2;
    @InjectView(R.id.pager) ViewPager mPager;
    @InjectView(R.id.title_checkbox) RadioGroup mTitleCheckbox;
    @InjectView(R.id.imageViewGuildLine) ImageView guildLineView;

    /**
     * Screen width in pixels, read once in onCreate; onPageScrolled reuses it to place the guide
     * line.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.invest_history_layout);
        setTitle(R.string.label_investing_log);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // The cast requires the guide line's parent to be a LinearLayout; with PAGE_NUMBER 2 on a
        // 1080-pixel screen its width becomes 540.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) guildLineView.getLayoutParams();
        params.width = screenWidth / PAGE_NUMBER;
        guildLineView.setLayoutParams(params);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Only indices 0 and 1 are asked for because getCount returns PAGE_NUMBER; index 0
                // is the unpaid list, matching the left title button.
                Fragment fragment = null;
                switch (i) {
                    case 0:
                        fragment = LogFragment.createUnpaidFragment();
                        break;
                    case 1:
                        fragment = LogFragment.createPaidFragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_NUMBER;
            }
        });
        // onPageSelected checks the title button for the settled page, while onPageScrolled moves
        // the guide line continuously during a swipe.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        mTitleCheckbox.check(R.id.title_left);
                        break;
                    case 1:
                        mTitleCheckbox.check(R.id.title_right);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) guildLineView.getLayoutParams();
                // leftMargin is (position + offset) times one tab width: on a 1080-pixel screen,
                // position 0 with offset 0.5 gives 540 * 0.5 = 270, and position 1 with offset 0
                // gives 540, so the line sits under the right title.
                params.leftMargin = (int) ((screenWidth *1.0F /PAGE_NUMBER) * positionOffset + position*(screenWidth*1.0F/PAGE_NUMBER));
                guildLineView.setLayoutParams(params);
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onclickLeft(View view) {
        // Animated switch; the page listener then updates the checked button and the guide line.
        mPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.title_right)
    public void onclickRight(View view) {
        mPager.setCurrentItem(1, true);
    }

    /**
     * One tab's list. Build it through createPaidFragment or createUnpaidFragment, since loadData
     * reads the "type" argument and getArguments is null on a fragment given no arguments.
     */
    public static class LogFragment extends Fragment {
        public static final int UN_PAID = 1;
        public static final int PAID = 2;
        @Inject HttpWrapper httpWrapper;
        @InjectView(R.id.list_view) XListView mListView;
        /**
         * 1-based page number sent as pageIndex; the refresh paths reset it to 1 and load-more
         * increments it before requesting.
         */
        private int pageIndex = 1;
        private InvestHistoryAdapter adapter;

        public LogFragment() {
            Injector.inject(this);
        }

        public static LogFragment createPaidFragment() {
            LogFragment paidFragment = new LogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", PAID);
            paidFragment.setArguments(bundle);
            return paidFragment;
        }

        public static LogFragment createUnpaidFragment() {
            LogFragment unPaidFragment = new LogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", UN_PAID);
            unPaidFragment.setArguments(bundle);
            return unPaidFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.list_view_layout, container, false);
            ButterKnife.inject(this, view);
            mListView.setPullLoadEnable(true);
            mListView.setPullRefreshEnable(true);
            adapter = new InvestHistoryAdapter();
            mListView.setAdapter(adapter);
            // Pull-down clears the list and reloads page 1; pull-up asks for the next page and
            // appends it.
            mListView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 1;
                    refresh();
                }

                @Override
                public void onLoadMore() {
                    pageIndex += 1;
                    loadData();
                }
            });
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // As with pull-to-refresh, the emptied list is reloaded from the first page.
            pageIndex = 1;
            refresh();
        }

        private void refresh() {
            adapter.clear();
            loadData();
        }

        private void loadData() {
            Map<String, Object> param = new HashMap<>();
            // Sends UN_PAID (1) or PAID (2) from the arguments as invest_status, with a fixed page
            // size of 8.
            param.put("invest_status", getArguments().getInt("type"));
            param.put("pageSize", 8);
            param.put("pageIndex", pageIndex);
            httpWrapper.post(getActivity(), "/htz/investLog.json", param,
                    new NetCallBack<InvestHistoryWrapper>() {
                        @Override
                        public void success(InvestHistoryWrapper data) {
                            // A null list adds nothing but still ends both loading indicators;
                            // results are appended, so page 1 relies on refresh having cleared the
                            // adapter first.
                            if(data.getList() != null) {
                                adapter.addMore(data.getList());
                            }
                            stopLoad();
                        }

                        private void stopLoad() {
                            mListView.stopLoadMore();
                            mListView.stopRefresh();
                        }

                        @Override
                        public void failed(String msg) {
                            // The next load-more asks for the failed page again.
                            pageIndex -= 1;
                            stopLoad();
                            Toaster.show(getActivity(), msg);
                        }
                    }, new TypeToken<ResponseWrapper<InvestHistoryWrapper>>() {});
        }
    }
}
