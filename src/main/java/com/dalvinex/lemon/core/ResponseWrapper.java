package com.dalvinex.lemon.core;

/**
 * The server's JSON envelope. HttpWrapper reads code and msg from the raw JSON and hands data to
 * the callback when code is "0000".
 */
public class ResponseWrapper<T> {

    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
