package com.dalvinex.lemon;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

/**
 * The module's binding table in generated form. No newModule(): the module has no no-arg
 * constructor and is always passed to ObjectGraph.create as an instance.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public AndroidModule$$ModuleAdapter() {
    // Arguments in order: injects, static injections, overrides = false, includes, complete =
    // true, library = true, matching the annotation.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The key must match the one AccountInfo$$StaticInjection, NavigationDrawerFragment$$InjectAdapter
   * and AppModule's HttpWrapper provider request.
   */
  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    bindings.put("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
  }

  public static final class ProvideSharedPreferencesProvidesAdapter extends Binding<SharedPreferences> implements Provider<SharedPreferences> {
    private final AndroidModule module;

    public ProvideSharedPreferencesProvidesAdapter(AndroidModule module) {
      // Singleton, matching @Singleton on provideSharedPreferences.
      super("android.content.SharedPreferences", null, true, "com.dalvinex.lemon.AndroidModule.provideSharedPreferences()");
      this.module = module;
      setLibrary(true);
    }

    @Override public SharedPreferences get() {
      return module.provideSharedPreferences();
    }
  }
}
