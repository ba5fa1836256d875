/*
 * Binds SysMessageFragment's views and click handlers to a layout and later clears them. inject
 * first runs the TopPageFragment binding, then looks up the guide-line image, the pager and the
 * top switcher by id and stores them in the fragment's fields. It then wires the read and unread
 * buttons to the fragment's read and unread methods. reset clears the same fields after the
 * parent's reset, so the fragment holds no view references from a destroyed layout.
 */
package com.dalvinex.lemon.ui.huitou;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class SysMessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.SysMessageFragment target, Object source) {
    // The parent's views are bound first, so the inherited fields are set before this fragment's
    // own.
    TopPageFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Each id is required; the description string names the field or method in the failure message
    // if source has no view with that id.
    view = finder.findRequiredView(source, R.id.imageViewGuildLine, "field 'mImageViewGuildLine'");
    target.mImageViewGuildLine = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.topSwitcher, "field 'mTopSwitcher'");
    target.mTopSwitcher = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.message_read, "method 'read'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The tapped view is passed through unchanged; read ignores it and only moves the pager.
          target.read(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_unread, "method 'unread'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.unread(p0);
        }
      });
  }

  /**
   * Only the three fields are nulled; the click listeners stay attached to their views.
   */
  public static void reset(com.dalvinex.lemon.ui.huitou.SysMessageFragment target) {
    TopPageFragment$$ViewInjector.reset(target);
    target.mImageViewGuildLine = null;
    target.mPager = null;
    target.mTopSwitcher = null;
  }
}
