/*
 * Binds the views of the large investment confirmation screen to the activity's fields and routes
 * their events to its handler methods, while reset undoes the field bindings. Binding runs the
 * base activity's binder first, then looks up each id in the source and casts it to the field's
 * widget type.
 */
package com.dalvinex.lemon.ui.huitou.invest.large;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class LargeInvestConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field or method for that error.
    view = finder.findRequiredView(source, R.id.tv_available_use, "field 'mTvAvailableUse'");
    target.mTvAvailableUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_available_invest, "field 'mTvAvailableInvest'");
    target.mTvAvailableInvest = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_invest_amount, "field 'mEtInvestAmount'");
    target.mEtInvestAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_future_profit, "field 'mTvFutureProfit'");
    target.mTvFutureProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_need_amount, "field 'mTvNeedAmount'");
    target.mTvNeedAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_agreement_checked, "field 'mCbAgreementChecked'");
    target.mCbAgreementChecked = (CheckBox) view;
    // This view is both stored in a field and given a click listener that forwards to
    // agreementShow.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'agreementShow'");
    target.mTvAgreement = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.agreementShow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    // The reward currency check box and the invest button are only wired to handlers and never
    // stored, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.cb_reward_currency, "method 'rewardCurrencyCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.rewardCurrencyCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_invest, "method 'invest'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.invest(p0);
        }
      });
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void reset(com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity target) {
    // Base fields are cleared first, matching the order in inject, then each field assigned above
    // is set back to null; listeners already attached to the views are left in place.
    BaseActivity$$ViewInjector.reset(target);

    target.mTvAvailableUse = null;
    target.mTvAvailableInvest = null;
    target.mEtInvestAmount = null;
    target.mTvFutureProfit = null;
    target.mTvNeedAmount = null;
    target.mCbAgreementChecked = null;
    target.mTvAgreement = null;
    target.mEtPassword = null;
  }
}
