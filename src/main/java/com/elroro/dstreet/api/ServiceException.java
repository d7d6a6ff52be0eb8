package com.elroro.dstreet.api;

/**
 * Failure handed to RestServiceListener.onServiceFailure: the HTTP status, or
 * ServiceErrorConstants.NETWORK_ERROR_CODE / UNKNOWN_ERROR_CODE, with a message.
 */
public class ServiceException extends Exception {
    private final int code;

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
