package com.dalvinex.lemon.ui.huitou.message;

/**
 * One row of /htz/messageList.json. Field names are the response keys.
 */
public class Message {

    /**
     * Kept as text: it goes to MessageDetailActivity through putExtra and getStringExtra.
     */
    private String mid;
    private String title;
    private String sendtime;

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getSendtime() {
        return sendtime;
    }
}
