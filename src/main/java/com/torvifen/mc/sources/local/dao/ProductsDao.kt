/*
 * Stores product search texts and returns them as an Observable list, optionally filtered with
 * LIKE. A null filter returns every entry.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvifen.mc.model.local.ProductSearchDb

import io.reactivex.Observable

@Dao
interface ProductsDao {

    /**
     * The filter is used as the LIKE pattern as given. Without % wildcards it matches only the
     * whole text.
     */
    @Query("SELECT * FROM search_history WHERE (:filter IS NULL OR text LIKE :filter )")
    fun getSearchHistory(filter: String?): Observable<List<ProductSearchDb>>

    @Query("DELETE FROM search_history WHERE text = :search")
    fun delete(search: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(search: ProductSearchDb)
}
