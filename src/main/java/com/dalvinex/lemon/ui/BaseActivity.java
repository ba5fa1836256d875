/*
 * Base screen with a shared title bar. onCreate registers the activity with AppManager and injects
 * httpWrapper; subclasses then call setContentLayout, which inflates their layout into the bar
 * layout's ViewStub and binds views. setTitle and showRightButton use bar views, so they work only
 * after setContentLayout.
 */
package com.dalvinex.lemon.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvinex.lemon.AppManager;
import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.network.HttpWrapper;

import javax.inject.Inject;

/**
 * 一个包含标题栏的基础 Activity，页面个体只需继承自基页面，再为基页面提供一个内容视图即可。
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Holds the stub found by the latest setContentLayout; after inflate() the stub is replaced in
     * the view tree by the subclass layout.
     */
    ViewStub container;

    @InjectView(R.id.bar_title)
    TextView mTitle;

    @InjectView(R.id.label_right)
    TextView labelRight;

    @Inject
    protected HttpWrapper httpWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Injection runs after super.onCreate, so httpWrapper stays null until this line and
        // subclasses must call super.onCreate before using it.
        Injector.inject(this);
    }

    /**
     * 设置页面的标题
     *
     * @param resId
     *        资源文件的id
     */
    @Override
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Order matters: the bar layout must be set before the stub can be found, and
     * ButterKnife.inject runs last so that fields inside the inflated layout, such as
     * ForgotPasswordActivity's mPhone, can be found.
     */
    protected void setContentLayout(int layout) {
        setContentView(R.layout.base_layout_with_bar);
        container = (ViewStub) findViewById(R.id.base_container);
        container.setLayoutResource(layout);
        container.inflate();
        ButterKnife.inject(this);
    }

    @OnClick(R.id.iv_back)
    public void onclickBackButton(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        killThis();
    }

    /**
     * Runs after every finish(), including the back icon; protected so subclasses can change it.
     */
    protected void killThis() {
        AppManager.getAppManager().finishActivity();
    }

    protected void showRightButton(int textRes, View.OnClickListener listener) {
        labelRight.setText(textRes);
        labelRight.setOnClickListener(listener);
    }

    /**
     * Overloads Activity's getString(int) by parameter type and returns the trimmed text, so "
     * 138 " becomes "138".
     */
    protected String getString(TextView editText) {
        String string = editText.getText().toString();
        return string == null ? "" : string.trim();
    }
}
