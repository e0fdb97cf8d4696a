/*
 * Supplies DevicesViewModel instances for Dagger: create wraps a provider of AppRepository, and
 * newInstance calls the constructor with a given repository.
 */
package com.app.devices_screen;

import com.app.data.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private DevicesViewModel_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public DevicesViewModel get() {
    // The provider is asked on every call, so each get builds a new view model with whatever
    // repository the provider returns.
    return newInstance(appRepositoryProvider.get());
  }

  public static DevicesViewModel_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new DevicesViewModel_Factory(appRepositoryProvider);
  }

  public static DevicesViewModel newInstance(AppRepository appRepository) {
    return new DevicesViewModel(appRepository);
  }
}
