/*
 * Binds the security page: the title bar through the base injector, then click targets for
 * real-name, login password and trade password. No page fields exist, so reset only resets the
 * base.
 */
package com.dalvinex.lemon.ui.huitou;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.TopPageFragment$$ViewInjector;

public class SecurityCentreFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalvinex.lemon.ui.huitou.SecurityCentreFragment target, Object source) {
    // The base injector runs first, so the title and the menu button are bound before the entries.
    TopPageFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.real_name_entry, "method 'onclickRealName'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickRealName(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_password_entry, "method 'onclickLoginPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickLoginPassword(p0);
        }
      });
    // The trade entry only forwards the click; whether the old trade password is asked for is
    // decided in onclickTradePassword from the stored user.
    view = finder.findRequiredView(source, R.id.trade_password_entry, "method 'onclickTradePassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclickTradePassword(p0);
        }
      });
  }

  public static void reset(com.dalvinex.lemon.ui.huitou.SecurityCentreFragment target) {
    TopPageFragment$$ViewInjector.reset(target);
  }
}
