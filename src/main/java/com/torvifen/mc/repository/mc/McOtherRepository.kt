/*
 * Builds the entries of the "other" menu by combining login state, the stored username and the
 * local content list with the feature list from settings. The configured list sets the order of
 * the menu, and each feature becomes zero or more entries depending on login state. The
 * combination goes through successCombineLatest, so the menu is rebuilt from the latest value of
 * each of the three sources. Logging out and clearing the trying flag are forwarded to the common
 * repository and to preferences.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.UiEventConsumer2

@Reusable
class McOtherRepository @Inject constructor(
    private val settingsSource: ISettingsSource,
    private val preferencesSource: PreferencesSource,
    val localSource: LocalSource,
    val networkSource: NetworkSource,
    private val commonRepository: McCommonRepository
) {

    /**
     * Each configured feature maps to a list or to null, and nulls are dropped before flattening,
     * so CONTENT can add many entries or none. Example: the list [LOGIN, CONTENT, LOGOUT] while
     * logged out with two contents gives [Login, content1, content2].
     */
    fun getOtherMenu(): Observable<McResult<List<OtherFeature>>> =
        successCombineLatest(
            preferencesSource.isLogged,
            preferencesSource.username,
            localSource.content.getContents()
        ) { isLogged, usernameNullable, contentList ->
            settingsSource.otherFeatureList
                .map {
                    // The when is used as a value, so it must cover every OtherFeatureEnum
                    // constant, and a new constant needs its own branch here.
                    when (it) {
                        OtherFeatureEnum.LOGIN ->
                            when (isLogged) {
                                true -> null
                                false -> listOf(OtherFeature.Login)
                            }
                        OtherFeatureEnum.LOGOUT ->
                            when (isLogged) {
                                false -> null
                                // A logged-in user with no stored username gets a Logout entry
                                // with an empty name.
                                true -> listOf(OtherFeature.Logout(username = usernameNullable.value ?: ""))
                            }
                        OtherFeatureEnum.SALES_POINTS ->
                            listOf(OtherFeature.SalesPoints)
                        OtherFeatureEnum.NEWS ->
                            listOf(OtherFeature.News)
                        OtherFeatureEnum.CONTENT ->
                            contentList
                        OtherFeatureEnum.GALLERY ->
                            listOf(OtherFeature.Gallery)
                        OtherFeatureEnum.MY_ID ->
                            when (isLogged) {
                                false -> null
                                true -> listOf(OtherFeature.MyId)
                            }
                        OtherFeatureEnum.PROFILE ->
                            when (isLogged) {
                                false -> null
                                true -> listOf(OtherFeature.MyProfile)
                            }
                        OtherFeatureEnum.CREDIT ->
                            when (isLogged) {
                                false -> null
                                true -> listOf(OtherFeature.Credit)
                            }
                        OtherFeatureEnum.POINTS_PROGRAMS -> listOf(OtherFeature.PointsPrograms)
                        // The terms and privacy links are read from settings again on every
                        // rebuild of the menu.
                        OtherFeatureEnum.TERMS_AND_CONDITIONS -> listOf(OtherFeature.LinkTos(settingsSource.termsAndConditions()))
                        OtherFeatureEnum.PRIVACY_POLICY -> listOf(OtherFeature.LinkPrivacy(settingsSource.privacyPolicy()))
                        OtherFeatureEnum.DELETE_ACCOUNT ->
                            listOf(OtherFeature.DeleteAccount)
                    }
                }
                .filterNotNull()
                .flatten()
        }
            .doOnSubscribe(UiEventConsumer2(this, 7))

    fun clearTryIt(): Observable<McResult<Unit>> = preferencesSource.setIsTryingResult(false)

    fun logout(): Observable<McResult<Unit>> = commonRepository.logout()
}
