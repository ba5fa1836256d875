/*
 * A top-level page offers investment, withdrawal and recharge history entries. It hands its layout
 * to the TopPageFragment base and sets its title once the view exists. Each tap opens the matching
 * history activity with an explicit intent that carries no extras.
 */
package com.dalvinex.lemon.ui.huitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment;
import com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity;
import com.dalvinex.lemon.ui.huitou.history.RechargeLogActivity;
import com.dalvinex.lemon.ui.huitou.history.WithdrawalLogActivity;

public class TradingHistoryFragment extends TopPageFragment {

    @Override
    protected int onCreateChildLayout() {
        // This layout id is handed to TopPageFragment through the override.
        return R.layout.trading_log_frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.title_investment);
    }

    @OnClick(R.id.invest_history)
    public void onclickInvestHistory(View v) {
        // The host activity serves as the intent's context.
        startActivity(new Intent(getActivity(), InvestHistoryActivity.class));
    }

    @OnClick(R.id.withdrawal_history)
    public void onclickWithdrawalHistory(View v) {
        startActivity(new Intent(getActivity(), WithdrawalLogActivity.class));
    }

    @OnClick(R.id.recharge_history)
    public void onclickRechargeHistory(View v) {
        startActivity(new Intent(getActivity(), RechargeLogActivity.class));
    }
}
