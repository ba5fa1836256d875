/*
 * Binds the list_view id in the fragment's inflated layout to MessageListFragment.mListView as an
 * XListView, failing if that id is absent. reset clears the field again.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.xlist.XListView;

public class MessageListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (XListView) view;
  }

  public static void reset(MessageListFragment target) {
    target.mListView = null;
  }
}
