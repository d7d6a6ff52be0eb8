package com.elroro.dstreet.utils;

import com.google.gson.Gson;

/**
 * Gson in one place, for logging requests and reading socket replies.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
