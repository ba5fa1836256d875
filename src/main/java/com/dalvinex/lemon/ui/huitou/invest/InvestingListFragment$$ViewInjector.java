/*
 * Binds InvestingListFragment's views from a source, after first binding the parent fragment's
 * views. inject looks up the guide line, the switcher and the pager by id, and hooks the two bid
 * tabs to onSmall and onLarge. reset nulls the three fields.
 */
package com.dalvinex.lemon.ui.huitou.invest;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class InvestingListFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final InvestingListFragment target, Object source) {
    // Binds the parent's fields first, so the base fragment's views are in place before this
    // subclass's.
    TopPageFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup is required; the quoted text names the field or method in the error reported
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.imageViewGuildLine, "field 'mImageViewGuildLine'");
    target.mImageViewGuildLine = (ImageView) view;
    view = finder.findRequiredView(source, R.id.topSwitcher, "field 'mTopSwitcher'");
    target.mTopSwitcher = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.bid_container, "field 'mBidContainer'");
    target.mBidContainer = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_small_bid, "method 'onSmall'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSmall(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_large_bid, "method 'onLarge'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLarge(p0);
        }
      });
  }

  public static void reset(InvestingListFragment target) {
    TopPageFragment$$ViewInjector.reset(target);

    // Only the field references are cleared; the click listeners stay on the views.
    target.mImageViewGuildLine = null;
    target.mTopSwitcher = null;
    target.mBidContainer = null;
  }
}
