/*
 * Hooks TradingHistoryFragment's three history entries up to its click handlers. inject runs the
 * TopPageFragment binding first. It then finds each entry by id, which must be present, and sets a
 * listener that passes the tapped view to onclickInvestHistory, onclickWithdrawalHistory or
 * onclickRechargeHistory. No fields are bound here, so reset only delegates to the parent reset.
 */
package com.dalvinex.lemon.ui.huitou;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class TradingHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.TradingHistoryFragment target, Object source) {
    TopPageFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // The local view is reused for each lookup; each listener captures target, not the view.
    view = finder.findRequiredView(source, R.id.invest_history, "method 'onclickInvestHistory'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickInvestHistory(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdrawal_history, "method 'onclickWithdrawalHistory'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickWithdrawalHistory(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_history, "method 'onclickRechargeHistory'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickRechargeHistory(p0);
        }
      });
  }

  public static void reset(com.dalvinex.lemon.ui.huitou.TradingHistoryFragment target) {
    // The listeners set in inject stay on their views.
    TopPageFragment$$ViewInjector.reset(target);
  }
}
