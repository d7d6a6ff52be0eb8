/*
 * Implements UserComponent on top of an ApplicationComponent, which the builder requires but the
 * constructor does not keep. Injecting MainActivity passes it through injectMainActivity and
 * returns it unchanged, so no fields are set on it. The builder's userModule method only
 * null-checks its argument.
 */
package com.elroro.dstreet.Appcomponent;

import com.elroro.dstreet.Activity.MainActivity;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent implements UserComponent {
  private DaggerUserComponent(ApplicationComponent applicationComponent) {}

  public static Builder builder() {
    return new Builder();
  }

  private MainActivity injectMainActivity(MainActivity instance) {

    return instance;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public UserComponent build() {
      // build throws IllegalStateException if applicationComponent was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerUserComponent(applicationComponent);
    }
  }
}
