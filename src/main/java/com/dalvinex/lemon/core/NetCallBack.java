/*
 * Receives the outcome of a request: success with the parsed data of type T, or failed with a
 * message; HttpWrapper calls either on the main thread.
 */
package com.dalvinex.lemon.core;

public interface NetCallBack<T> {
    void success(T data);
    void failed(String msg);
}
