/*
 * Lists the user's recharge records. It uses ListViewActivity's inherited list view, paging state
 * and loadMore hook: onCreate attaches a RechargeAdapter over mDataSet and calls autoRefresh on
 * the list, and each loadMore posts the current pageIndex to the recharge log endpoint. On success
 * the inherited isRefreshing flag decides whether the old rows are dropped before the new page is
 * appended. On failure the rows are kept and a toast shows the message.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.ListViewActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值纪录
 */
public class RechargeLogActivity extends ListViewActivity {
    /**
     * The single store of rows, which the inner adapter reads directly, so every change must be
     * followed by notifyDataSetChanged, as success does.
     */
    private List<RechargeLog> mDataSet = new ArrayList<>();
    private RechargeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.recharge_log_label);
        adapter = new RechargeAdapter();
        mListView.setAdapter(adapter);
        mListView.autoRefresh();
    }

    @Override
    protected void loadMore() {
        Map<String,Object> param = new HashMap<>();
        // Only the page index is sent; no page size is set in this request.
        param.put("pageIndex", pageIndex);
        httpWrapper.post(this, "/htz/rechargeLog.json", param, new NetCallBack<ListWrapper<RechargeLog>>() {
            @Override
            public void success(ListWrapper<RechargeLog> data) {
                // On a refresh the old rows are cleared only once the new page has arrived, so
                // they stay on screen until the reply comes.
                if(isRefreshing) {
                    mDataSet.clear();
                }
                mDataSet.addAll(data.getList());
                adapter.notifyDataSetChanged();
                stopLoad();
            }

            @Override
            public void failed(String msg) {
                stopLoad();
                Toaster.show(getApplication(), msg);
            }
        }, new TypeToken<ResponseWrapper<ListWrapper<RechargeLog>>>() {});
    }

    /**
     * Non-static inner class, so it can read mDataSet and use the activity's inflater, getString
     * and getResources.
     */
    public class RechargeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.recharge_log_item, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            RechargeLog rechargeLog = mDataSet.get(position);
            viewHolder.mBankName.setText(rechargeLog.getBank_name());
            // Money is formatted through the placeholder_unit string resource, with the amount as
            // its only argument.
            viewHolder.mMoney.setText(getString(R.string.placeholder_unit,rechargeLog.getMoney()));
            viewHolder.mCreateTime.setText(rechargeLog.getCreatetime());
            viewHolder.mSerialNumber.setText(rechargeLog.getSerial_number());
            // Only a status exactly equal to "成功" is drawn in text_red. Others get the layout's
            // text_gray back, as the row may be recycled.
            if("成功".equals(rechargeLog.getStatus())) {
                viewHolder.mStatus.setTextColor(getResources().getColor(R.color.text_red));
            } else {
                viewHolder.mStatus.setTextColor(getResources().getColor(R.color.text_gray));
            }
            viewHolder.mStatus.setText(rechargeLog.getStatus());

            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.bank_name) TextView mBankName;
            @InjectView(R.id.money) TextView mMoney;
            @InjectView(R.id.status) TextView mStatus;
            @InjectView(R.id.create_time) TextView mCreateTime;
            @InjectView(R.id.serial_number) TextView mSerialNumber;

            ViewHolder(View view) {
                ButterKnife.inject(this,view);
            }
        }
    }
}
