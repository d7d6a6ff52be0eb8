/*
 * Supplies the app-wide objects of the Dagger graph, each scoped @Singleton: the application as
 * Context, Preferences, and a Retrofit built on an OkHttpClient that passes every request through
 * AuthenticationRequestInterceptor, plus a Gson for JSON.
 */
package com.elroro.dstreet.Appcomponent;

import android.content.Context;

import com.elroro.dstreet.Constants;
import com.elroro.dstreet.utils.AuthenticationRequestInterceptor;
import com.elroro.dstreet.utils.Preferences;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApplicationModule {
    private final MyApplication application;

    public ApplicationModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideAppContext() {
        // Injecting Context yields the application, never an Activity, so holders of it can
        // outlive any screen.
        return application;
    }

    @Provides
    @Singleton
    Preferences providePreferences() {
        return new Preferences(application);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkClient(AuthenticationRequestInterceptor interceptor) {
        // addInterceptor registers an application interceptor, which OkHttp runs once per call,
        // before redirects and retries.
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit rejects a base URL that does not end in a slash; BASE_URL ends in "api/", and
        // endpoint paths resolve under it.
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
