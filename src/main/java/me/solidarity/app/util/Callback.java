/*
 * A one-method callback for a single asynchronous result; nothing here fixes which thread onResult
 * runs on.
 */
package me.solidarity.app.util;

/**
 * Receives the result of an asynchronous call.
 */
public interface Callback<T> {
    void onResult(T result);
}
