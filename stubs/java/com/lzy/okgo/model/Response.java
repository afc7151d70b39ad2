// Stand-in for OkGo's Response (com.lzy.okgo, not served by any registry): the HTTP result handed to callbacks.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    public Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }

    /**
     * Fixed false here; OkGo gives true when its cache served the response.
     */
    public boolean isFromCache() {
        return false;
    }
}
