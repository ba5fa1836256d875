/*
 * Binds BaseActivity's title bar views from source through the given finder: mTitle and labelRight
 * are assigned, and clicks on the back icon go to onclickBackButton. Because findRequiredView
 * fails when an id is missing, the layout must contain all three views. reset() clears the two
 * fields but leaves the click listener in place.
 */
package com.dalvinex.lemon.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;

public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'mTitle'");
    target.mTitle = (TextView)view;
    view = finder.findRequiredView(source, R.id.label_right, "field 'labelRight'");
    target.labelRight = (TextView)view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclickBackButton'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclickBackButton(p0
          );
        }
      }
    );
  }

  public static void reset(BaseActivity target) {
    target.mTitle = null;
    target.labelRight = null;
  }
}
