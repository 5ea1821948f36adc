/*
 * Pairs a reason's displayed name with its kind. Both are final and set only by the constructor.
 */
package com.ralvadex.shortvideo.model;

/** A reason offered when reporting a video. */
public class ReportContent {
    public enum Type {
        TYPE_VULGAR, TYPE_ATTACK, TYPE_REACTION, TYPE_AD, TYPE_OTHER
    }

    private final String name;
    private final Type type;

    /**
     * Neither argument is checked, so a null name or type is stored as given.
     */
    public ReportContent(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
