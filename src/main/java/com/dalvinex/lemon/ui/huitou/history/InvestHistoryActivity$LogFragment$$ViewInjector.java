/*
 * Binds the fragment's XListView from the inflated view by its list_view id, failing if that id is
 * missing; after reset, mListView is null again.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.xlist.XListView;

public class InvestHistoryActivity$LogFragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, InvestHistoryActivity.LogFragment target, Object source) {
    View view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (XListView) view;
  }

  public static void reset(InvestHistoryActivity.LogFragment target) {
    target.mListView = null;
  }
}
