package com.ralvadex.news.newstruct;

/** Told by a vote block of an article's body (VoteView) whether voting is open. */
public interface VoteAvailableListener {
}
