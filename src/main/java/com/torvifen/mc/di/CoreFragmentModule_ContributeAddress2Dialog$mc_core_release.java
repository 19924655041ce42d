/*
 * Declares a Dagger module whose single subcomponent injects McAddressDialog; the nested Factory,
 * extending AndroidInjector.Factory, is how dagger.android builds that injector for a dialog
 * instance.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.ui.address.McAddressDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeAddress2Dialog$mc_core_release {
  @Subcomponent
  public interface McAddressDialogSubcomponent extends AndroidInjector<McAddressDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McAddressDialog> { }
  }
}
