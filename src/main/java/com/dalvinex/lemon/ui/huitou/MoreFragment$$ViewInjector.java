/*
 * Binds the More page: the title bar through the base injector, then click targets for the
 * suggestion, contact and about entries. The page keeps no view fields, so reset only resets the
 * base.
 */
package com.dalvinex.lemon.ui.huitou;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class MoreFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.MoreFragment target, Object source) {
    TopPageFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Each entry id must be in more_layout, since one missing required view fails the whole
    // binding.
    view = finder.findRequiredView(source, R.id.suggestion_entry, "method 'onclickSuggestion'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickSuggestion(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contact_us_entry, "method 'onclickContactUs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickContactUs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_entry, "method 'onclickAbout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickAbout(p0);
        }
      });
  }

  public static void reset(com.dalvinex.lemon.ui.huitou.MoreFragment target) {
    // Clears mTitle only; the three click listeners stay on their views.
    TopPageFragment$$ViewInjector.reset(target);
  }
}
