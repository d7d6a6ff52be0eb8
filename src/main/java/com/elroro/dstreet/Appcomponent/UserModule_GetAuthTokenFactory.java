/*
 * Exposes UserModule.getAuthToken as a Factory of String. get reads the token through the module
 * on each call and throws NullPointerException with the given message when getAuthToken returns
 * null.
 */
package com.elroro.dstreet.Appcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_GetAuthTokenFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_GetAuthTokenFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getAuthToken(module);
  }

  public static UserModule_GetAuthTokenFactory create(UserModule module) {
    return new UserModule_GetAuthTokenFactory(module);
  }

  public static String getAuthToken(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.getAuthToken(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
