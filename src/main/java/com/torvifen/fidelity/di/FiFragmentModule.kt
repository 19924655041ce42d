/*
 * Registers a dagger.android injector for each activity, fragment and dialog that the fidelity app
 * injects. Every @ContributesAndroidInjector method makes Dagger create a subcomponent for its
 * return type, as a child of AppComponent, which installs this module. No annotation lists extra
 * modules, so each subcomponent sees only AppComponent's bindings. At runtime the injector is
 * looked up by the object's exact class, so a screen that has no entry here fails when it asks to
 * be injected.
 */
package com.torvifen.fidelity.di

import com.torvifen.fidelity.ui.content.content.ContentFragment
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment
import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment
import com.torvifen.fidelity.ui.gallery.BottomGalleryFragment
import com.torvifen.fidelity.ui.gallery.OtherGalleryFragment
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import com.torvifen.fidelity.ui.myId.MyIdFragment
import com.torvifen.fidelity.ui.news.BottomNewsFragment
import com.torvifen.fidelity.ui.news.OtherNewsFragment
import com.torvifen.fidelity.ui.news.detail.BottomNewsDetailFragment
import com.torvifen.fidelity.ui.news.detail.OtherNewsDetailFragment
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.fidelity.ui.news.list.NewsListAllFragment
import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment
import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment
import com.torvifen.fidelity.ui.other.FiOtherFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.fidelity.ui.salesPointDetail.FiSalesPointDetailFragment
import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointDetailFragment
import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointsFragment
import com.torvifen.fidelity.ui.salesPoints.BottomSalesPointsFragment
import com.torvifen.fidelity.ui.salesPoints.OtherSalesPointsFragment
import com.torvifen.mc.ui.dialog.SalesPointChangeDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Injectors of the fidelity app's activity, fragments and dialogs. */
@Module
abstract class FiFragmentModule {

    /**
     * The activity's subcomponent is a sibling of the fragments' subcomponents rather than their
     * parent, so fragments cannot see activity-level bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeMainFragment(): MainFragment

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeHomeContactDialog(): HomeContactDialog

    /**
     * The Bottom and Other variants of news, sales points and gallery are separate classes. Since
     * the lookup goes by exact class, each variant needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeBottomNewsFragment(): BottomNewsFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherNewsFragment(): OtherNewsFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsListAllFragment(): NewsListAllFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsListNewsFragment(): NewsListNewsFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsListDiscountsFragment(): NewsListDiscountsFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomNewsDetailFragment(): BottomNewsDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherNewsDetailFragment(): OtherNewsDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsFilterDialog(): NewsFilterDialog

    @ContributesAndroidInjector
    abstract fun contributeAuthSalesPointsFragment(): AuthSalesPointsFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomSalesPointsFragment(): BottomSalesPointsFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherSalesPointsFragment(): OtherSalesPointsFragment

    @ContributesAndroidInjector
    abstract fun contributeBottomGalleryFragment(): BottomGalleryFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherGalleryFragment(): OtherGalleryFragment

    @ContributesAndroidInjector
    abstract fun contributeContentFragment(): ContentFragment

    @ContributesAndroidInjector
    abstract fun contributeContentItemFragment(): ContentItemFragment

    @ContributesAndroidInjector
    abstract fun contributeMyIdFragment(): MyIdFragment

    @ContributesAndroidInjector
    abstract fun contributePrepaidAccountsFragment(): PrepaidAccountsFragment

    @ContributesAndroidInjector
    abstract fun contributePrepaidAccountTransactionsFragment(): PrepaidAccountTransactionsFragment

    @ContributesAndroidInjector
    abstract fun contributePointProgramsFragment(): PointProgramsFragment

    @ContributesAndroidInjector
    abstract fun contributePointsProgramDetailFragment(): PointsProgramDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeFiOtherFragment(): FiOtherFragment

    /**
     * FiSalesPointDetailFragment and AuthSalesPointDetailFragment both extend
     * McSalesPointDetailFragment, and each subclass is listed because the injector is found by the
     * concrete class.
     */
    @ContributesAndroidInjector
    abstract fun contributeFiSalesPointDetailFragment(): FiSalesPointDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeAuthSalesPointDetailFragment(): AuthSalesPointDetailFragment

    /**
     * SalesPointChangeDialog lives in the core mc package but is registered in this app module,
     * which lets this app's graph inject it.
     */
    @ContributesAndroidInjector
    abstract fun contributeSalesPointChangeDialog(): SalesPointChangeDialog
}
