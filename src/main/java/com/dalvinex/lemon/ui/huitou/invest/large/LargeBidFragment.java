/*
 * Shows a paged list of large investment projects. Once the view exists, a LargeInvestListAdapter
 * is attached to the inherited list. Each load posts the parameters from getParam and feeds the
 * returned page into that adapter. A refresh replaces the adapter contents while a later page is
 * appended, and every response, success or failure, ends in stopLoad. Tapping a row opens the
 * detail screen for that project.
 */
package com.dalvinex.lemon.ui.huitou.invest.large;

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
import com.dalvinex.lemon.ui.huitou.invest.dto.LargeInvestments;
import com.dalvinex.lemon.ui.huitou.invest.small.InvestDetailActivity;

public class LargeBidFragment extends BidFragment {

    private LargeInvestListAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData can only work after this has assigned adapter, because the success callback
        // uses it without a null check.
        adapter = new LargeInvestListAdapter(getActivity());
        investList.setAdapter(adapter);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        initData(isRefresh);
    }

    private void initData(final boolean isRefresh) {
        httpWrapper.post(
                getActivity(),
                "/free/gunxueqiu/list.json",
                getParam(),
                new NetCallBack<LargeInvestments>() {
                    @Override
                    public void success(LargeInvestments data) {
                        // An empty page turns pull-to-load off and, on a refresh, empties the
                        // list. stopLoad still runs.
                        if (!data.getList().isEmpty()) {
                            // A page shorter than pageSize is treated as the last one: with a page
                            // size of 10, a page of 7 items turns pull-to-load off, while exactly
                            // 10 keeps it on because another page may follow.
                            if (data.getList().size() < pageSize) {
                                investList.setPullLoadEnable(false);
                            } else {
                                investList.setPullLoadEnable(true);
                            }
                            if (isRefresh) {
                                adapter.reset(data.getList());
                            } else {
                                adapter.addMore(data.getList());
                            }
                            // The listener is set again on each non-empty response, replacing the
                            // earlier one, and it reads from the adapter at click time, so it sees
                            // the rows as they are when tapped.
                            investList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(),InvestDetailActivity.class);
                                    intent.putExtra("title","项目详情");
                                    // List positions are shifted down by one before indexing the
                                    // adapter, so the row at list position 1 maps to adapter item
                                    // 0.
                                    String project_id = adapter.getItem(position - 1).getProject_id();
                                    // The detail URL carries the project id as its pid query
                                    // value, and the same id is also passed separately as the pid
                                    // extra.
                                    intent.putExtra("url", Constants.Http.URL_BASE + Constants.Http.INVESTMENT_DETAIL_LARGE + "?pid="+project_id);
                                    intent.putExtra("pid",project_id);
                                    intent.putExtra("type","plan");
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
                        stopLoad();
                    }
                },
                new TypeToken<ResponseWrapper<LargeInvestments>>() {}
        );
    }

}
