/*
 * Turns each AuthState into one navigator call. AUTHENTICATED and MAIN both lead to the main
 * screen, and the when must cover every state.
 */
package com.torvifen.mc.ui.auth

import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.navigator.Screen

fun INavigator.navigateTo(authState: AuthState) = when (authState) {
    AuthState.WELCOME -> goTo(Screen.McScreen.AuthScreen.Welcome)
    AuthState.SALES_POINTS -> navigateToSalesPoints()
    AuthState.AUTHENTICATED, AuthState.MAIN -> navigateToMainScreen()
}
