/*
 * Builds BuyViewModel instances: create stores a provider of AppRepository, and each get call asks
 * that provider for a repository and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.app.buy_screen;

import com.app.data.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyViewModel_Factory implements Factory<BuyViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private BuyViewModel_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public BuyViewModel get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static BuyViewModel_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new BuyViewModel_Factory(appRepositoryProvider);
  }

  public static BuyViewModel newInstance(AppRepository appRepository) {
    return new BuyViewModel(appRepository);
  }
}
