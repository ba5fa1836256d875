/*
 * Drives registration end to end in Robolectric and checks the order of the registry form's
 * validation toasts. It also holds static helpers that other job tests import. register follows a
 * user's path from LoginActivity's to_registry link, reads the SMS code back through
 * Server.smsCode, and submits the form. newUser builds on register with a random phone and asserts
 * that the user ends up logged in. open, fragments, passwords, type and toast shorten clicking,
 * typing and toast checks.
 */
package com.dalvinex.lemon.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: registration from the log-in screen, and the registration form's checks. */
@RunWith(RobolectricTestRunner.class)
public class RegistryJobTest {

    /**
     * One generator shared by every phone() call, so the numbers differ from call to call within a
     * run.
     */
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test of the class, ahead of every activity that the tests build.
        Server.start();
    }

    @Test
    public void registerStoresUserAndClosesLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A random phone keeps this registration apart from numbers already taken, such as
        // 13800138000 in the next test; the name is derived from it, e.g. 13012345678 gives
        // u13012345678.
        String phone = phone();
        String name = "u" + phone;
        RegistryActivity registry = register(login, name, phone, "pass1234");
        // The stored user is read only after Server.await reports AccountInfo.isLogin as true.
        assertTrue(Server.await(AccountInfo::isLogin));
        assertEquals(name, AccountInfo.getUser().getUsername());
        assertEquals(phone, AccountInfo.getUser().getPhone());
        // A successful registration must finish both the registry form and the login screen that
        // opened it.
        assertTrue(registry.isFinishing());
        assertTrue(login.isFinishing());

        // The registry activity is still usable here, and its agreement link must start
        // WebViewActivity with AGREEMENT_REGISTRY as the url extra.
        registry.findViewById(R.id.agreement).performClick();
        Intent web = shadowOf(registry).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constants.Http.AGREEMENT_REGISTRY, web.getStringExtra("url"));
    }

    @Test
    public void registryChecksFieldsInOrder() throws Exception {
        // Built with no intent, the form is checked one field at a time; each toast call resets
        // ShadowToast, so an earlier toast cannot pass a later step.
        RegistryActivity registry = Robolectric.buildActivity(RegistryActivity.class).setup().get();
        toast(registry, R.id.get_auth_code, "请填写用于接收验证码的手机号");
        type(registry, R.id.phone, "13800138000");
        // 13800138000 is expected to be reported as already registered, and the phone field must
        // stay enabled so it can be edited.
        toast(registry, R.id.get_auth_code, "该手机号已注册，请直接登录");
        assertTrue(registry.findViewById(R.id.phone).isEnabled());
        toast(registry, R.id.action_submit, "请填写用户名");
        type(registry, R.id.user_name, "u" + phone());
        toast(registry, R.id.action_submit, "请为账户设置一个密码");
        type(registry, R.id.password, "pass1234");
        // With a name and a password filled in, the missing SMS code is now the first check to
        // fail.
        toast(registry, R.id.action_submit, "请先获取或填写验证码");
        type(registry, R.id.sms_auth_code, "000000");
        // A fresh random phone replaces the registered one, so the code check is reached; code
        // 000000 must be rejected and the user must stay logged out.
        type(registry, R.id.phone, phone());
        toast(registry, R.id.action_submit, "短信验证码错误");
        assertFalse(AccountInfo.isLogin());
    }

    /** Registers a new user through LoginActivity's link, as a user does; returns the registry screen. */
    public static RegistryActivity register(LoginActivity login, String name, String phone, String password) throws Exception {
        login.findViewById(R.id.to_registry).performClick();
        // RegistryActivity is built from the intent that the login click really started, not from
        // a new intent.
        RegistryActivity registry = Robolectric.buildActivity(RegistryActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(registry, R.id.phone, phone);
        registry.findViewById(R.id.get_auth_code).performClick();
        TextView code = registry.findViewById(R.id.get_auth_code);
        // After a code is requested, the button shows a countdown; the pattern accepts 110 to 129
        // followed by 秒, e.g. "118秒", and the button must not be clickable while it counts.
        assertTrue(Server.await(() -> code.getText().toString().matches("1[12]\\d秒")));
        assertFalse(code.isClickable());
        // The code comes from Server for this phone and is not guessed.
        type(registry, R.id.sms_auth_code, Server.smsCode(phone));
        type(registry, R.id.user_name, name);
        type(registry, R.id.password, password);
        registry.findViewById(R.id.action_submit).performClick();
        // The submit result is not asserted here; callers check the login state and which screens
        // are finishing.
        Server.await(registry::isFinishing);
        return registry;
    }

    /** Registers a new user with a random phone and name, then logged in; returns {name, phone, password}. */
    public static String[] newUser() throws Exception {
        String phone = phone();
        // The order {name, phone, password} is the contract that callers index into.
        String[] user = {"u" + phone, phone, "pass1234"};
        register(Robolectric.buildActivity(LoginActivity.class).setup().get(), user[0], user[1], user[2]);
        // Asserted here because register does not check the login state itself.
        assertTrue(AccountInfo.isLogin());
        return user;
    }

    public static String phone() {
        // Always eleven digits: "13" followed by nextInt below 10^9, zero-padded to nine digits,
        // e.g. 4521 gives 13000004521.
        return "13" + String.format("%09d", RANDOM.nextInt(1000000000));
    }

    /** Clicks the entry and starts the activity that it opens, checking its class. */
    public static <T extends Activity> T open(Activity from, int entry, Class<T> cls) {
        from.findViewById(entry).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the click started the expected class; the activity is then built from that
        // same intent, extras included.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The activity's fragments and the pages that they hold in their child managers. */
    public static List<Fragment> fragments(FragmentActivity activity) {
        // A copy is taken, so appending to it leaves the manager's own list as it was.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // The size is read again on each pass, so appended child fragments are visited too and
            // their own children appended, flattening every nesting level.
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return all;
    }

    public static void passwords(Activity activity, String password) {
        // Both fields get the same value, so the screen's new and confirm passwords agree.
        type(activity, R.id.new_password, password);
        type(activity, R.id.new_password_confirm, password);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast that the click should show. */
    public static void toast(Activity activity, int id, String expected) throws Exception {
        // Resetting first means the latest toast is null until this click shows one, which the
        // wait condition relies on.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Server.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
