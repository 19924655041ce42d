package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppContent
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.Page

/**
 * Maps a [Page] of [AppContent] onto an immutable list of [Content].
 */
object PageToContentsMapper: (Page<AppContent>) -> List<Content> {
    override fun invoke(page: Page<AppContent>): List<Content> {
        val newContents = mutableListOf<Content>()

        // loop through the remote contents that have been passed to the mapper.
        for (remoteContent in page.records) {

            // maps the App Content Items onto a list of [Content.Item].
            // If one or more of the [AppContentItem] that will be mapped will return null, the [Content.Item] will be
            // ignored and not added to the list of [Content.Item].
            val contentItems = remoteContent.appContentItems?.let { appContentItems ->
                val newItems = mutableListOf<Content.Item>()

                // Item order follows the remote list; items are filtered, never re-sorted by
                // position.
                for (appContentItem in appContentItems) {
                    val id = appContentItem.id
                    val title = appContentItem.title
                    val position = appContentItem.position
                    val image = appContentItem.image
                    val description = appContentItem.description
                    // An item is dropped when id, description, position or title is null; only
                    // image may be null.
                    val newItem = when {
                        id == null -> null
                        description == null -> null
                        position == null -> null
                        title == null -> null

                        else -> Content.Item(
                                id = id,
                                title = title,
                                position = position,
                                image = image,
                                description = description)
                    }

                    newItem?.run {
                        newItems.add(this)
                    }
                }
                newItems
            }

            // if one of the requirements to create a [Content] will return null, the content is not added to the list of [Content].
            // The requirements are:
            //      - the entire list of content items cannot be null nor empty.
            //      - if at least one of the attributes is null, the entire [Content] will not be added to the newContents list.
            val newContent = when {
                contentItems == null -> null
                // A content whose items were all dropped is skipped too, not kept with an empty
                // list.
                contentItems.isEmpty() -> null

                // The non-null assertions below follow these checks on the same properties.
                remoteContent.id == null -> null
                remoteContent.title == null -> null
                remoteContent.position == null -> null

                else -> Content(
                        id = remoteContent.id!!,
                        title = remoteContent.title!!,
                        position = remoteContent.position!!,
                        items = contentItems)
            }

            newContent?.run {
                newContents.add(this)
            }
            // end of the loop of remoteContents.
        }

        // Order follows page.records; an empty page or all-invalid records give an empty list.
        return newContents
    }

}
