/*
 * Binds WebViewActivity's web view to the web_view id after the base activity's views, and clears
 * both again in reset.
 */
package com.dalvinex.lemon.ui.huitou;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Required: a layout from getWebViewLayout without web_view fails here.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(WebViewActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mWebView = null;
  }
}
