/*
 * Binds an InvestDetailActivity to its layout: the parent WebViewActivity bindings run first, then
 * the btn_invest click is routed to target.invest, and reset only undoes the parent bindings
 * because no fields are bound here.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.huitou.WebViewActivity$$ViewInjector;

public class InvestDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestDetailActivity target, Object source) {
    WebViewActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_invest, "method 'invest'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.invest(p0);
        }
      });
  }

  public static void reset(InvestDetailActivity target) {
    WebViewActivity$$ViewInjector.reset(target);
  }
}
