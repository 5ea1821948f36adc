package com.ralvadex.personalcenter.collection.model;

/**
 * The interest onboarding is done: its pages close and the home screen shows.
 */
public class GoMainEvent {
}
