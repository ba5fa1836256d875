/*
 * Binds SetRealNameActivity's views: inject runs the base activity's binding, stores the name and
 * identifier EditTexts in mName and mIdentifier, and sends action_submit clicks to submit; reset
 * clears the base bindings and both fields.
 */
package com.dalvinex.lemon.ui.huitou.security;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class SetRealNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetRealNameActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
      target.mName = (EditText) view;
    view = finder.findRequiredView(source, R.id.identifier, "field 'mIdentifier'");
      target.mIdentifier = (EditText) view;
    // findRequiredView fails if the layout has no action_submit view, and its message names the
    // submit method.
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
  }

  public static void reset(SetRealNameActivity target) {
    BaseActivity$$ViewInjector.reset(target);
      target.mName = null;
      target.mIdentifier = null;
  }
}
