/*
 * Converts a NewsDetail into its view state by delegating to NewsDetailViewState.fromNewsDetail.
 */
package com.torvifen.fidelity.ui.news.detail

import com.torvifen.mc.model.mc.NewsDetail

object NewsDetailToViewStateMapper : (NewsDetail) -> NewsDetailViewState {
    override fun invoke(nd: NewsDetail) = NewsDetailViewState.fromNewsDetail(nd)
}
