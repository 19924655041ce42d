/*
 * Each method binds a concrete view model into a multibound map keyed by its class through
 * @ViewModelKey, so a lookup by that class finds an entry. Dagger still builds each instance
 * itself, for example MainViewModel through its @Inject constructor. These entries merge with
 * CoreViewModelModule's entries in AppComponent. Two bindings with the same key make the Dagger
 * build fail.
 */
package com.torvifen.fidelity.di

import androidx.lifecycle.ViewModel
import com.torvifen.fidelity.ui.content.content.ContentViewModel
import com.torvifen.fidelity.ui.content.contentItem.ContentItemViewModel
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsViewModel
import com.torvifen.fidelity.ui.gallery.GalleryViewModel
import com.torvifen.fidelity.ui.home.HomeViewModel
import com.torvifen.fidelity.ui.main.MainViewModel
import com.torvifen.fidelity.ui.myId.MyIdViewModel
import com.torvifen.fidelity.ui.news.NewsViewModel
import com.torvifen.fidelity.ui.news.detail.NewsDetailViewModel
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailViewModel
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsViewModel
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewModel
import com.torvifen.mc.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The fidelity app's view models, in the map of ViewModelFactory. */
@Module
abstract class FiViewModelModule {

    /**
     * MainFragment requests MainViewModel by class through getViewModel, so the key has to stay
     * MainViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    abstract fun bindNewsViewModel(viewModel: NewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsDetailViewModel::class)
    abstract fun bindNewsDetailViewModel(viewModel: NewsDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SalesPointsViewModel::class)
    abstract fun bindSalesPointsViewModel(viewModel: SalesPointsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    abstract fun bindGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContentViewModel::class)
    abstract fun bindContentViewModel(viewModel: ContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContentItemViewModel::class)
    abstract fun bindContentItemViewModel(viewModel: ContentItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyIdViewModel::class)
    abstract fun bindMyIdViewModel(viewModel: MyIdViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrepaidAccountsViewModel::class)
    abstract fun bindPrepaidAccountsViewModel(viewModel: PrepaidAccountsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PointProgramsViewModel::class)
    abstract fun bindPointProgramsViewModel(viewModel: PointProgramsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PointsProgramDetailViewModel::class)
    abstract fun bindPointsProgramDetailViewModel(viewModel: PointsProgramDetailViewModel): ViewModel
}
