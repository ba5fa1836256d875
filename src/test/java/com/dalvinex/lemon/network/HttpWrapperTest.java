package com.dalvinex.lemon.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18 and HttpWrapper's rules: codes, network errors, the session cookie, posted and queried parameters. */
@RunWith(RobolectricTestRunner.class)
public class HttpWrapperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @After
    public void reconnect() throws Exception {
        Server.refuse();
    }

    /** Job 18: a log-in post delivers the user and its cookie, which a restart restores and a screen then sends. */
    @Test
    public void sessionCarriesAcrossRestart() throws Exception {
        Server.logInDemo();
        assertEquals("demo", AccountInfo.getUser().getUsername());
        assertTrue(HttpWrapper.JSESSIONID.startsWith("JSESSIONID="));
        assertEquals(HttpWrapper.JSESSIONID, prefs().getString(HttpWrapper.SESSION, null));
        HttpWrapper.JSESSIONID = null;
        new HttpWrapper(new Gson(), prefs());
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView name = withdraw.findViewById(R.id.real_name);
        assertTrue(Server.await(() -> name.length() > 0));
        assertEquals("张三", name.getText().toString());
    }

    /** Code 2000 shows msg, 2001 opens LoginActivity, a refused connection shows 网络错误. */
    @Test
    public void errorsReachTheScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText("demo");
        ((TextView) login.findViewById(R.id.password)).setText("wrong1234");
        login.findViewById(R.id.action_login).performClick();
        assertTrue(Server.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));

        Server.refuse("");
        ((TextView) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.action_login).performClick();
        assertTrue(Server.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        Server.refuse();

        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Server.await(() -> (next[0] = shadowOf(withdraw).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(0, ((TextView) withdraw.findViewById(R.id.real_name)).length());
    }

    /** post clears the caller's map after sending it; get sends its map as the query. */
    @Test
    public void postClearsMapAndGetSendsQuery() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HttpWrapper http = new HttpWrapper(new Gson(), prefs());
        Map<String, Object> form = new HashMap<>();
        form.put("username", "demo");
        form.put("password", "demo1234");
        Got<User> user = new Got<>();
        http.post(screen, Constants.Http.LOGIN_URL, form, user, new TypeToken<ResponseWrapper<User>>() {});
        assertTrue(form.isEmpty());
        assertTrue(Server.await(() -> user.data != null));
        assertEquals("demo", user.data.getUsername());

        Map<String, Object> query = new HashMap<>();
        query.put("pid", "1001");
        Got<Map<String, Object>> detail = new Got<>();
        http.get(screen, Constants.Http.INVESTMENT_SURE, query, detail, new TypeToken<ResponseWrapper<Map<String, Object>>>() {});
        assertTrue(Server.await(() -> detail.data != null));
        assertEquals("100.00", detail.data.get("start_money"));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static class Got<T> implements NetCallBack<T> {
        T data;

        @Override
        public void success(T data) {
            this.data = data;
        }

        @Override
        public void failed(String msg) {
        }
    }
}
