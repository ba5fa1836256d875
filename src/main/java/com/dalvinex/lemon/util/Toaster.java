/*
 * Static helper for short toasts; the private constructor keeps it from being instantiated.
 */
package com.dalvinex.lemon.util;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    private Toaster() {
    }

    /**
     * Shows message in a short toast.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
