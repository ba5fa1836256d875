package com.dalvinex.lemon.ui.huitou.withdraw;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

/**
 * @generated
 */
 public class WithDrawActivity$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity target, Object source) {
     com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.inject(finder, target, source);

    View view = finder.findRequiredView(source, R.id.bank_selector, "field 'bankSelector' and method 'onChooseBankCard'");
		target.bankSelector = (Spinner) view;
		((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
			
			  target.onChooseBankCard(p2);
			}
			@Override public void onNothingSelected(AdapterView<?> p0) {
			
			}
		});
    view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
		target.mRealName = (TextView) view;
    view = finder.findRequiredView(source, R.id.available_cash, "field 'mAvailableCash'");
		target.mAvailableCash = (TextView) view;
    view = finder.findRequiredView(source, R.id.cash_amount, "field 'mCashAmount'");
		target.mCashAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.frozen_amount, "field 'mFrozenAmount'");
		target.mFrozenAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.free_available_amount, "field 'mFreeAvailableAmount'");
		target.mFreeAvailableAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_submit, "method 'next'");
		view.setOnClickListener(new android.view.View.OnClickListener() {
			@Override public void onClick(
			  android.view.View p0) {
			  target.next(p0);
			}
		});
   }
   public static void reset(com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity target) {
     com.dalvinex.lemon.ui.BaseActivity$$ViewInjector.reset(target);
     target.bankSelector = null;
     target.mRealName = null;
     target.mAvailableCash = null;
     target.mCashAmount = null;
     target.mFrozenAmount = null;
     target.mFreeAvailableAmount = null;
   }
 }
