/*
 * Settings read once by Router.initialize, which takes its two package-private fields to turn on
 * route logging and to register the listed modules through addModules.
 */
package com.drarono.router;

/**
 * Router start settings: debug flag and the module names whose tables are registered.
 */
public class Configuration {

    final boolean debuggable;
    final String[] modules;

    private Configuration(Builder builder) {
        this.debuggable = builder.debuggable;
        this.modules = builder.modules;
    }

    public static class Builder {
        private boolean debuggable;
        /**
         * Starts as an empty array, so a build() that never called registerModules gives
         * addModules nothing to loop over rather than null.
         */
        private String[] modules = new String[0];

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder registerModules(String... modules) {
            this.modules = modules;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
