/*
 * Fills the single injectable field of an existing BaseDialogFragment. injectMembers resolves a
 * ViewModelFactory from the stored provider and assigns it through the static setter; no
 * superclass injection happens.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // One provider lookup per injectMembers call; the value is written straight onto the instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so BaseDialogFragment.viewModelFactory must stay non-private and in
   * this package; the annotation records which field is targeted.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
