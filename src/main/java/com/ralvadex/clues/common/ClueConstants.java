package com.ralvadex.clues.common;

/**
 * Constants of the lead requests.
 */
public class ClueConstants {
    /** The platform id every lead form of the app sends. */
    public static final int PLATFORM_ID = 6;
}
