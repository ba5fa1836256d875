package com.dalvinex.lemon.events;

/**
 * Posted by the drawer when an entry is checked. itemId is the checked entry's view id.
 */
public class NavItemSelectedEvent {

    private final int itemId;

    public NavItemSelectedEvent(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
