/*
 * Shows one investment's header details and its repayment schedule. onCreate sets the layout and
 * configures the pull-to-refresh list, then starts a refresh; the listener's onRefresh is the only
 * path into loadData. loadData resets the header to placeholders, posts the id taken from the
 * intent extra, and on a complete response fills the header from the InvestHistory record and
 * installs a new RepaymentAdapter over the returned rows. Both the success and failure callbacks
 * end the refresh indicator.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.util.Toaster;
import com.xlist.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingHistoryDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the id; it is read with getStringExtra, so a caller that stores it as
     * an int gets null back here.
     */
    public static final String TID = "tid";

    @InjectView(R.id.project_name) TextView mProjectName;
    @InjectView(R.id.project_code) TextView mProjectCode;
    @InjectView(R.id.create_time) TextView mCreateTime;
    @InjectView(R.id.yield) TextView mYield;
    @InjectView(R.id.tender_money) TextView mTenderMoney;

    @InjectView(R.id.list_view) XListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.trading_log_detail_layout);
        setTitle(R.string.label_repay_detail);

        mListView.setPullRefreshEnable(true);
        // Load-more is off and onLoadMore is empty, so the schedule comes from a single request
        // with no page parameter.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mListView.autoRefresh();
    }

    private void loadData() {
        // Placeholders show while the request runs and stay if the response is incomplete or
        // fails; mProjectName is not reset, so it keeps whatever text it had before.
        mProjectCode.setText(getString(R.string.project_code, "--"));
        mCreateTime.setText(getString(R.string.create_time, "--"));
        mYield.setText(getString(R.string.yield, "--"));
        mTenderMoney.setText(getString(R.string.tender_money, "--"));
        String tid = getIntent().getStringExtra(TID);
        Map<String, Object> param = new HashMap<String, Object>();
        // If the extra was missing, tid is null and is still put into the map.
        param.put("tid", tid);

        // The TypeToken supplies the full generic response type, so the callback receives the
        // RepaymentHistoryWrapper inside the ResponseWrapper.
        httpWrapper.post(this, "/htz/repaymentLog.json", param,
                new NetCallBack<RepaymentHistoryWrapper>() {
                    @Override
                    public void success(RepaymentHistoryWrapper data) {
                        InvestHistory investLog = data.getInvestLog();
                        List<RepaymentLog> repaymentLogList = data.getList();
                        // The header record and the list must both be present. If either is null,
                        // nothing on screen is updated but the refresh still stops.
                        if (investLog != null && repaymentLogList != null) {
                            // The refresh stamp is updated only on a complete response, so a
                            // partial or failed load leaves the previous time shown.
                            mListView.setRefreshTime(String.valueOf(DateFormat
                                    .format("yyyy-MM-dd HH:mm:ss", new Date())));
                            // A fresh adapter is built per load instead of updating the old one,
                            // so the list shows exactly this response's rows and nothing from
                            // earlier loads.
                            mListView.setAdapter(new RepaymentAdapter(repaymentLogList));
                            mProjectName.setText(investLog.getProject_name());
                            mProjectCode.setText(getString(R.string.project_code, investLog.getProject_code()));
                            mCreateTime.setText(getString(R.string.create_time, investLog.getCreate_time()));
                            mYield.setText(getString(R.string.yield, investLog.getYield()));
                            mTenderMoney.setText(getString(R.string.tender_money, investLog.getTender_money()));
                        }
                        mListView.stopRefresh();
                    }

                    @Override
                    public void failed(String msg) {
                        mListView.stopRefresh();
                        // The header keeps the placeholders set at the start of loadData and the
                        // list keeps its previous adapter.
                        Toaster.show(getApplicationContext(), msg);
                    }
                },new TypeToken<ResponseWrapper<RepaymentHistoryWrapper>>(){} );
    }

        /**
         * Inner, non-static class so getView can call the activity's getString; the list passed in
         * is held by reference, not copied.
         */
        public class RepaymentAdapter extends BaseAdapter {

        private final List<RepaymentLog> mDataSet;

        public RepaymentAdapter( List<RepaymentLog> repaymentLogList) {
            this.mDataSet = repaymentLogList;
        }

        @Override
        public int getCount() {
            // A null list would throw here; success only builds the adapter after its null check,
            // which keeps this from happening.
            return mDataSet.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflation and view lookup happen once per new row; recycled rows reuse the holder
            // saved in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.repayment_item, parent, false);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            RepaymentLog repaymentLog = mDataSet.get(position);
            // Every field is set on each call so a recycled row never keeps a previous entry's
            // text.
            holder.mRepayTime.setText(getString(R.string.repay_time, repaymentLog.getRepay_time()));
            String status = repaymentLog.getPay_status();
            holder.mPayStatus.setText(status);
            // Recycled rows must be reset for unpaid entries
            holder.mPayStatus.setChecked("已支付".equals(status));
            holder.mRepayLixi.setText(getString(R.string.repay_lixi, repaymentLog.getRepay_lixi()));
            holder.mRepayBenjin.setText(getString(R.string.repay_benjin, repaymentLog.getRepay_benjin()));
            holder.mRepayAllmoney.setText(getString(R.string.repay_allmoney, repaymentLog.getRepay_allmoney()));

            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.repay_time) TextView mRepayTime;
            @InjectView(R.id.pay_status) CheckBox mPayStatus;
            @InjectView(R.id.repay_lixi) TextView mRepayLixi;
            @InjectView(R.id.repay_benjin) TextView mRepayBenjin;
            @InjectView(R.id.repay_allmoney) TextView mRepayAllmoney;

            ViewHolder(View view) {
                // Binds through
                // TradingHistoryDetailActivity$RepaymentAdapter$ViewHolder$$ViewInjector with this
                // row view as source.
                ButterKnife.inject(this, view);
            }
        }
    }

}
