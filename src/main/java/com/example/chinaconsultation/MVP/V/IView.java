package com.example.chinaconsultation.MVP.V;

/**
 * Receives replies: result[0] the raw reply body, result[1] the boxed request type.
 */
public interface IView {
    /**
     * Implementations read result by index, so senders must keep the body first and the type
     * second.
     */
    void onSuccess(int code, Object... result);

    void onError(Throwable e);
}
