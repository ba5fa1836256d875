/*
 * Connects SuggestionActivity to its views: inject runs the base activity's binding first, then
 * stores the content EditText in mContent and routes clicks on the action_login view to submit;
 * reset clears the base bindings and mContent.
 */
package com.dalvinex.lemon.ui.huitou.more;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class SuggestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuggestionActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
      target.mContent = (EditText) view;
    // findRequiredView fails when this id is absent from the layout, and its message names the
    // submit method.
    view = finder.findRequiredView(source, R.id.action_login, "method 'submit'");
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

  public static void reset(SuggestionActivity target) {
    BaseActivity$$ViewInjector.reset(target);
      target.mContent = null;
  }
}
