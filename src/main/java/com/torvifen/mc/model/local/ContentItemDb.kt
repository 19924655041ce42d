/*
 * Room entity for the content_items table, where each row is an item tied by content_id to a
 * ContentDb row. Deleting that parent row deletes its items by cascade, and the index on
 * content_id serves those lookups and cascades.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "content_items",
    foreignKeys = [ForeignKey(
        entity = ContentDb::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("content_id"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["content_id"], name = "idx_content_item")])
data class ContentItemDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long? = null,

    @ColumnInfo(name = "content_id")
    val contentId: Long? = null,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "position")
    val position: Int,

    @ColumnInfo(name = "image")
    val image: String?,

    @ColumnInfo(name = "description")
    val description: String,
)
