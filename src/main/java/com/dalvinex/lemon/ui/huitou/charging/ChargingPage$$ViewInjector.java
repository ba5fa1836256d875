/*
 * Binds the top-up screen's bank card spinner and amount field and wires its two buttons, after
 * running the base activity binder. The spinner's selection listener forwards only the position to
 * onChooseBankCard and ignores the adapter view, row view and id. Clearing the selection calls
 * nothing, so the last index stays in place.
 */
package com.dalvinex.lemon.ui.huitou.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class ChargingPage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.charging.ChargingPage target, Object source) {
    com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.inject(finder, target, source);


    View view;
    // One lookup serves both the field and the listener, so the description names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.bank_card_selector, "field 'mBankCardSelector' and method 'onChooseBankCard'");
    target.mBankCardSelector = (android.widget.Spinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
          target.onChooseBankCard(p2);
        }

        @Override public void onNothingSelected(android.widget.AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.cash_amount, "field 'mCashAmount'");
    target.mCashAmount = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.add_quick_pay, "method 'addQuickPay'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.addQuickPay(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onSubmit(p0);
        }
      });
  }

  /**
   * Listeners set in inject stay attached; only the two field references are cleared.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.charging.ChargingPage target) {
    com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.reset(target);

    target.mBankCardSelector = null;
    target.mCashAmount = null;
  }
}
