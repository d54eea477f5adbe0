/*
 * Immutable event carrying one int code, posted through EventBus to its subscribers.
 */
package com.belnorex.PixelWeather.utils;

public class MessageEvent {
    private final int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
