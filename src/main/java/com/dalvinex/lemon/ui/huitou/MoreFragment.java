/*
 * Top page with three entries: the suggestion form and the contact page open as activities, and
 * the about entry opens WebViewActivity on a fixed URL with the about title.
 */
package com.dalvinex.lemon.ui.huitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.TopPageFragment;
import com.dalvinex.lemon.ui.huitou.more.ContactUsActivity;
import com.dalvinex.lemon.ui.huitou.more.SuggestionActivity;

/**
 * Entries to the suggestion form, the contact page and the about page.
 */
public class MoreFragment extends TopPageFragment {

    @Override
    protected int onCreateChildLayout() {
        return R.layout.more_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.nav_more);
    }

    @OnClick(R.id.suggestion_entry)
    public void onclickSuggestion(View v) {
        // Each entry starts its activity on top of MainActivity, so back returns to this page.
        startActivity(new Intent(getActivity(), SuggestionActivity.class));
    }

    @OnClick(R.id.contact_us_entry)
    public void onclickContactUs(View v) {
        startActivity(new Intent(getActivity(), ContactUsActivity.class));
    }

    @OnClick(R.id.about_entry)
    public void onclickAbout(View v) {
        // The title is resolved here from the string resource, so the extra carries text rather
        // than a resource id.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.about_us));
        intent.putExtra("url", Constants.Http.ABOUT_US);
        startActivity(intent);
    }
}
