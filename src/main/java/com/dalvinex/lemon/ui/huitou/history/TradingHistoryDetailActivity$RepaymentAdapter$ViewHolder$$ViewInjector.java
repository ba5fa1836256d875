/*
 * Binds and clears the five widgets of one repayment row holder; the holder's constructor calls
 * ButterKnife.inject, which reaches this inject with the inflated row view as source, and there is
 * no base binder to chain to.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class TradingHistoryDetailActivity$RepaymentAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity.RepaymentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repay_time, "field 'mRepayTime'");
    target.mRepayTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.pay_status, "field 'mPayStatus'");
    // pay_status is cast to CheckBox, unlike the four TextViews, because the adapter sets both its
    // text and its checked state.
    target.mPayStatus = (CheckBox)view;
    view = finder.findRequiredView(source, R.id.repay_lixi, "field 'mRepayLixi'");
    target.mRepayLixi = (TextView)view;
    view = finder.findRequiredView(source, R.id.repay_benjin, "field 'mRepayBenjin'");
    target.mRepayBenjin = (TextView)view;
    view = finder.findRequiredView(source, R.id.repay_allmoney, "field 'mRepayAllmoney'");
    target.mRepayAllmoney = (TextView)view;
  }

  /**
   * Only drops the holder's references; the row views themselves are left untouched.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity.RepaymentAdapter.ViewHolder target) {
    target.mRepayTime = null;
    target.mPayStatus = null;
    target.mRepayLixi = null;
    target.mRepayBenjin = null;
    target.mRepayAllmoney = null;
  }
}
