package com.dalvinex.lemon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Bindings that need the application Context. It has no no-arg constructor, so its instance must be
 * passed to ObjectGraph.create. library = true: only other modules' entry points use its binding.
 */
@Module(library = true)
public class AndroidModule {

    private final Context context;

    public AndroidModule(Context context) {
        this.context = context;
    }

    // The app's default preferences: the stored user, the session cookie and the drawer flag.
    @Provides @Singleton SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
