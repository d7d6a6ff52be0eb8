package com.elroro.dstreet;

/**
 * Server addresses. DEBUG_URL also prefixes the relative paths the server returns for uploaded
 * files (pref_profile).
 */
public class Constants {
    public static final String DEBUG_URL = "http://localhost:8080/";
    public static final String BASE_URL = DEBUG_URL + "api/";
    public static final String SOCKET_URL = "http://localhost:8081";
}
