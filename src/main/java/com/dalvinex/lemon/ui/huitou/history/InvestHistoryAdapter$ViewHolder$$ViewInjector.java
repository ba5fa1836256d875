/*
 * Binds the seven TextViews and the action button of one history row for
 * InvestHistoryAdapter.ViewHolder, looking each up by id in the row view and casting it to the
 * field's type; a missing id fails at bind time. reset sets all eight fields back to null. The
 * button is kept as a plain View, so any view type may carry the item_button id, while the other
 * ids must be TextViews or the cast fails.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class InvestHistoryAdapter$ViewHolder$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, InvestHistoryAdapter.ViewHolder target, Object source) {
    View view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.project_code, "field 'mProjectCode'");
    target.mProjectCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.yield, "field 'mYield'");
    target.mYield = (TextView) view;
    view = finder.findRequiredView(source, R.id.tender_money, "field 'mTenderMoney'");
    target.mTenderMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.invest_paid, "field 'mInvestPaid'");
    target.mInvestPaid = (TextView) view;
    view = finder.findRequiredView(source, R.id.invest_unpaid, "field 'mInvestUnpaid'");
    target.mInvestUnpaid = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_button, "field 'button'");
    target.button = view;
  }

  public static void reset(InvestHistoryAdapter.ViewHolder target) {
    target.mProjectName = null;
    target.mProjectCode = null;
    target.mCreateTime = null;
    target.mYield = null;
    target.mTenderMoney = null;
    target.mInvestPaid = null;
    target.mInvestUnpaid = null;
    target.button = null;
  }
}
