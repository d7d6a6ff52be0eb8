/*
 * Dagger factory that fetches a ServiceGenerator from its provider on each get call and passes it
 * to the ServiceManager constructor.
 */
package com.elroro.dstreet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public ServiceManager_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public ServiceManager get() {
    return newInstance(serviceGeneratorProvider.get());
  }

  public static ServiceManager_Factory create(Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new ServiceManager_Factory(serviceGeneratorProvider);
  }

  /**
   * Can call the package-private constructor only because it is in the same package as
   * ServiceManager.
   */
  public static ServiceManager newInstance(ServiceGenerator serviceGenerator) {
    return new ServiceManager(serviceGenerator);
  }
}
