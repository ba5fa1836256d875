/*
 * Each page's injector calls inject and reset here first, so the bar is bound before the page's
 * own views and cleared before them.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class TopPageFragment$$ViewInjector {
  /**
   * Binds the title bar that every top page carries: its title and its menu button.
   */
  public static void inject(ButterKnife.Finder finder, final TopPageFragment target, Object source) {
    View view;
    // findRequiredView throws when a view is absent, so any layout returned by onCreateActionBar
    // must hold both page_title and btn_menu.
    view = finder.findRequiredView(source, R.id.page_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.showMenu(p0);
        }
      });
  }

  public static void reset(TopPageFragment target) {
    target.mTitle = null;
  }
}
