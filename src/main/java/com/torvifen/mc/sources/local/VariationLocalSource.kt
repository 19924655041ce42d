/*
 * Exposes the stored price variations through the variation DAO. It offers a live observable
 * mapped by McResultMapper.VARIATION_MAPPER, an upsert per variation type, and a clear of the
 * whole table.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import unnamed.McResultMapper

@Reusable
class VariationLocalSource @Inject constructor(appDatabase: AppDatabase) {

  private val dao = appDatabase.variationDao

  // The largest of the stored variations
  @Suppress("UNCHECKED_CAST")
  val variationObservable: Observable<McResult<Nullable<Variation>>>
    get() = dao.getVariations().map { McResultMapper.VARIATION_MAPPER.apply(it) as McResult<Nullable<Variation>> }

  /**
   * Runs on the calling thread and returns the DAO's result directly, unlike clear, which is
   * wrapped in fromCallableResult.
   */
  fun upsert(type: McVariationType, variation: BigDecimal?) = dao.upsert(type, variation)

  fun clear(): Observable<McResult<Unit>> = fromCallableResult { dao.clear() }
}
