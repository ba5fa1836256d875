package com.dalvinex.lemon;

import dagger.ObjectGraph;

/**
 * Static access to the graph AppApplication builds, for classes that have no Context at hand.
 */
public final class Injector {

    private static ObjectGraph objectGraph;

    private Injector() {
    }

    static void init(ObjectGraph graph) {
        objectGraph = graph;
    }

    /**
     * Fills the @Inject fields of target. Its class must be listed in AppModule's injects.
     */
    public static void inject(Object target) {
        objectGraph.inject(target);
    }
}
