/*
 * Binds the registration screen's input fields and wires three clicks: the code button to
 * getAuthCode, the submit button to registry and the agreement view to agreement. reset clears the
 * field bindings again.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class RegistryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegistryActivity target, Object source) {
    // The BaseActivity views are bound before this screen's own, and reset clears them in the same
    // order.
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.sms_auth_code, "field 'mSmsAuthCode'");
    target.mSmsAuthCode = (EditText) view;
    // mGetAuthCode gets both the field and a listener; RegistryActivity toggles its clickability
    // while the countdown runs.
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'mGetAuthCode' and method 'getAuthCode'");
    target.mGetAuthCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.getAuthCode(p0);
        }
      });
    // action_submit and agreement are looked up only to attach listeners. Neither is stored in a
    // field, so reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.action_submit, "method 'registry'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.registry(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreement, "method 'agreement'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.agreement(p0);
        }
      });
  }

  public static void reset(RegistryActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mUserName = null;
    target.mPassword = null;
    target.mPhone = null;
    target.mSmsAuthCode = null;
    target.mGetAuthCode = null;
  }
}
