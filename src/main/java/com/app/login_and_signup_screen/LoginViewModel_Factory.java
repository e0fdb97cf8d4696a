/*
 * Dagger factory that builds a LoginViewModel from an AppRepository and the Application. get takes
 * a fresh value from each provider on every call and hands both to newInstance. create wraps the
 * two providers into a factory, and newInstance can also be called directly with ready-made
 * arguments.
 */
package com.app.login_and_signup_screen;

import android.app.Application;

import com.app.data.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private LoginViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(appRepositoryProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(appRepositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(AppRepository appRepository, Application application) {
    return new LoginViewModel(appRepository, application);
  }
}
