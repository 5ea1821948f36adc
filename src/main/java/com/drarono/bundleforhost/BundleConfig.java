/*
 * Holds one bundle's settings as final fields copied from a Builder; equals and hashCode treat a
 * config as defined by its code, name and version only.
 */
package com.drarono.bundleforhost;

import com.drarono.bundleforbundle.annotation.BundleInfo;

/**
 * A bundle's settings from its @BundleInfo: code (c), name (n), version (v), host version
 * (host_v), priority (p) and description (d).
 */
public class BundleConfig {

    public final String c;
    public final String n;
    public final String v;
    public final String host_v;
    public final BundleInfo.Priority p;
    public final String d;

    /**
     * Builder fields that were never set stay null, except priority, which defaults to NORMAL.
     */
    public BundleConfig(Builder builder) {
        this.c = builder.code;
        this.n = builder.name;
        this.v = builder.version;
        this.host_v = builder.hostVersion;
        this.p = builder.priority;
        this.d = builder.description;
    }

    public static class Builder {
        private String code;
        private String name;
        private String version;
        private String hostVersion;
        private BundleInfo.Priority priority = BundleInfo.Priority.NORMAL;
        private String description;

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder hostVersion(String hostVersion) {
            this.hostVersion = hostVersion;
            return this;
        }

        public Builder priority(BundleInfo.Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Host version, priority and description are ignored, so two configs that differ only in
     * priority are equal and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BundleConfig)) {
            return false;
        }
        BundleConfig other = (BundleConfig) obj;
        return eq(c, other.c) && eq(n, other.n) && eq(v, other.v);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent; for
        // example, code 1002, name news and a null version hash the string "1002|news|null".
        return (c + "|" + n + "|" + v).hashCode();
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, name news and code 1002 start the text as
        // "news(1002) v".
        return n + "(" + c + ") v" + v + " host " + host_v + " " + d;
    }
}
