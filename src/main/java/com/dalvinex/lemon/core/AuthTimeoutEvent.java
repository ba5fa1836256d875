/*
 * An empty class whose instances carry no data, so only the type itself can convey anything.
 */
package com.dalvinex.lemon.core;

public class AuthTimeoutEvent {
}
