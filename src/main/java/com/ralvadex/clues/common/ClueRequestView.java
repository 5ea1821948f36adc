package com.ralvadex.clues.common;

/**
 * A clue page or dialog that sends requests itself: it hands out its presenter and receives the
 * requests' results.
 */
public interface ClueRequestView extends PresenterProvider {
}
