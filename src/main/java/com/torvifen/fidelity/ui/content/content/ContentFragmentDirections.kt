/*
 * Builds the navigation action from the content screen to a single content item, with the item id
 * stored under "contentItemId" in the arguments.
 */
package com.torvifen.fidelity.ui.content.content

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class ContentFragmentDirections private constructor() {
    /**
     * Data class, so two actions carrying the same id compare equal.
     */
    data class ActionContentToContentItem(val contentItemId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.actionContentToContentItem
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("contentItemId", this.contentItemId)
            return result
        }
    }

    companion object {
        fun actionContentToContentItem(contentItemId: Long): NavDirections =
                ActionContentToContentItem(contentItemId)
    }
}
