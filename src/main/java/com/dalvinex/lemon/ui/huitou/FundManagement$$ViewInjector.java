/*
 * Binds the funds page: the title bar through the base injector, then seven figure TextViews and
 * three entry buttons for top-up, withdraw and bank cards. reset clears the base field and the
 * seven figure fields.
 */
package com.dalvinex.lemon.ui.huitou;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class FundManagement$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.FundManagement target, Object source) {
    // The title bar comes first, so setTitle in onViewCreated and the menu button work on this
    // page as on the other top pages.
    TopPageFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Every lookup is required: the fund layout must carry all seven ids, or binding fails at the
    // first missing one and no later field is set.
    view = finder.findRequiredView(source, R.id.all_money, "field 'mAllMoney'");
    target.mAllMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.available_money, "field 'mAvailableMoney'");
    target.mAvailableMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.accept_interest, "field 'mAcceptInterest'");
    target.mAcceptInterest = (TextView) view;
    view = finder.findRequiredView(source, R.id.withdraw_money, "field 'mWithdrawMoney'");
    target.mWithdrawMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_money, "field 'mRewardMoney'");
    target.mRewardMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_of_coupon, "field 'mNumOfCoupon'");
    target.mNumOfCoupon = (TextView) view;
    view = finder.findRequiredView(source, R.id.bank_num, "field 'mBankNum'");
    target.mBankNum = (TextView) view;
    // The three buttons are bound only as click targets; no field keeps them, which is why reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.action_charge, "method 'onclickCharge'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickCharge(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_withdraw, "method 'onclickWithdraw'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickWithdraw(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bank_cards, "method 'onclickBankCards'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickBankCards(p0);
        }
      });
  }

  /**
   * Mirrors inject in order: the base field first, then the seven figure fields.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.FundManagement target) {
    TopPageFragment$$ViewInjector.reset(target);
    target.mAllMoney = null;
    target.mAvailableMoney = null;
    target.mAcceptInterest = null;
    target.mWithdrawMoney = null;
    target.mRewardMoney = null;
    target.mNumOfCoupon = null;
    target.mBankNum = null;
  }
}
