package com.dalvinex.lemon.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.InjectView;

import com.dalvinex.lemon.R;
import com.xlist.XListView;

/**
 * Base of the paged log lists. A refresh restarts at page 1 and a load-more asks for the next
 * page; subclasses fetch pageIndex in loadMore and call stopLoad when the answer arrives.
 */
public abstract class ListViewActivity extends BaseActivity implements XListView.IXListViewListener {

    @InjectView(R.id.list_view)
    protected XListView mListView;
    protected int pageIndex = 1;
    /**
     * True while the page being loaded replaces the rows, false while it is appended.
     */
    protected boolean isRefreshing;
    protected LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.list_view_layout);
        inflater = getLayoutInflater();
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    protected abstract void loadMore();

    protected void stopLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        pageIndex = 1;
        loadMore();
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        pageIndex++;
        loadMore();
    }
}
