/*
 * Binds and clears the eight widgets of one withdrawal row holder: inject looks up each required
 * id inside the row view and casts it, giving one ImageView and seven TextViews, and reset sets
 * every one of those fields back to null. The holder's constructor reaches this through
 * ButterKnife.inject with the inflated row as source.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class WithdrawalLogActivity$WithDrawAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.history.WithdrawalLogActivity.WithDrawAdapter.ViewHolder target, Object source) {
    View view;
    // Must be an ImageView because the adapter loads the bank picture into it with Picasso.
    view = finder.findRequiredView(source, R.id.bank_pic, "field 'mBankPic'");
    target.mBankPic = (ImageView)view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = (TextView)view;
    view = finder.findRequiredView(source, R.id.bank_card_tail_number, "field 'mBankCardTailNumber'");
    target.mBankCardTailNumber = (TextView)view;
    view = finder.findRequiredView(source, R.id.cash_money, "field 'mCashMoney'");
    target.mCashMoney = (TextView)view;
    view = finder.findRequiredView(source, R.id.handle_money, "field 'mHandleMoney'");
    target.mHandleMoney = (TextView)view;
    view = finder.findRequiredView(source, R.id.accept_money, "field 'mAcceptMoney'");
    target.mAcceptMoney = (TextView)view;
    // The create_time id also appears in the detail screen's layout; the lookup is limited to
    // source, this row's view, so only this row's widget is found.
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (TextView)view;
  }

  /**
   * Drops the holder's references only; it does not change the views or their contents.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.history.WithdrawalLogActivity.WithDrawAdapter.ViewHolder target) {
    target.mBankPic = null;
    target.mBankName = null;
    target.mBankCardTailNumber = null;
    target.mCashMoney = null;
    target.mHandleMoney = null;
    target.mAcceptMoney = null;
    target.mCreateTime = null;
    target.mStatus = null;
  }
}
