package com.torvato.net;

/**
 * A server answer whose returnCode is not OK (0): carries that code and the server's message.
 */
public class RequestError extends RuntimeException {

    private final int returnCode;

    public RequestError(int returnCode, String message) {
        super(message);
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
