/*
 * Binds the seven views of one small-investment list row into a SmallInvestListAdapter.ViewHolder,
 * and later clears them. inject looks up each id through the ButterKnife finder, casts the view to
 * the field's type and stores it. The finder fails with the quoted field description when a
 * required view is missing. reset nulls the same seven fields so the holder no longer refers to
 * the row's views.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.view.CircleProgressBar;

public class SmallInvestListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SmallInvestListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
    target.mTvProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_status, "field 'mTvProjectStatus'");
    target.mTvProjectStatus = (TextView) view;
    // The view with this id must be a CircleProgressBar, or this cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.circleProgressBar, "field 'mCircleProgressBar'");
    target.mCircleProgressBar = (CircleProgressBar) view;
    view = finder.findRequiredView(source, R.id.indicator_new, "field 'mIndicatorNew'");
    target.mIndicatorNew = (ImageView) view;
  }

  public static void reset(SmallInvestListAdapter.ViewHolder target) {
    target.mTvProjectName = null;
    target.mTvProfit = null;
    target.mTvLimit = null;
    target.mTvAmount = null;
    target.mTvProjectStatus = null;
    target.mCircleProgressBar = null;
    target.mIndicatorNew = null;
  }
}
