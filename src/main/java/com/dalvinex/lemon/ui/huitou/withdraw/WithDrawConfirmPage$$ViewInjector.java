package com.dalvinex.lemon.ui.huitou.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

/**
 * @generated
 */
 public class WithDrawConfirmPage$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.withdraw.WithDrawConfirmPage target, Object source) {
     com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.inject(finder, target, source);

    View view = finder.findRequiredView(source, R.id.cash_amount, "field 'mCashAmount'");
		target.mCashAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.fee_amount, "field 'mFeeAmount'");
		target.mFeeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.bank_card, "field 'mBankCard'");
		target.mBankCard = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_password, "field 'mPassword'");
		target.mPassword = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_submit, "method 'onclickConfirm'");
		view.setOnClickListener(new android.view.View.OnClickListener() {
			@Override public void onClick(
			  android.view.View p0) {
			  target.onclickConfirm(p0);
			}
	});
   }
   public static void reset(com.dalvinex.lemon.ui.huitou.withdraw.WithDrawConfirmPage target) {
     com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.reset(target);
       target.mCashAmount = null;
       target.mFeeAmount = null;
       target.mBankCard = null;
       target.mPassword = null;
   }
 }
