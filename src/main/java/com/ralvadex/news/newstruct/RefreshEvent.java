package com.ralvadex.news.newstruct;

/** Asks the images of an article's body to load (posted once the body is on screen). */
public class RefreshEvent {
}
