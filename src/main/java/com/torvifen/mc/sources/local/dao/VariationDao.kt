/*
 * Keeps one variation value for each McVariationType. upsert looks up the row for the type and
 * updates it, or inserts a new row if there is none.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.McVariationType

import io.reactivex.Observable

import java.math.BigDecimal

@Dao
interface VariationDao {

    @Query("SELECT * FROM variations")
    fun getVariations(): Observable<List<VariationDb>>

    @Query("DELETE FROM variations WHERE type=:type")
    fun delete(type: McVariationType)

    @Insert
    fun insert(variation: VariationDb)

    @Update
    fun update(variation: VariationDb)

    @Query("DELETE FROM variations")
    fun clear()

    /**
     * Doing the lookup and the write in one transaction keeps another write from landing between
     * them. That would otherwise create a second row for the same type.
     */
    @Transaction
    fun upsert(type: McVariationType, variation: BigDecimal?) {
        val variationDb = get(type)
        if (variationDb == null) {
            // The new row is built with a null first argument. The variation value may itself be
            // null and is stored as given.
            insert(VariationDb(null, type, variation))
        } else {
            update(variationDb.copy(variation = variation))
        }
    }

    /**
     * LIMIT 1 returns only the first row for the type if more than one exists.
     */
    @Query("SELECT * FROM variations WHERE type=:type LIMIT 1")
    fun get(type: McVariationType): VariationDb?
}
