/*
 * Unlike Callback, this separates success from failure, and onFailure carries no reason.
 */
package me.solidarity.app.util.callback;

/**
 * Receives the outcome of an asynchronous call: a result, or a failure without one.
 */
public interface LocationCallback<T> {
    void onSuccess(T result);

    void onFailure();
}
