/*
 * Binds the five TextViews of one recharge row for RechargeLogActivity.RechargeAdapter.ViewHolder
 * by id, casting each to TextView and failing at bind time if an id is missing; reset sets all
 * five fields back to null. The status view bound here is the one whose colour getView switches
 * per row.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class RechargeLogActivity$RechargeAdapter$ViewHolder$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, RechargeLogActivity.RechargeAdapter.ViewHolder target, Object source) {
    View view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.serial_number, "field 'mSerialNumber'");
    target.mSerialNumber = (TextView) view;
  }

  public static void reset(RechargeLogActivity.RechargeAdapter.ViewHolder target) {
    target.mBankName = null;
    target.mMoney = null;
    target.mStatus = null;
    target.mCreateTime = null;
    target.mSerialNumber = null;
  }
}
