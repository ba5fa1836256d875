/*
 * Binds and clears the detail screen's six view fields for ButterKnife: inject first runs the base
 * activity's binder, then looks up each required id inside source and casts the view to the
 * field's type; reset clears the base fields and then sets these six to null.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;
import com.xlist.XListView;

public class TradingHistoryDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity target, Object source) {
    // Base-class views are bound before this class's own, so the base activity's fields are ready
    // by the time the subclass fields are set.
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView)view;
    view = finder.findRequiredView(source, R.id.project_code, "field 'mProjectCode'");
    target.mProjectCode = (TextView)view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.yield, "field 'mYield'");
    target.mYield = (TextView)view;
    view = finder.findRequiredView(source, R.id.tender_money, "field 'mTenderMoney'");
    target.mTenderMoney = (TextView)view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    // The cast has to match the layout's widget: anything other than an XListView under list_view
    // throws ClassCastException here.
    target.mListView = (XListView)view;
  }

  public static void reset(com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mProjectName = null;
    target.mProjectCode = null;
    target.mCreateTime = null;
    target.mYield = null;
    target.mTenderMoney = null;
    target.mListView = null;
  }
}
