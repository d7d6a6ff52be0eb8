/*
 * Dagger factory for AuthenticationRequestInterceptor: create hands out one shared factory, while
 * get and newInstance each build a fresh interceptor with the no-argument constructor, so no
 * interceptor is cached.
 */
package com.elroro.dstreet.utils;

import dagger.internal.Factory;

public final class AuthenticationRequestInterceptor_Factory implements Factory<AuthenticationRequestInterceptor> {
  private static final AuthenticationRequestInterceptor_Factory INSTANCE = new AuthenticationRequestInterceptor_Factory();

  @Override
  public AuthenticationRequestInterceptor get() {
    return new AuthenticationRequestInterceptor();
  }

  public static AuthenticationRequestInterceptor_Factory create() {
    return INSTANCE;
  }

  public static AuthenticationRequestInterceptor newInstance() {
    return new AuthenticationRequestInterceptor();
  }
}
