/*
 * Dagger factory that builds a HomeViewModel from an AppRepository and the Application. get takes
 * a fresh value from each provider on every call and hands both to newInstance. create wraps the
 * two providers into a factory, and newInstance can also be called directly with ready-made
 * arguments.
 */
package com.app.home_screen;

import android.app.Application;

import com.app.data.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private HomeViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(appRepositoryProvider.get(), applicationProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(appRepositoryProvider, applicationProvider);
  }

  public static HomeViewModel newInstance(AppRepository appRepository, Application application) {
    return new HomeViewModel(appRepository, application);
  }
}
