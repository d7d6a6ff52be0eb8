/*
 * Builds the OkHttpClient by passing an AuthenticationRequestInterceptor to
 * ApplicationModule.provideOkClient, and rejects a null client with a NullPointerException.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.utils.AuthenticationRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<AuthenticationRequestInterceptor> interceptorProvider;

  public ApplicationModule_ProvideOkClientFactory(
      ApplicationModule module,
      Provider<AuthenticationRequestInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched from its provider on each get, so whether it is shared depends on
    // that provider. DaggerApplicationComponent wraps it in DoubleCheck, so there every client
    // receives the same interceptor instance.
    return provideOkClient(module, interceptorProvider.get());
  }

  public static ApplicationModule_ProvideOkClientFactory create(
      ApplicationModule module,
      Provider<AuthenticationRequestInterceptor> interceptorProvider) {
    return new ApplicationModule_ProvideOkClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkClient(
      ApplicationModule instance, AuthenticationRequestInterceptor interceptor) {
    // Callers that use the static method directly get the same null check as get, without going
    // through any provider.
    return Preconditions.checkNotNull(
        instance.provideOkClient(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
