/*
 * Registers a Dagger subcomponent that injects CartFragment, with a nested Factory through which
 * dagger.android creates the AndroidInjector for a given fragment.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.ui.cart.CartFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCartFragment$mc_core_release {
  @Subcomponent
  public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartFragment> { }
  }
}
