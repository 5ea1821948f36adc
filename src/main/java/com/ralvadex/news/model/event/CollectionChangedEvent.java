package com.ralvadex.news.model.event;

/** An item was collected or no longer (the collection lists reload). */
public class CollectionChangedEvent {
    public boolean collectionStatus;

}
