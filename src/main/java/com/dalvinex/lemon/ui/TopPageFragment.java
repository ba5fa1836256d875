package com.dalvinex.lemon.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvinex.lemon.R;

/**
 * Base of MainActivity's top pages: a title bar above the page's own layout. The menu button of
 * the bar opens the drawer.
 */
public abstract class TopPageFragment extends Fragment {

    @InjectView(R.id.page_title)
    TextView mTitle;

    protected abstract int onCreateChildLayout();

    protected int onCreateActionBar() {
        return R.layout.action_bar_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(onCreateActionBar(), root);
        inflater.inflate(onCreateChildLayout(), root);
        // Injected here, so subclasses find their views bound in onViewCreated.
        ButterKnife.inject(this, root);
        return root;
    }

    protected void setTitle(int resId) {
        mTitle.setText(resId);
    }

    @OnClick(R.id.btn_menu)
    public void showMenu(View view) {
        ((MainActivity) getActivity()).showDrawer();
    }
}
