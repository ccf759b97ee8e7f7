/*
 * Unchecked exception for API failures. The constructor that takes a result code passes the text
 * through getApiExceptionMessage, which returns that text as given.
 */
package com.wellaria.beauty4emp.network;

public class ApiException extends RuntimeException {

    public ApiException(int resultCode, String detailMessage) {
        this(getApiExceptionMessage(resultCode, detailMessage));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int resultCode, String detailMessage) {
        return detailMessage;
    }
}
