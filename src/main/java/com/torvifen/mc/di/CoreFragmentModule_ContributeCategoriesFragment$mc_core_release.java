/*
 * Registers a Dagger subcomponent for CategoriesFragment; its nested Factory extends
 * AndroidInjector.Factory, letting dagger.android create the injector that fills that fragment's
 * dependencies.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.ui.products.categories.CategoriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCategoriesFragment$mc_core_release {
  @Subcomponent
  public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoriesFragment> { }
  }
}
