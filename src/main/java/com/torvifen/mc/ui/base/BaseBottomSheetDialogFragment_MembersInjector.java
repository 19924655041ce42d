/*
 * Fills the single injectable field of an existing BaseBottomSheetDialogFragment. injectMembers
 * resolves a ViewModelFactory from the stored provider and writes it onto the instance through the
 * static setter; no superclass injector is involved here.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // The provider is asked once per injection, so every fragment injected gets whatever the
    // binding returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write; BaseBottomSheetDialogFragment.viewModelFactory must remain non-private and
   * in this package.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
