/*
 * Shows the user's withdrawal records in a paged list built on ListViewActivity. onCreate attaches
 * WithDrawAdapter, which reads the activity's mDataSet, and starts a refresh; loadMore overrides
 * the base hook, posts the inherited pageIndex and, on success, clears mDataSet first when
 * isRefreshing is set, then appends the page and notifies the adapter. stopLoad is the first step
 * of both callbacks. Each row shows bank details, three amounts, the time and a coloured status.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.ListViewActivity;
import com.dalvinex.lemon.util.Toaster;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawalLogActivity extends ListViewActivity {

    /**
     * Created once in onCreate and kept; later data changes reach the list through
     * notifyDataSetChanged on this instance.
     */
    private WithDrawAdapter adapter;

    /**
     * The adapter reads this field directly and holds no copy, so changes here show up once the
     * adapter is notified; only the success callback changes it.
     */
    private List<WithDrawLog> mDataSet = new ArrayList<WithDrawLog>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.withdraw_log_label);
        adapter = new WithDrawAdapter();
        mListView.setAdapter(adapter);
        mListView.autoRefresh();
    }

    @Override
    protected void loadMore() {
        Map<String, Object> param = new HashMap<String, Object>();
        // pageIndex is inherited state sent as is; nothing in this class changes it.
        param.put("pageIndex", pageIndex);


        httpWrapper.post(this, "/htz/withdrawalLog.json", param,
                new NetCallBack<ListWrapper<WithDrawLog>>() {
                    @Override
                    public void success(ListWrapper<WithDrawLog> data) {
                        stopLoad();
                        // On a refresh the old rows are dropped before the page is added;
                        // otherwise the page is appended, for example 20 existing rows plus a page
                        // of 20 give 40.
                        if (isRefreshing) {
                            mDataSet.clear();
                        }
                        // ArrayList.addAll throws NullPointerException if getList returns null.
                        mDataSet.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(String msg) {
                        // Rows already loaded are kept; only the indicator stops and the message
                        // is shown.
                        stopLoad();
                        Toaster.show(getApplication(), msg);
                    }
                },new TypeToken<ResponseWrapper<ListWrapper<WithDrawLog>>>(){} );
    }

    /**
     * Holds no data of its own: every method reads the activity's mDataSet, so counts and items
     * always match that list.
     */
    public class WithDrawAdapter extends BaseAdapter {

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
            if (convertView == null) {
                // Uses the activity's inherited inflater; the holder and its view lookups are
                // created only for new rows, and recycled rows reuse the one in the tag.
                convertView = inflater.inflate(R.layout.withdrawl_log_item, parent, false);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            WithDrawLog log = mDataSet.get(position);
            holder.mBankName.setText(log.getBank_name());
            // The tail number and all three amounts are inserted into format resources as raw
            // strings.
            holder.mBankCardTailNumber.setText(getString(R.string.tail_num_placeholder, log.getBank_card_tail_number()));
            holder.mAcceptMoney.setText(getString(R.string.placeholder_unit, log.getAccept_money()));
            holder.mHandleMoney.setText(getString(R.string.placeholder_unit, log.getHandle_money()));
            holder.mCashMoney.setText(getString(R.string.placeholder_unit, log.getCash_money()));
            holder.mCreateTime.setText(log.getCreatetime());
            // Picasso loads the image asynchronously; loading into a recycled ImageView replaces
            // that view's earlier pending request, so a fast scroll does not leave the wrong bank
            // picture.
            Picasso.with(convertView.getContext())
                    .load(log.getBankpic())
                    .into(holder.mBankPic);

            // The red colour is applied only when the status text matches exactly. Other statuses
            // get the layout's text_gray back, as the row may be recycled.
            if ("成功".equals(log.getStatus())) {
                holder.mStatus.setTextColor(convertView.getResources().getColor(R.color.text_red));
            } else {
                holder.mStatus.setTextColor(convertView.getResources().getColor(R.color.text_gray));
            }

            // Set on every call alongside the colour, so a recycled row never keeps another
            // record's status.
            holder.mStatus.setText(log.getStatus());
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.bank_pic) ImageView mBankPic;
            @InjectView(R.id.bank_name) TextView mBankName;
            @InjectView(R.id.bank_card_tail_number) TextView mBankCardTailNumber;
            @InjectView(R.id.cash_money) TextView mCashMoney;
            @InjectView(R.id.handle_money) TextView mHandleMoney;
            @InjectView(R.id.accept_money) TextView mAcceptMoney;
            @InjectView(R.id.create_time) TextView mCreateTime;
            @InjectView(R.id.status) TextView mStatus; //状态

            ViewHolder(View view) {
                // Binds through WithdrawalLogActivity$WithDrawAdapter$ViewHolder$$ViewInjector
                // with the inflated row view as source.
                ButterKnife.inject(this, view);
            }
        }
    }

}
