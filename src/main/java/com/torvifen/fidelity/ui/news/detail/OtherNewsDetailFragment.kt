/*
 * A news detail screen whose communication id comes from its navigation arguments.
 */
package com.torvifen.fidelity.ui.news.detail

import androidx.navigation.fragment.navArgs

class OtherNewsDetailFragment : NewsDetailFragment() {

    private val args: OtherNewsDetailFragmentArgs by navArgs()

    override val communicationId get() = args.communicationId

}
