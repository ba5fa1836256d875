/*
 * Binds the reset screen's password views, wires its submit button to submit, and collects the
 * three strength radio buttons into the bars array; reset clears all of them.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class ResetLoginPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ResetLoginPasswordActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.old_password_view, "field 'mOldPasswordView'");
    target.mOldPasswordView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
    target.mNewPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_password_confirm, "field 'mNewPasswordConfirm'");
    target.mNewPasswordConfirm = (EditText) view;
    // The listener calls submit with no arguments, because that method takes no view.
    view = finder.findRequiredView(source, R.id.action_submit, "method 'submit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.submit();
        }
      });
    // The array order is weak, middle, strong. The strength meter depends on this order, checking
    // bars[0] through bars[level-1].
    target.bars = ButterKnife.Finder.arrayOf((RadioButton) finder.findRequiredView(source, R.id.weak, "bars"), (RadioButton) finder.findRequiredView(source, R.id.middle, "bars"), (RadioButton) finder.findRequiredView(source, R.id.strong, "bars"));
  }

  public static void reset(ResetLoginPasswordActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mOldPasswordView = null;
    target.mNewPassword = null;
    target.mNewPasswordConfirm = null;
    target.bars = null;
  }
}
