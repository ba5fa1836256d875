/*
 * Fetches one page of small projects from /free/sanProject/list.json, using the parameters from
 * getParam, and shows them in investList through a SmallInvestListAdapter. A refresh replaces the
 * adapter contents and a load-more appends to them. A page shorter than pageSize switches
 * pull-to-load off. Tapping a row opens InvestDetailActivity with the project id, a detail URL and
 * type "san", and InvestDetailActivity uses that type to choose SmallInvestConfirmActivity.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.huitou.invest.BidFragment;
import com.dalvinex.lemon.ui.huitou.invest.dto.SmallInvestments;

/**
 * 小额投资界面
 */
public class SmallBidFragment extends BidFragment {

    /**
     * Created in onViewCreated and used by the network callbacks, so results are only handled once
     * the view has been created.
     */
    private SmallInvestListAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SmallInvestListAdapter(getActivity());
        investList.setAdapter(adapter);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        initData(isRefresh);
    }

    private void initData(final boolean isRefresh) {
        // The TypeToken tells the wrapper to parse the body as a ResponseWrapper of
        // SmallInvestments, so success receives the inner list object.
        httpWrapper.post(getActivity(), "/free/sanProject/list.json", getParam(), new NetCallBack<SmallInvestments>() {

                    @Override
                    public void success(SmallInvestments data) {
                        // An empty page turns pull-to-load off and, on a refresh, empties the
                        // list. stopLoad still runs on every outcome below.
                        if (!data.getList().isEmpty()) {

                            // 判断数据是否加载完毕
                            if (data.getList().size() < pageSize) {
                                // Example: with pageSize 10, a page of 7 items means there are no
                                // further pages, so pull-to-load stops; a full page of 10 keeps it
                                // on, and the next request may then return an empty page, which
                                // the else branch handles.
                                investList.setPullLoadEnable(false);
                            } else {
                                investList.setPullLoadEnable(true);
                            }

                            // A refresh swaps in the new page; otherwise the page is appended
                            // after the rows already shown.
                            if (isRefresh) {
                                adapter.reset(data.getList());
                            } else {
                                adapter.addMore(data.getList());
                            }
                            // The listener is set again on each non-empty page, but it reads the
                            // adapter at click time, so it sees the rows current at that moment.
                            investList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), InvestDetailActivity.class);

                                    // 位置坐标有一个head
                                    String pid = adapter.getItem(position - 1).getProject_id();
                                    intent.putExtra("title", "项目详情");
                                    // The URL carries the same pid as the extra, so the web page
                                    // and the later confirmation refer to one project.
                                    intent.putExtra("url", Constants.Http.URL_BASE + Constants.Http.INVESTMENT_DETAIL + "?pid=" + pid);
                                    intent.putExtra("pid", pid);
                                    // "san" is the value InvestDetailActivity.invest maps to
                                    // SmallInvestConfirmActivity.
                                    intent.putExtra("type", "san");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            investList.setPullLoadEnable(false);
                            if (isRefresh) {
                                adapter.reset(data.getList());
                            }
                        }
                        stopLoad();
                    }

                    @Override
                    public void failed(String msg) {
                        // On failure the rows and pull-to-load state stay as they were; only
                        // stopLoad runs.
                        stopLoad();
                    }
                }, new TypeToken<ResponseWrapper<SmallInvestments>>() {
                }

        );
    }

}
