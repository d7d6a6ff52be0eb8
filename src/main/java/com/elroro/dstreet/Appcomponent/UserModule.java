/*
 * Provides the auth token stored in preferences under "pref_token" as a user-scoped String
 * binding.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.utils.Preferences;

import dagger.Provides;

@dagger.Module
public class UserModule {
    private Preferences userPreferences;

    public UserModule(Preferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Provides
    @UserScope
    String getAuthToken() {
        return userPreferences.getString("pref_token");
    }
}
