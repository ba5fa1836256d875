/*
 * Binds InvestHistoryActivity's views and click handlers. inject first runs the base activity's
 * binding, then looks up the pager, the title RadioGroup and the guide-line image by id and casts
 * each to its field's type, and wires the two title buttons to onclickLeft and onclickRight. reset
 * runs the base reset first and then clears the same three fields.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity$$ViewInjector;

public class InvestHistoryActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final InvestHistoryActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails at once when the id is missing, naming the field in its message,
    // instead of leaving the field null.
    View view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.title_checkbox, "field 'mTitleCheckbox'");
    target.mTitleCheckbox = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.imageViewGuildLine, "field 'guildLineView'");
    target.guildLineView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_left, "method 'onclickLeft'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onclickLeft(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onclickRight'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onclickRight(p0);
      }
    });
  }

  public static void reset(InvestHistoryActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mPager = null;
    target.mTitleCheckbox = null;
    target.guildLineView = null;
  }
}
