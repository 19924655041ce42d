/*
 * NewsFragment variant that hides back navigation by reporting false.
 */
package com.torvifen.fidelity.ui.news

class BottomNewsFragment : NewsFragment() {
    override val backNavigationVisible: Boolean
        get() = false
}
