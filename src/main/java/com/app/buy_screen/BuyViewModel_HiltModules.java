/*
 * Registers BuyViewModel in two class-keyed maps. BindsModule places the view model itself into
 * the ViewModel map. KeyModule places a constant true under the same lazy class key, so the class
 * appears in both maps.
 */
package com.app.buy_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyViewModel_HiltModules {
  private BuyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyViewModel.class)
    public abstract ViewModel binds(BuyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
