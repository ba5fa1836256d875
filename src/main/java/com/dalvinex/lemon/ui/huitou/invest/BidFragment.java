/*
 * Base class for paged investment lists. onCreateView inflates the list, injects dependencies and
 * wires the pull gestures to the subclass's loadData. pageIndex and pageSize feed getParam for
 * each request. A refresh resets to page 1, a load-more moves one page forward, and stopLoad ends
 * both indicators.
 */
package com.dalvinex.lemon.ui.huitou.invest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.network.HttpWrapper;
import com.xlist.XListView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class BidFragment extends Fragment {
    public static final String SAN = "san";
    public static final String PLAN = "plan";
    public static final String TYPE = "type";
    public static final String P_ID = "pid";
    @Inject
    protected HttpWrapper httpWrapper;
    /**
     * One-based; a refresh sets it back to 1 and each load-more adds 1.
     */
    protected int pageIndex = 1;
    protected int pageSize = 5;
    protected XListView investList;  //投资列表

    protected abstract void loadData(boolean isReload);

    protected void stopLoad() {
        investList.stopLoadMore();  //加载完毕，刷新界面
        investList.stopRefresh();
    }

    /**
     * Builds a new map on each call from the current fields; after two load-mores, for example, it
     * holds pageIndex 3 and pageSize 5.
     */
    protected Map<String, Object> getParam() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        return param;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invest_list, container, false);
        // Runs before the listener and autoRefresh are set up, so httpWrapper is filled before any
        // loadData call made through them.
        Injector.inject(this);
        investList = (XListView) view.findViewById(R.id.investing_project_list);
        // Only pull-to-refresh starts enabled; load-more stays off here.
        investList.setPullLoadEnable(false);
        investList.setPullRefreshEnable(true);
        investList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(false);
            }
        });
        investList.autoRefresh();
        return view;
    }
}
