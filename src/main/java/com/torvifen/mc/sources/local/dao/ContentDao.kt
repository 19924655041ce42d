/*
 * Stores content blocks and their items, each list ordered by its position column. replaceContents
 * rebuilds the stored content in one transaction. It links every item to the row id that its
 * parent receives when it is reinserted.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb

import io.reactivex.Observable

@Dao
interface ContentDao {
    @Query("SELECT * FROM contents ORDER BY position ASC")
    fun getContents(): Observable<List<ContentDb>>

    /**
     * Each content entry is inserted first, and the row id that Room returns for it becomes the
     * contentId of all its items. For example, if a content gets row 7, its items are stored with
     * contentId 7. An entry whose content is null is skipped together with its items.
     */
    @Transaction
    fun replaceContents(contents: List<ContentAndItemsDb>) {
        // Only the contents table is cleared directly.
        clearContents()
        if (contents.isNotEmpty()) {
            contents.forEach { content ->
                content.content?.let {
                    val contentId = insertOrReplaceContent(it)
                    insertOrReplaceContentItems(content.items.map { it.copy(contentId = contentId) })
                }
            }
        }
    }

    @Query("SELECT * FROM content_items WHERE id =:contentItemId LIMIT 1")
    fun getContentItem(contentItemId: Long): ContentItemDb?

    @Query("SELECT * FROM contents WHERE id =:contentId LIMIT 1")
    fun getContent(contentId: Long): ContentDb?

    @Query("SELECT * FROM content_items WHERE content_id =:contentId ORDER BY position ASC")
    fun getContentItems(contentId: Long): List<ContentItemDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceContentItems(contentItems: List<ContentItemDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceContent(content: ContentDb): Long

    @Query("DELETE FROM contents")
    fun clearContents()
}
