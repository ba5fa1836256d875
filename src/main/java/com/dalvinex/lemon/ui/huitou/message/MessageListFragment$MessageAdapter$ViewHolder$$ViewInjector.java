/*
 * Binds a message row's title and send-time text views into the adapter's ViewHolder. The finder
 * fails, naming the field, if either id is missing from the row layout. reset nulls both fields.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class MessageListFragment$MessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageListFragment.MessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_title, "field 'mMessageTitle'");
    target.mMessageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.sendtime, "field 'mSendtime'");
    target.mSendtime = (TextView) view;
  }

  public static void reset(MessageListFragment.MessageAdapter.ViewHolder target) {
    target.mMessageTitle = null;
    target.mSendtime = null;
  }
}
