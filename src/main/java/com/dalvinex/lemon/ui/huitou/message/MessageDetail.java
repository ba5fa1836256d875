package com.dalvinex.lemon.ui.huitou.message;

/**
 * Answer of /htz/messageDetail.json. Field names are the response keys.
 */
public class MessageDetail {

    private String title;
    private String sendtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getContent() {
        return content;
    }
}
