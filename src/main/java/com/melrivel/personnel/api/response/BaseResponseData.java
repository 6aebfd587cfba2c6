/*
 * Wraps a server reply and turns its raw status string into a ResponseStatus when read; an
 * unlisted code gives null.
 */
package com.melrivel.personnel.api.response;

public class BaseResponseData<T> {
    private String status;
    private String message;
    private T data;

    public ResponseStatus getStatus() {
        return ResponseStatus.getType(status);
    }

    public String getMessage() {
        return this.message;
    }

    public T getData() {
        return data;
    }
}
