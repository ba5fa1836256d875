/*
 * Backs the history ListView with an in-memory list of InvestHistory records that callers grow
 * with addMore and empty with clear, each of which tells the list to redraw. getView recycles row
 * views through a ViewHolder stored in the view's tag, copies the record's strings into it, and
 * sets the row button to open TradingHistoryDetailActivity for that record's tid.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvinex.lemon.R;

import java.util.ArrayList;
import java.util.List;

public class InvestHistoryAdapter extends BaseAdapter {
    private List<InvestHistory> mDataSet = new ArrayList<>();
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
        // Positions double as ids, so an id names a different record after clear and addMore.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and tagged; a recycled convertView already carries its
        // ViewHolder, so the getTag cast below holds in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_log_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final InvestHistory history = mDataSet.get(position);
        viewHolder.mProjectName.setText(history.getProject_name());
        viewHolder.mProjectCode.setText(history.getProject_code());
        viewHolder.mCreateTime.setText(history.getCreate_time());
        viewHolder.mInvestPaid.setText(history.getInvest_paid());
        viewHolder.mInvestUnpaid.setText(history.getInvest_unpaid());
        viewHolder.mTenderMoney.setText(history.getTender_money());
        viewHolder.mYield.setText(history.getYield());
        // A new listener replaces the old one on each bind, so a recycled row opens the record now
        // at this position, not the one it first showed.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TradingHistoryDetailActivity.class);
                intent.putExtra("tid", history.getTid());
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends in server order with no duplicate check; addAll throws on a null list, which is why
     * LogFragment checks for null before calling this.
     */
    public void addMore(List<InvestHistory> data){
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }
    static class ViewHolder {
        @InjectView(R.id.project_name) TextView mProjectName;
        @InjectView(R.id.project_code) TextView mProjectCode;
        @InjectView(R.id.create_time) TextView mCreateTime;
        @InjectView(R.id.yield) TextView mYield;
        @InjectView(R.id.tender_money) TextView mTenderMoney;
        @InjectView(R.id.invest_paid) TextView mInvestPaid;
        @InjectView(R.id.invest_unpaid) TextView mInvestUnpaid;
        @InjectView(R.id.item_button) View button;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }
}
