package com.dalvinex.lemon.core;

/**
 * The logged-in user as the server sends it, stored by AccountInfo as Gson JSON. Field names are
 * the response keys. The four status fields read 2 when verified or set.
 */
public class User {

    private String username;
    private String phone;
    private int phoneactivestatus;
    private int emailactivestatus;
    private int is_realname;
    private int has_payment_pwd;
    /**
     * Avatar URL, loaded with Picasso.
     */
    private String pic;

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneactivestatus() {
        return phoneactivestatus;
    }

    public int getEmailactivestatus() {
        return emailactivestatus;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public int getHas_payment_pwd() {
        return has_payment_pwd;
    }

    public String getPic() {
        return pic;
    }
}
