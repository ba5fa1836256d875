package com.dalvinex.lemon;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server, started once per JVM; lemon.server points the app at it before any app
 * class reads Constants.
 */
public final class Server {

    private Server() {
    }

    public static void start() throws Exception {
        if (System.getProperty("lemon.server") == null) {
            System.setProperty("lemon.server", StandInServer.start(0).address());
        }
    }

    /**
     * Idles the main looper, where HttpWrapper delivers its answers, until done holds (10 s at most).
     */
    public static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
