package com.dalvinex.lemon.events;

/**
 * Posted by the drawer when an entry is checked. position is the checked entry's view id (the
 * drawer's selectItem names it position).
 */
public class NavItemSelectedEvent {

    private final int position;

    public NavItemSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
