/*
 * Fragment that opens the shared news-detail screen, taking the communication id from its own
 * navigation arguments.
 */
package com.torvifen.fidelity.ui.news.detail

import androidx.navigation.fragment.navArgs

class BottomNewsDetailFragment : NewsDetailFragment() {

    private val args: BottomNewsDetailFragmentArgs by navArgs()

    override val communicationId: Long
        get() = args.communicationId
}
