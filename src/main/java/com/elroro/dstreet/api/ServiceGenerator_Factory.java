/*
 * Dagger factory that builds a ServiceGenerator with its no-arg constructor, then injects retrofit
 * from the provider.
 */
package com.elroro.dstreet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceGenerator_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceGenerator get() {
    // Construction comes before field injection, so the instance has no retrofit until the next
    // line and must not be used before then.
    ServiceGenerator instance = newInstance();
    ServiceGenerator_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ServiceGenerator_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceGenerator_Factory(retrofitProvider);
  }

  public static ServiceGenerator newInstance() {
    return new ServiceGenerator();
  }
}
