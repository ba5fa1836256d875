/*
 * Backs the large investment list with an in-memory list of projects. The fragment fills it
 * through reset on a refresh and addMore on later pages, and each call tells the list to redraw.
 * Rows are inflated once and recycled, with a ViewHolder kept as the row's tag so views are not
 * looked up again. Each row shows name, annual return and term. Its button opens the confirmation
 * screen for that project, or is disabled and marked sold out when the project is not open for
 * investment.
 */
package com.dalvinex.lemon.ui.huitou.invest.large;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.huitou.invest.dto.LargeInvestment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：大额投资适配器
 */
public class LargeInvestListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    /**
     * Created lazily by the first reset or addMore call, so it is null before any data has loaded
     * and getCount then reports zero.
     */
    private List<LargeInvestment> largeInvestments;

    public LargeInvestListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void reset(List<LargeInvestment> list) {
        if (largeInvestments == null) {
            largeInvestments = new ArrayList<>();

        } else {
            this.largeInvestments.clear();
        }
        // The incoming items are copied into this adapter's own list rather than keeping the
        // caller's list.
        this.largeInvestments.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return largeInvestments == null ? 0 : largeInvestments.size();
    }

    @Override
    public LargeInvestment getItem(int position) {
        return largeInvestments == null ? null : largeInvestments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows shift between refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder created; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.invest_large_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LargeInvestment largeInvestment = largeInvestments.get(position);
        holder.projectName.setText(largeInvestment.getPname());
        holder.profit.setText(largeInvestment.getYear_revenue());
        holder.limit.setText(largeInvestment.getProject_days());
        if (largeInvestment.getIs_allow_invest() == 1) {//可出售
            // A final copy of the row is captured so the click listener can use the row's context
            // to start the confirmation activity.
            final View finalConvertView = convertView;
            // A recycled row may come from a sold-out project, so the button is restored.
            holder.investBtn.setEnabled(true);
            holder.investBtn.setText(R.string.invest_join);
            holder.investBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(finalConvertView.getContext(), LargeInvestConfirmActivity.class);
                    intent.putExtra("pid", largeInvestment.getProject_id());
                    finalConvertView.getContext().startActivity(intent);
                }
            });
        } else {
            // A disabled button does not deliver clicks, so a listener left over from a recycled
            // row does not fire.
            holder.investBtn.setEnabled(false);
            holder.investBtn.setText("已售罄");
        }

        return convertView;
    }

    public void addMore(List<LargeInvestment> list) {
        if (largeInvestments == null)
            largeInvestments = new ArrayList<>();
        largeInvestments.addAll(list);
        this.notifyDataSetChanged();
    }

    public final class ViewHolder {
        /**
         * 项目名称
         */
        @InjectView(R.id.tv_project_name)
        public TextView projectName;
        /**
         * 预期年化收益率
         */
        @InjectView(R.id.tv_profit)
        public TextView profit;
        /**
         * 投资期限 （天）
         */
        @InjectView(R.id.tv_limit)
        public TextView limit;
        /**
         * 投资按钮
         */
        @InjectView(R.id.btn_invest)
        public Button investBtn;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
