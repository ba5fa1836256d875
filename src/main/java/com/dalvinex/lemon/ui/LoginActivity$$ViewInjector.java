/*
 * Binds the login form's two text fields after the base activity's views, and routes the login,
 * register and forgot-password buttons to the activity's methods; reset clears the two fields.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = (EditText) view;
    // Each click listener captures target, which is why it is final, and passes the clicked view
    // through to the matching LoginActivity method.
    view = finder.findRequiredView(source, R.id.action_login, "method 'login'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_registry, "method 'registry'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.registry(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.forgotPassword(p0);
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(LoginActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mUserName = null;
    target.mPassword = null;
  }
}
