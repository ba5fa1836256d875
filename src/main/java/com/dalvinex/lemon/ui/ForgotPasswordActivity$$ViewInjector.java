/*
 * Binds ForgotPasswordActivity's views: it first runs BaseActivity$$ViewInjector for the title
 * bar, then assigns mPhone, mSmsCode and mGetAuthCode and routes clicks on the code button to
 * getAuthCode and on the submit button to next. reset() follows the same order, clearing the base
 * fields before its own. All views are looked up with findRequiredView, so each id must exist in
 * the inflated layout.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class ForgotPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgotPasswordActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (EditText)view;
    view = finder.findRequiredView(source, R.id.sms_code, "field 'mSmsCode'");
    target.mSmsCode = (EditText)view;
    // The same view becomes mGetAuthCode and receives the click listener, so setClickable(false)
    // on the field also stops getAuthCode from firing.
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'mGetAuthCode' and method 'getAuthCode'");
    target.mGetAuthCode = (TextView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getAuthCode(p0
          );
        }
      }
    );
    // The submit button gets only a listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.action_submit, "method 'next'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.next(p0
          );
        }
      }
    );
  }

  public static void reset(ForgotPasswordActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mPhone = null;
    target.mSmsCode = null;
    target.mGetAuthCode = null;
  }
}
