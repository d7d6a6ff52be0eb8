/*
 * Keeps both Dagger graphs in the one enum constant, so every caller reads the same components.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.utils.Preferences;

/**
 * Holds the application component, built once in MyApplication.onCreate, and the user component
 * built on top of it.
 */
public enum Injector {
    INSTANCE;

    private ApplicationComponent applicationComponent;
    private UserComponent userComponent;

    /**
     * Must run before appComponent() or setUserComponent(); until then the application component
     * is null.
     */
    public void init(MyApplication application) {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

    public ApplicationComponent appComponent() {
        return applicationComponent;
    }

    /**
     * Each call builds a new user graph, replacing the last one, with the application graph as its
     * parent.
     */
    public void setUserComponent(Preferences preferences) {
        userComponent = DaggerUserComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule(preferences))
                .build();
    }

    /**
     * Null until setUserComponent has run.
     */
    public UserComponent userComponent() {
        return userComponent;
    }
}
