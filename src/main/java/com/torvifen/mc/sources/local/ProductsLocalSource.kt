/*
 * Keeps the product search history through the products DAO: it reads the history as plain strings
 * and stores or deletes one search text. For the filter piz the LIKE pattern becomes %piz%, and
 * any % or _ typed by the user also acts as a wildcard.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.model.local.ProductSearchDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class ProductsLocalSource @Inject constructor(appDatabase: AppDatabase) {

  private val dao = appDatabase.productsDao

  // Searches whose text contains the filter, all of them without one
  fun getSearchHistory(filter: String?): Observable<McResult<List<String>>> =
    mapToResult(dao.getSearchHistory(filter?.let { "%$it%" })) { searches -> searches.map { it.text } }

  /**
   * Goes through the DAO's INSERT OR REPLACE into search_history.
   */
  fun upsertSearch(search: String): Observable<McResult<Unit>> =
    fromCallableResult { dao.insertOrReplace(ProductSearchDb(search)) }

  /**
   * Removes only rows whose text equals search exactly; no wildcards apply here.
   */
  fun deleteSearch(search: String): Observable<McResult<Unit>> =
    fromCallableResult { dao.delete(search) }
}
