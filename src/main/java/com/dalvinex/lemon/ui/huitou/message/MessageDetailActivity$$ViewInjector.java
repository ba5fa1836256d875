/*
 * Binds the message detail screen's title, send-time and content text views into
 * MessageDetailActivity. The BaseActivity binder runs first for the inherited fields. reset undoes
 * the binding in the same order, base fields first.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class MessageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    // Because the base binder runs first, a missing base view fails before any of this class's
    // fields are set.
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.sendtime, "field 'mSendTime'");
    target.mSendTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(MessageDetailActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mTitle = null;
    target.mSendTime = null;
    target.mContent = null;
  }
}
