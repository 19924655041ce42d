/*
 * Turns a feature chosen in McOtherFragment into navigation to its screen and returns the outcome
 * as an Observable of McResult<Unit>. Each listed feature maps to one Screen, Content passing its
 * contentId along; any other feature yields justResult(Unit) and no navigation.
 */
package com.torvifen.fidelity.ui.other

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.other.McOtherFragment

import io.reactivex.Observable

class FiOtherFragment: McOtherFragment(){


    override fun onFeatureSelected(feature: OtherFeature): Observable<McResult<Unit>> {
        return when(feature){
            is OtherFeature.Gallery -> goToScreen(Screen.FiScreen.GalleryScreen.Gallery)
            is OtherFeature.SalesPoints -> goToScreen(Screen.FiScreen.SalesPointsScreen.SalesPoints)
            is OtherFeature.News -> goToScreen(Screen.FiScreen.NewsScreen.News)
            is OtherFeature.MyId -> goToScreen(Screen.FiScreen.OtherScreen.MyId)
            is OtherFeature.MyProfile -> goToScreen(Screen.McScreen.ProfileScreen.Profile)
            is OtherFeature.Credit -> goToScreen(Screen.FiScreen.OtherScreen.Credit)
            is OtherFeature.Content -> goToScreen(Screen.FiScreen.OtherScreen.Content(feature.contentId))
            is OtherFeature.PointsPrograms -> goToScreen(Screen.FiScreen.OtherScreen.PointsPrograms)
            is OtherFeature.DeleteAccount -> goToScreen(Screen.McScreen.OtherScreen.DeleteAccount)
            else -> justResult(Unit)
        }
    }

    /**
     * The navigator call is handed to fromCallableResult with the main scheduler, because
     * navigation is a UI action, and the caller receives its result as a McResult<Unit> stream.
     */
    fun goToScreen(screen: Screen): Observable<McResult<Unit>>{
        return fromCallableResult(AppScheduler.main) {
            navigator.goTo(screen)
        }
    }

}
