/*
 * Binds AddQuickPayActivity's bank spinner, card-number field and submit button. After the
 * BaseActivity binding, it stores the spinner in bankSelector and routes its item selections to
 * onChooseBank with the selected position. It stores the card field in etBankNo and sends submit
 * taps to onAddQuickPay. reset clears the two fields after the parent reset.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class AddQuickPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // One lookup serves both the field and the selection listener, so the description names both.
    view = finder.findRequiredView(source, R.id.bank_card_selector, "field 'bankSelector' and method 'onChooseBank'");
    target.bankSelector = (Spinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position (p2) is passed on; the row view and the row id are dropped.
          target.onChooseBank(p2);
        }

        // A cleared selection does not call onChooseBank, so the activity keeps its last index.
        @Override
        public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.bank_card_no, "field 'etBankNo'");
    target.etBankNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.action_submit, "method 'onAddQuickPay'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAddQuickPay(p0);
        }
      });
  }

  /**
   * The spinner's selection listener and the submit listener stay attached.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.bankSelector = null;
    target.etBankNo = null;
  }
}
