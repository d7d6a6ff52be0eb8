/*
 * Stamps each outgoing OkHttp request with an X-Authorization header holding the access token from
 * AppContext, then passes the rewritten request on down the chain.
 */
package com.elroro.dstreet.utils;

import com.elroro.dstreet.api.AppContext;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token (pref_token) to every API request as X-Authorization.
 */
public class AuthenticationRequestInterceptor implements Interceptor {

    @Inject
    public AuthenticationRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read again on every call, so a new login or a cleared token takes effect
        // from the next request; header() replaces any X-Authorization already set.
        Request request = chain.request().newBuilder()
                .header("X-Authorization", AppContext.getInstance().getAccessToken())
                .build();
        return chain.proceed(request);
    }
}
