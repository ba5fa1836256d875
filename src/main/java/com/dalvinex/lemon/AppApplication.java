package com.dalvinex.lemon;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * Builds the object graph once per process, before any activity or fragment asks Injector for it.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // RootModule brings in AppModule by its no-arg constructor. AndroidModule has none, so its
        // instance, holding this application, is passed here and Dagger uses it for the include.
        ObjectGraph objectGraph = ObjectGraph.create(new RootModule(), new AndroidModule(this));
        // Fills AccountInfo.preferences, which every AccountInfo call reads.
        objectGraph.injectStatics();
        objectGraph.inject(this);
        Injector.init(objectGraph);
    }
}
