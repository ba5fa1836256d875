/*
 * Binds AddWithDrawActivity's three spinners, two text fields, code button and submit button.
 * After the BaseActivity binding, each spinner is stored in its field, and its item selections are
 * sent by position to onChooseBank, onChooseProvince or onChooseCity. The card and code fields are
 * stored. The get-code text view is stored in a field and its taps go to onGetAuthCode, and submit
 * taps go to onSubmit. reset nulls the six fields after the parent reset and leaves the listeners
 * on the views.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class AddWithDrawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.bankcard.AddWithDrawActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // One lookup serves both the field and the selection listener, as with the other two spinners.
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
          // Only the position is forwarded; the activity turns it into a Bank through its own
          // bankList.
          target.onChooseBank(p2);
        }

        @Override
        public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    // Province selections reach onChooseProvince, which replaces the city spinner's adapter; city
    // positions then index that new list.
    view = finder.findRequiredView(source, R.id.province_selector, "field 'provinceSelector' and method 'onChooseProvince'");
    target.provinceSelector = (Spinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // p2 is a position in the province adapter's list.
          target.onChooseProvince(p2);
        }

        // Empty bodies: a cleared selection leaves the activity's current bank, province or city
        // as it was.
        @Override
        public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.city_selector, "field 'citySelector' and method 'onChooseCity'");
    target.citySelector = (Spinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // City positions are resolved against the current province's city list.
          target.onChooseCity(p2);
        }

        @Override
        public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.bank_card_no, "field 'etBankNo'");
    target.etBankNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.sms_auth_code, "field 'etAuthCode'");
    target.etAuthCode = (EditText) view;
    // The code button also needs a field, because the activity disables it and rewrites its text
    // during the countdown.
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'mGetAuthCode' and method 'onGetAuthCode'");
    target.mGetAuthCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onGetAuthCode(p0);
        }
      });
    // Submit has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.action_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSubmit(p0);
        }
      });
  }

  /**
   * The listeners set in inject stay on their views after the fields are cleared.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.bankcard.AddWithDrawActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.bankSelector = null;
    target.provinceSelector = null;
    target.citySelector = null;
    target.etBankNo = null;
    target.etAuthCode = null;
    target.mGetAuthCode = null;
  }
}
