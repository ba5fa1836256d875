/*
 * Fills a CardViewHolder with the number, name and logo views of one card row, and nulls the same
 * three fields in reset.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

/**
 * Binds one row's card number, name and logo views. Each is required, so bank_card_item must
 * contain all three ids.
 */
public class BankcardManagementActivity$CardViewHolder$$ViewInjector {
  /**
   * The casts expect bank_card_no and bank_name to be TextViews and bank_logo an ImageView; any
   * other view type fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity.CardViewHolder target, Object source) {


    View view;
    view = finder.findRequiredView(source, R.id.bank_card_no, "field 'bankNo'");
    target.bankNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'");
    target.bankLogo = (android.widget.ImageView) view;
  }

  /**
   * Drops the holder's view references; inject must run again before the holder is used.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity.CardViewHolder target) {

    target.bankNo = null;
    target.bankName = null;
    target.bankLogo = null;
  }
}
