/*
 * Implements ApplicationComponent by chaining providers once at construction. The module supplies
 * the context, preferences, OkHttp client, Gson and Retrofit; Retrofit feeds ServiceGenerator,
 * which in turn feeds ServiceManager. Every provider is wrapped in DoubleCheck, so each object is
 * built on its first request and the same instance is returned afterwards for the life of this
 * component. Instances come only from Builder, which requires an ApplicationModule.
 */
package com.elroro.dstreet.Appcomponent;

import android.content.Context;

import com.elroro.dstreet.Activity.LoginActivity;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.api.ServiceGenerator_Factory;
import com.elroro.dstreet.api.ServiceManager;
import com.elroro.dstreet.api.ServiceManager_Factory;
import com.elroro.dstreet.utils.AuthenticationRequestInterceptor;
import com.elroro.dstreet.utils.AuthenticationRequestInterceptor_Factory;
import com.elroro.dstreet.utils.Preferences;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<AuthenticationRequestInterceptor>
      authenticationRequestInterceptorProvider;

  private Provider<OkHttpClient> provideOkClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ServiceGenerator> serviceGeneratorProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The assignments follow dependency order: each provider is created after the providers handed
  // to it. For example, provideOkClientProvider comes after the interceptor provider, and
  // provideRetrofitProvider comes after both the client and Gson providers. Nothing is built here;
  // each object is created on its first get.
  private void initialize(final ApplicationModule applicationModuleParam) {

    this.provideAppContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppContextFactory.create(applicationModuleParam));
    this.providePreferencesProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam));
    this.authenticationRequestInterceptorProvider =
        DoubleCheck.provider(AuthenticationRequestInterceptor_Factory.create());
    this.provideOkClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOkClientFactory.create(
                applicationModuleParam, authenticationRequestInterceptorProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(
                applicationModuleParam, provideOkClientProvider, provideGsonProvider));
    this.serviceGeneratorProvider =
        DoubleCheck.provider(ServiceGenerator_Factory.create(provideRetrofitProvider));
    this.serviceManagerProvider =
        DoubleCheck.provider(ServiceManager_Factory.create(serviceGeneratorProvider));
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public Preferences sharedPreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    // The first retrofit call also builds the interceptor, client and Gson it depends on. Later
    // calls, including those reached through serviceGenerator, reuse those same instances.
    return provideRetrofitProvider.get();
  }

  @Override
  public ServiceGenerator serviceGenerator() {
    return serviceGeneratorProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  // Both inject methods have empty bodies, so calling them sets no fields on MyApplication or
  // LoginActivity.
  @Override
  public void inject(MyApplication myApplication) {}

  @Override
  public void inject(LoginActivity loginActivity) {}

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // build throws IllegalStateException if applicationModule was never set; the setter already
      // rejects null with a NullPointerException.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
