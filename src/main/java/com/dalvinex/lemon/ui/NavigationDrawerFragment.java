/*
 * Runs the navigation drawer. Its preferences and event bus are injected in onCreate, its layout
 * is bound in onCreateView, and it is attached to the activity's DrawerLayout only when the
 * activity calls setUp. Checking an entry in the radio group closes the drawer and posts a
 * NavItemSelectedEvent with the checked id on the bus. A preference records whether the drawer was
 * ever opened, and until then setUp opens it automatically. On each resume a logged-in user's
 * name, status labels and avatar fill the header.
 */
package com.dalvinex.lemon.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.events.NavItemSelectedEvent;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * 左边的RelativeLayout样式侧滑菜单集合
 * <p/>
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Shared preference tracking whether the user has opened the drawer at least once.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * These are bound in onCreateView by the view injector, so they are null before that and after
     * its reset.
     */
    @InjectView(R.id.iv_avatar) ImageView mIvAvatar;
    @InjectView(R.id.drawer_entries) RadioGroup mRadioGroup;
    @InjectView(R.id.tv_name) TextView mUserName;
    @InjectView(R.id.status_phone) TextView mStatusPhone;
    @InjectView(R.id.status_real_name) TextView mStatusRealName;
    @InjectView(R.id.status_mail) TextView mStatusMail;
    @InjectView(R.id.status_trading_password) TextView mStatusTradingPassword;
    @InjectView(R.id.rl_name) RelativeLayout rlName;
    /**
     * Filled by Injector.inject in onCreate, so both are null until onCreate runs.
     */
    @Inject protected SharedPreferences prefs;
    @Inject protected Bus bus;
    private DrawerLayout drawerLayout;
    private View fragmentContainerView;
    /**
     * True only when onCreate received saved state; setUp then skips the first-use auto open, so a
     * recreated fragment does not open the drawer again.
     */
    private boolean fromSavedInstanceState;
    /**
     * Loaded from preferences in onCreate, then set true and persisted the first time the drawer
     * opens.
     */
    private boolean userLearnedDrawer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the prefs read below, because prefs is null until it runs.
        Injector.inject(this);

        userLearnedDrawer = prefs.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            fromSavedInstanceState = true;
        }

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.inject(this, view);
        // The listener is attached after ButterKnife.inject because mRadioGroup is null until the
        // views are bound.
        mRadioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId     The android:id of this fragment in its activity's layout.
     * @param drawerLayout   The DrawerLayout containing this fragment's UI.
     * @param drawerListener Optional drawer listener to allow the calling activity to be notified of drawer events.
     */
    public void setUp(final int fragmentId, final DrawerLayout drawerLayout,
                      final DrawerLayout.SimpleDrawerListener drawerListener) {
        // Every open and close call acts on fragmentContainerView. Before setUp, drawerLayout is
        // null, so showDrawer and hideDrawer do nothing and isDrawerOpen returns false.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                NavigationDrawerFragment.this.drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Open callbacks can arrive after the fragment is detached; returning early then
                // skips notifying the caller and writing the flag.
                if (!isAdded()) {
                    return;
                }

                if (drawerListener != null) {
                    drawerListener.onDrawerOpened(drawerView);
                }

                // The flag is written only once. apply saves it in the background, and later opens
                // skip the edit.
                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    prefs.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }
            }

        };

        // If the user hasn't opened the drawer yet, open it to introduce them to it.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            this.drawerLayout.openDrawer(fragmentContainerView);
        }

        // Only the toggle is registered. The caller's drawerListener is reached only through the
        // toggle's onDrawerOpened, so it receives no other drawer events.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    private void hideDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
    }

    public void showDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(fragmentContainerView);
        }
    }

    @OnClick(R.id.rl_name)
    public void login(View view) {
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        // The header is refreshed by onResume when the login screen closes, not by a result
        // callback in this class.
        startActivityForResult(loginIntent, 888);
    }

    @Override public void onResume() {
        super.onResume();
        // Only a logged-in user fills the header; otherwise the views keep what they already show.
        if (AccountInfo.isLogin()) {
            User user = AccountInfo.getUser();
            setUser(user);
        }
    }

    /**
     * Makes the name row unclickable so a logged-in user cannot open the login screen from it.
     */
    private void setUser(User user) {
        rlName.setClickable(false);
        mUserName.setText(user.getUsername());
        mStatusPhone.setText(getIdentifyStatus(user.getPhoneactivestatus()));
        mStatusMail.setText(getIdentifyStatus(user.getEmailactivestatus()));
        mStatusRealName.setText(getIdentifyStatus(user.getIs_realname()));
        // Each status shows the first label only when its value is 2. For example, phone status 2
        // gives 已认证 and enabled true, while 1 gives 未认证 and enabled false. The payment password
        // uses its own pair of labels under the same rule.
        mStatusTradingPassword.setText((user.getHas_payment_pwd() == 2) ? "已设置" : "未设置");

        mStatusPhone.setEnabled(getIdentifyDrawable(user.getPhoneactivestatus()));
        mStatusMail.setEnabled(getIdentifyDrawable(user.getEmailactivestatus()));
        mStatusRealName.setEnabled(getIdentifyDrawable(user.getIs_realname()));
        mStatusTradingPassword.setEnabled(getIdentifyDrawable(user.getHas_payment_pwd()));
        // Picasso shows avatar_test while the image from user.getPic() loads into mIvAvatar.
        Picasso.with(getActivity()).load(user.getPic()).placeholder(R.drawable.avatar_test).into(mIvAvatar);
    }

    /**
     * Returns true only for status 2; setUser uses the result as the enabled state of a status
     * label.
     */
    private boolean getIdentifyDrawable(int status) {
        return (2 == status);
    }

    private String getIdentifyStatus(int status) {
        return (2 == status) ? "已认证" : "未认证";
    }

    /**
     * The group is disabled here, and selectItem enables it again before it checks the id.
     */
    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        group.setEnabled(false);
        selectItem(checkedId);
    }

    /**
     * Closes the drawer first, then checks the id and posts it; bus subscribers receive the raw
     * radio button id.
     */
    private void selectItem(int itemId) {
        hideDrawer();
        mRadioGroup.setEnabled(true);
        mRadioGroup.check(itemId);
        bus.post(new NavItemSelectedEvent(itemId));
    }
}
