/*
 * Error values that ServiceGenerator.callAPI uses: code 4 for IOException failures, 5 for all
 * others, and the inappropriate-response text for a missing body.
 */
package com.elroro.dstreet.api;

public class ServiceErrorConstants {
    public static final String INAPPROPRIATE_RESPONSE_ERROR = "Inappropriate response from server.";
    public static final String SYSTEM_ERROR = "SYSTEM_ERROR";
    public static final String COMMUNICATION_ERROR = "COMMUNICATION_ERROR";
    public static final int NETWORK_ERROR_CODE = 4;
    public static final int UNKNOWN_ERROR_CODE = 5;
}
