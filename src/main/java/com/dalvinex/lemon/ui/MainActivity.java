/*
 * Hosts the navigation drawer and one page container. Drawer selections arrive as
 * NavItemSelectedEvent on the Bus and replace the page with a new fragment. The Bus is registered
 * only while the activity is resumed, and a back press closes an open drawer before it can leave
 * the activity.
 */
package com.dalvinex.lemon.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;

import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.events.NavItemSelectedEvent;
import com.dalvinex.lemon.ui.huitou.FundManagement;
import com.dalvinex.lemon.ui.huitou.MoreFragment;
import com.dalvinex.lemon.ui.huitou.SecurityCentreFragment;
import com.dalvinex.lemon.ui.huitou.SysMessageFragment;
import com.dalvinex.lemon.ui.huitou.TradingHistoryFragment;
import com.dalvinex.lemon.ui.huitou.invest.InvestingListFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Holds the drawer and the current top page; the drawer's entries switch the page through the Bus.
 */
public class MainActivity extends FragmentActivity {

    @Inject Bus bus;
    private DrawerLayout drawerLayout;
    private NavigationDrawerFragment navigationDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bus before onResume registers it with that Bus.
        Injector.inject(this);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout, null);
        // The investment list is the first page; a restored activity keeps its restored page.
        if (savedInstanceState == null) {
            showPage(new InvestingListFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration and unregistration are paired in onResume and onPause, so events reach this
        // activity only while it is in front, and every unregister has a matching register.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void onNavItemSelected(NavItemSelectedEvent event) {
        // An id with no case leaves the current page as it is. Each selection builds a new
        // fragment, even for the page already shown.
        switch (event.getItemId()) {
            case R.id.nav_investment:
                showPage(new InvestingListFragment());
                break;
            case R.id.nav_funds:
                showPage(new FundManagement());
                break;
            case R.id.nav_history:
                showPage(new TradingHistoryFragment());
                break;
            case R.id.nav_security:
                showPage(new SecurityCentreFragment());
                break;
            case R.id.nav_message:
                showPage(new SysMessageFragment());
                break;
            case R.id.nav_more:
                showPage(new MoreFragment());
                break;
        }
    }

    private void showPage(Fragment fragment) {
        // replace removes whatever page is in main_container, and no back stack entry is added, so
        // back leaves MainActivity rather than returning to an earlier page.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /**
     * Called from TopPageFragment's menu button, so a page can open the drawer without holding a
     * reference to it.
     */
    public void showDrawer() {
        navigationDrawerFragment.showDrawer();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; only the next one reaches the default
        // behaviour, which finishes the activity.
        if (navigationDrawerFragment.isDrawerOpen()) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
