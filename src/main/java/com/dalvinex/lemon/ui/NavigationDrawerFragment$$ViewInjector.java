/*
 * Binds the drawer fragment's view fields to views looked up by id in the given source, and routes
 * clicks on the name row to the fragment's login method; reset clears those fields again.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class NavigationDrawerFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so any id that is missing from the source fails the
   * whole bind, and the quoted text names the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final NavigationDrawerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drawer_entries, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mUserName'");
    target.mUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_phone, "field 'mStatusPhone'");
    target.mStatusPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_real_name, "field 'mStatusRealName'");
    target.mStatusRealName = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_mail, "field 'mStatusMail'");
    target.mStatusMail = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_trading_password, "field 'mStatusTradingPassword'");
    target.mStatusTradingPassword = (TextView) view;
    // The rl_name view is stored in rlName and also gets a click listener that passes the clicked
    // view on to target.login.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'login'");
    target.rlName = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.login(p0);
        }
      });
  }

  /**
   * Sets every bound field to null so the fragment no longer holds its views; the click listener
   * added in inject stays on the view itself.
   */
  public static void reset(NavigationDrawerFragment target) {
    target.mIvAvatar = null;
    target.mRadioGroup = null;
    target.mUserName = null;
    target.mStatusPhone = null;
    target.mStatusRealName = null;
    target.mStatusMail = null;
    target.mStatusTradingPassword = null;
    target.rlName = null;
  }
}
