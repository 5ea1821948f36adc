/*
 * Wraps a bundle implementation together with its configuration and tracks its lifecycle state,
 * starting at UNKNOW. The Builder takes the config either from a BundleInfo annotation or
 * directly. BundleManager calls bind, unbind and dispatchEvent. Events only reach the bundle while
 * it is BINDED.
 */
package com.drarono.bundleforhost;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;

public class BundleInstance {

    public static class Builder {
        private BundleConfig config;
        private IBundle bundle;

        /**
         * Copies each annotation attribute into a BundleConfig.Builder, then creates the config
         * from it.
         */
        public Builder fromInfo(BundleInfo info) {
            config = new BundleConfig(new BundleConfig.Builder()
                    .code(info.code())
                    .name(info.name())
                    .version(info.version())
                    .hostVersion(info.hostVersion())
                    .priority(info.priority())
                    .description(info.description()));
            return this;
        }

        public Builder withConfig(BundleConfig config) {
            this.config = config;
            return this;
        }

        public Builder withBundle(IBundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public BundleInstance build() {
            return new BundleInstance(this);
        }

    }

    private BundleState state = BundleState.UNKNOW;
    private BundleConfig config;
    private IBundle bundle;

    public BundleInstance(Builder builder) {
        this.config = builder.config;
        this.bundle = builder.bundle;
    }

    public BundleConfig getConfig() {
        return config;
    }

    /**
     * The state is set only after the bundle's own bind returns, so if bind throws, the previous
     * state remains.
     */
    public void bind(Application application, boolean debuggable) {
        bundle.bind(application, debuggable);
        state = BundleState.BINDED;
    }

    /**
     * Events are ignored in the UNKNOW and UNBINDED states.
     */
    public void dispatchEvent(AppEvent event) {
        if (state == BundleState.BINDED) {
            bundle.onAppEvent(event);
        }
    }

    public void unbind() {
        bundle.unbind();
        state = BundleState.UNBINDED;
    }

    public BundleState getState() {
        return state;
    }

    @Override
    public String toString() {
        // Produces the arrow prefix, the config text, a colon, the state and a newline, which
        // suits joining several instances into one log line.
        return "------->" + config.toString() + ":" + state.toString() + "\n";
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their configs are equal, whatever their bundle objects or
        // states.
        return (!(obj instanceof BundleInstance)) ? false : config.equals(((BundleInstance) obj).config);
    }
}
