/*
 * Declares the app-wide singleton graph built from ApplicationModule. It exposes the context,
 * preferences, Retrofit, ServiceGenerator and ServiceManager, and has inject methods for
 * MyApplication and LoginActivity.
 */
package com.elroro.dstreet.Appcomponent;

import android.content.Context;

import com.elroro.dstreet.Activity.LoginActivity;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.api.ServiceManager;
import com.elroro.dstreet.utils.Preferences;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context context();

    Preferences sharedPreferences();

    Retrofit retrofit();

    ServiceGenerator serviceGenerator();

    ServiceManager serviceManager();


    void inject(MyApplication myApplication);

    void inject(LoginActivity loginActivity);

}
