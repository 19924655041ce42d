/*
 * Maps stored content rows and their item rows to and from Content models. getContent and
 * getContentItem load rows on demand, getContents streams a list through McResultConverter, and
 * replaceContents writes the whole set in one DAO call.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.McResultConverter

@Reusable
class ContentLocalSource @Inject constructor(appDatabase: AppDatabase) {

  private val dao = appDatabase.contentDao

  fun getContent(contentId: Long): Observable<McResult<Content>> =
    fromCallableResult {
      // The content row must pass requiredField, and its items come from a separate query keyed by
      // the same id.
      val content = dao.getContent(contentId).requiredField("content")
      val contentItems = dao.getContentItems(contentId)
      // The Content id comes from the argument, not from the loaded row.
      Content(
        id = contentId,
        title = content.title,
        position = content.position,
        items = contentItems.map { item ->
          Content.Item(
            id = item.id.requiredField("contentItemId"),
            title = item.title,
            image = item.image,
            position = item.position,
            description = item.description
          )
        }
      )
    }

  fun getContentItem(contentId: Long): Observable<McResult<Content.Item>> =
    fromCallableResult {
      val contentItem = dao.getContentItem(contentId).requiredField("contentItem")
      // The given id is used both to look up the row and as the returned item's id.
      Content.Item(
        id = contentId,
        title = contentItem.title,
        image = contentItem.image,
        position = contentItem.position,
        description = contentItem.description
      )
    }

  /**
   * The converter's output is cast without a check to the typed result, and the annotation
   * silences that warning.
   */
  @Suppress("UNCHECKED_CAST")
  fun getContents(): Observable<McResult<List<OtherFeature.Content>>> =
    dao
      .getContents()
      .map { McResultConverter.CONTENT_LIST.apply(it) as McResult<List<OtherFeature.Content>> }

  fun replaceContents(contents: List<Content>): Observable<McResult<Unit>> =
    fromCallableResult {
      // Each item row takes its contentId from its parent content, which links items to their
      // content. All contents are passed to replaceContents together.
      dao.replaceContents(contents.map { content ->
        ContentAndItemsDb(
          content = ContentDb(
            id = content.id,
            position = content.position,
            title = content.title
          ),
          items = content.items.map { item ->
            ContentItemDb(
              id = item.id,
              contentId = content.id,
              title = item.title,
              image = item.image,
              position = item.position,
              description = item.description
            )
          }
        )
      })
    }
}
