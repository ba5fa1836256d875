/*
 * Binds the list activity's XListView after the base activity's views, and clears them in the same
 * order on reset.
 */
package com.dalvinex.lemon.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.xlist.XListView;

public class ListViewActivity$$ViewInjector {
  /**
   * Also serves the subclasses, which have no injector of their own.
   */
  public static void inject(ButterKnife.Finder finder, final ListViewActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails when the view is absent, so list_view_layout must keep the list_view
    // id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (XListView) view;
  }

  public static void reset(ListViewActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
