/*
 * Component for MainActivity injection that depends on ApplicationComponent and uses UserModule
 * under UserScope.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.Activity.MainActivity;

import dagger.Component;

@UserScope
@Component(dependencies = ApplicationComponent.class, modules = {UserModule.class})
public interface UserComponent {
    void inject(MainActivity mainActivity);
}
