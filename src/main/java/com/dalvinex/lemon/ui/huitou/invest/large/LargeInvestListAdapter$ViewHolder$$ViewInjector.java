/*
 * Binds the four views of one large investment list row to the holder's public fields by id, each
 * looked up as required and cast to its widget type, and reset sets all four back to null.
 */
package com.dalvinex.lemon.ui.huitou.invest.large;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class LargeInvestListAdapter$ViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject in the holder's constructor reaches this method, with the row view as the
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'projectName'");
    target.projectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'profit'");
    target.profit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'limit'");
    target.limit = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_invest, "field 'investBtn'");
    target.investBtn = (Button) view;
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void reset(com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestListAdapter.ViewHolder target) {
    target.projectName = null;
    target.profit = null;
    target.limit = null;
    target.investBtn = null;
  }
}
