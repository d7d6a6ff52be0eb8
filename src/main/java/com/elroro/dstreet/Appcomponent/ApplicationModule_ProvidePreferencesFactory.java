/*
 * Turns ApplicationModule.providePreferences into a Factory for Preferences. Both get and the
 * static method call the module and reject a null result with a NullPointerException, so
 * Preferences obtained here are never null.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.utils.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    return providePreferences(module);
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesFactory(module);
  }

  public static Preferences providePreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
