/*
 * Fills the injectable fields of a BaseFragment that already exists. injectMembers pulls one value
 * from each of the three providers and writes them onto the instance. The Android injector goes
 * through the DaggerFragment helper, then the view-model factory and navigator go through the
 * static setters below.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;
import com.torvifen.mc.navigator.INavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<INavigator> navigatorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The inherited injector field is set before this class's own fields; each provider is
    // resolved once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns BaseFragment.viewModelFactory directly, which requires that field to be non-private
   * and in this package; the annotation names the target field.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment for the navigator; renaming or hiding BaseFragment.navigator breaks
   * this setter.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseFragment.navigator")
  public static void injectNavigator(BaseFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
