/*
 * Feeds a ListView with SmallInvestment rows. Callers either append a page with addMore or replace
 * everything with reset, and both notify the list so it redraws. getView recycles row views and
 * keeps one ViewHolder per row in the view's tag. It copies each project's name, yearly revenue,
 * limit, amount, state, progress and new-flag into that holder. The backing list is created on
 * first use, so the count is zero until data arrives.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.huitou.invest.dto.SmallInvestment;
import com.dalvinex.lemon.ui.view.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class SmallInvestListAdapter extends BaseAdapter {

    /**
     * Stays null until the first addMore or reset; getCount reports zero while it is null.
     */
    private List<SmallInvestment> investments;
    private LayoutInflater mInflater;

    public SmallInvestListAdapter(FragmentActivity context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addMore(List<SmallInvestment> datas) {
        if (investments == null) {
            investments = new ArrayList<SmallInvestment>();
        }
        investments.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears the existing list in place instead of replacing it. datas must not be null, because
     * addAll rejects null after the list has already been cleared.
     */
    public void reset(List<SmallInvestment> datas) {
        if (investments == null) {
            investments = new ArrayList<SmallInvestment>();
        } else {
            investments.clear();
        }
        investments.addAll(datas);
        notifyDataSetChanged();
    }

    public int getCount() {
        return investments == null ? 0 : investments.size();
    }

    public SmallInvestment getItem(int position) {
        // Returns null only before any data has arrived; a position outside the list throws
        // IndexOutOfBoundsException.
        return investments == null ? null : investments.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * When convertView is given, the holder in its tag already holds the bound views, so the id
     * lookups happen only when a row is first inflated.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.invest_small_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, which is safe only because the ListView asks for positions
        // below getCount, and getCount is zero while the list is null.
        SmallInvestment investment = investments.get(position);
        holder.mTvProjectName.setText(investment.getPname());
        holder.mTvProfit.setText(investment.getYear_revenue());
        holder.mTvLimit.setText(investment.getFinancing_limit());
        holder.mTvAmount.setText(investment.getFinancing_amount_wanyuan());
        holder.mTvProjectStatus.setText(investment.getState());
        holder.mCircleProgressBar.setProgress(investment.getProgress());
        // An is_new value of 2 shows the new marker; any other value hides it with GONE, so it
        // takes no space in the row.
        holder.mIndicatorNew.setVisibility(investment.getIs_new() == 2 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_project_name)
        TextView mTvProjectName;
        @InjectView(R.id.tv_profit)
        TextView mTvProfit;
        @InjectView(R.id.tv_limit)
        TextView mTvLimit;
        @InjectView(R.id.tv_amount)
        TextView mTvAmount;
        @InjectView(R.id.tv_project_status)
        TextView mTvProjectStatus;
        @InjectView(R.id.circleProgressBar)
        CircleProgressBar mCircleProgressBar;
        @InjectView(R.id.indicator_new)
        ImageView mIndicatorNew;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
