/*
 * Connects a SmallInvestConfirmActivity to the views of its content. Each annotated field is
 * filled by looking up its id under source and casting the result to the declared type. The
 * reward-currency checkbox, the agreement text and the invest button also get listeners that call
 * back into the activity. inject runs after BaseActivity's own bindings, and reset clears the
 * parent's bindings first and then sets every field here back to null.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class SmallInvestConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SmallInvestConfirmActivity target, Object source) {
    // The parent bindings run first, so the fields declared on BaseActivity are set before this
    // class's own.
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and each cast fails when the
    // view has another type; the quoted string names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_available_use, "field 'mTvAvailableUse'");
    target.mTvAvailableUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_available_invest, "field 'mTvAvailableInvest'");
    target.mTvAvailableInvest = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_invest_amount, "field 'mEtInvestAmount'");
    target.mEtInvestAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_reward_currency, "field 'mTvRewardCurrency'");
    target.mTvRewardCurrency = (TextView) view;
    // This checkbox is both stored and wired: every change to its checked state, including one
    // made with setChecked in code, calls rewardCurrencyCheckedChanged and so starts a new profit
    // calculation.
    view = finder.findRequiredView(source, R.id.cb_reward_currency, "field 'mCbRewardCurrency' and method 'rewardCurrencyCheckedChanged'");
    target.mCbRewardCurrency = (CheckBox) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.rewardCurrencyCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_reward_currency, "field 'mLlRewardCurrency'");
    target.mLlRewardCurrency = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_reward_coupon, "field 'mLlRewardCoupon'");
    target.mLlRewardCoupon = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_reward_coupon, "field 'mTvRewardCoupon'");
    // The view under tv_reward_coupon is cast to Spinner, so the layout must declare a Spinner for
    // that id.
    target.mTvRewardCoupon = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_future_profit, "field 'mTvFutureProfit'");
    target.mTvFutureProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_need_amount, "field 'mTvNeedAmount'");
    target.mTvNeedAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.cb_agreement_checked, "field 'mCbAgreementChecked'");
    target.mCbAgreementChecked = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'agreementShow'");
    // Kept as a field so its text can be set to the contract name, and also clickable so
    // agreementShow can open the contract page.
    target.mTvAgreement = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.agreementShow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
    target.mTvFirst = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_first, "field 'mLlFirst'");
    target.mLlFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_second, "field 'mLlSecond'");
    target.mLlSecond = (LinearLayout) view;
    // The invest button is only wired for clicks and never stored, which is why reset has nothing
    // to clear for it.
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

  /**
   * Unbinding happens in the reverse order of inject: the parent's bindings are cleared first,
   * then this class's fields.
   */
  public static void reset(SmallInvestConfirmActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    // Once these are null, the activity's methods must not touch the views until inject runs
    // again.
    target.mTvAvailableUse = null;
    target.mTvAvailableInvest = null;
    target.mEtInvestAmount = null;
    target.mTvRewardCurrency = null;
    target.mCbRewardCurrency = null;
    target.mLlRewardCurrency = null;
    target.mLlRewardCoupon = null;
    target.mTvRewardCoupon = null;
    target.mTvFutureProfit = null;
    target.mTvNeedAmount = null;
    target.mEtPassword = null;
    target.mCbAgreementChecked = null;
    target.mTvAgreement = null;
    target.mTvFirst = null;
    target.mLlFirst = null;
    target.mTvSecond = null;
    target.mLlSecond = null;
  }
}
