package com.dalvinex.lemon;

import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.ui.RegistryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** AppManager.finishActivity(Class), which registration uses to close LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /** Finishes every open activity of the class and leaves the others open. */
    @Test
    public void finishesOnlyThatClass() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistryActivity registry = Robolectric.buildActivity(RegistryActivity.class).setup().get();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(registry.isFinishing());
    }
}
