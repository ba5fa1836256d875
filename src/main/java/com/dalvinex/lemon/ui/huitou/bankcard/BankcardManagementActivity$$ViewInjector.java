/*
 * Binds the bank card management screen's two card list containers and three tappable views by
 * resource id, running the base activity binder first so inherited fields are set before these.
 * inject routes each click straight to the matching handler on the activity, passing the clicked
 * view; reset clears only the two list fields.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class BankcardManagementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity target, Object source) {
    com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.inject(finder, target, source);


    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so every
    // id used here must exist in the inflated content.
    view = finder.findRequiredView(source, R.id.quick_pay_list, "field 'quickPayList'");
    target.quickPayList = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.with_draw_list, "field 'withDrawList'");
    target.withDrawList = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.quick_pay_list_placeholder, "method 'onclickPlaceholder'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onclickPlaceholder(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quick_pay, "method 'onclickQuickPay'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onclickQuickPay(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_redeem_card, "method 'onclickAddRedeemCard'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onclickAddRedeemCard(p0);
        }
      });
  }

  /**
   * Click listeners stay attached to their views; only the field references are dropped.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity target) {
    com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.reset(target);

    target.quickPayList = null;
    target.withDrawList = null;
  }
}
