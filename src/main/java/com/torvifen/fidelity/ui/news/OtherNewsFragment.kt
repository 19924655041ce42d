/*
 * The news screen, with back navigation shown.
 */
package com.torvifen.fidelity.ui.news

class OtherNewsFragment : NewsFragment() {
    override val backNavigationVisible: Boolean get() = true
}
