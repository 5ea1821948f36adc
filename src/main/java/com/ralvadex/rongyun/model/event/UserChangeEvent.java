package com.ralvadex.rongyun.model.event;

/** Members were added to or removed from the group page's group (isAddManager: as managers). */
public class UserChangeEvent {
    public boolean isAdd;
    public boolean isAddManager;
}
