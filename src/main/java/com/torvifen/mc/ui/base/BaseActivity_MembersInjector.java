/*
 * Fills the injectable fields of a BaseActivity that already exists, instead of passing them
 * through its constructor. injectMembers pulls one value from each of the three providers and
 * writes them onto the instance. The Android injector goes through the DaggerAppCompatActivity
 * helper, then the view-model factory and navigator go through the static setters below.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;
import com.torvifen.mc.navigator.INavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<INavigator> navigatorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass's injector field is set first, then this class's own fields; each provider is
    // asked once per injectMembers call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so BaseActivity.viewModelFactory must stay non-private and in this
   * package; the annotation names the field being set.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment for the navigator; renaming or hiding BaseActivity.navigator breaks
   * this setter.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseActivity.navigator")
  public static void injectNavigator(BaseActivity instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
