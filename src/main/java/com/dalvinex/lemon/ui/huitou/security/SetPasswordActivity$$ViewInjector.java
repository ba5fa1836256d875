/*
 * Binds SetPasswordActivity's views: inject runs the base activity's binding, fills the three
 * password fields and the old-password container, routes action_submit clicks to submit, and
 * builds the bars array; reset clears the base bindings and every field it set.
 */
package com.dalvinex.lemon.ui.huitou.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class SetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetPasswordActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'mOldPassword'");
      target.mOldPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
      target.mNewPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_password_confirm, "field 'mNewPasswordConfirm'");
      target.mNewPasswordConfirm = (EditText) view;
    view = finder.findRequiredView(source, R.id.old_password_view, "field 'mOldPasswordView'");
      target.mOldPasswordView = (LinearLayout) view;
    // Submit receives the clicked view as its argument, though submit itself does not read it.
    view = finder.findRequiredView(source, R.id.action_submit, "method 'submit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit(p0);
        }
      });
      // Array order is weak, middle, strong, so bars[i] is the bar for strength level i+1; the
      // activity's strength loops rely on that order, and each id must be present or
      // findRequiredView fails.
      target.bars = ButterKnife.Finder.arrayOf(new RadioButton[]{(RadioButton) finder.findRequiredView(source, R.id.weak, "bars"), (RadioButton) finder.findRequiredView(source, R.id.middle, "bars"), (RadioButton) finder.findRequiredView(source, R.id.strong, "bars")});
  }

  public static void reset(SetPasswordActivity target) {
    BaseActivity$$ViewInjector.reset(target);
      target.mOldPassword = null;
      target.mNewPassword = null;
      target.mNewPasswordConfirm = null;
      target.mOldPasswordView = null;
      target.bars = null;
  }
}
