/*
 * Sets the retrofit field on an existing ServiceGenerator, taking the value from a provider.
 */
package com.elroro.dstreet.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceGenerator_MembersInjector implements MembersInjector<ServiceGenerator> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceGenerator_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ServiceGenerator> create(Provider<Retrofit> retrofitProvider) {
    return new ServiceGenerator_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ServiceGenerator instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the field directly. This works only because retrofit is package-private and this class
   * shares its package; making the field private would break this assignment.
   */
  public static void injectRetrofit(ServiceGenerator instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
