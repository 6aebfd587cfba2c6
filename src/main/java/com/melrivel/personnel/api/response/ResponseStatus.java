/*
 * Maps status code strings to named constants, so callers compare a response's status as an enum
 * instead of as a string.
 */
package com.melrivel.personnel.api.response;

public enum ResponseStatus {
    OK("200"),
    BadRequest("400"),
    Unauthorized("401"),
    Forbidden("403"),
    NotFound("404"),
    ServerError("500"),
    NotImplemented("501"),
    BadGateway("502");

    private final String mStatusCode;

    private ResponseStatus(String statusCode) {
        this.mStatusCode = statusCode;
    }

    public String getStatusCode() {
        return this.mStatusCode;
    }

    /**
     * Scans the constants in order for an exact string match; a null or unlisted code such as
     * "418" returns null, not an exception.
     */
    public static ResponseStatus getType(String statusCode) {
        for (ResponseStatus status : ResponseStatus.values()) {
            if (status.getStatusCode().equals(statusCode)) {
                return status;
            }
        }
        return null;
    }
}
