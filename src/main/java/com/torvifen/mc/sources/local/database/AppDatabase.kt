/*
 * Declares the app's Room database: ten entity tables, DbConverters for column types Room cannot
 * store directly, and six DAO accessors whose implementations Room generates. provideAppDatabase
 * opens the file named by DATABASE_NAME and allows queries on the main thread, so DAO calls made
 * there do not throw.
 */
package com.torvifen.mc.sources.local.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb
import com.torvifen.mc.model.local.PaymentTypeDb
import com.torvifen.mc.model.local.PendingOrderPayedDb
import com.torvifen.mc.model.local.ProductSearchDb
import com.torvifen.mc.model.local.SalesPointDb
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.local.cart.CartItemDb
import com.torvifen.mc.model.local.cart.CartStockLevelDb
import com.torvifen.mc.sources.local.converter.DbConverters
import com.torvifen.mc.sources.local.dao.CartDao
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import com.torvifen.mc.sources.local.dao.ContentDao
import com.torvifen.mc.sources.local.dao.PendingOrderPayedDao
import com.torvifen.mc.sources.local.dao.ProductsDao
import com.torvifen.mc.sources.local.dao.VariationDao

/**
 * version is the stored schema number; exportSchema = false means no schema JSON is written at
 * build time.
 */
@Database(
    entities = [
        AccountDb::class,
        SalesPointDb::class,
        PaymentTypeDb::class,
        CartStockLevelDb::class,
        CartItemDb::class,
        ProductSearchDb::class,
        VariationDb::class,
        ContentDb::class,
        ContentItemDb::class,
        PendingOrderPayedDb::class
    ],
    version = 7,
    exportSchema = false
)
/**
 * The converters in DbConverters apply to every entity and DAO of this database.
 */
@TypeConverters(DbConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val configurationDao: ConfigurationDao

    abstract val cartDao: CartDao

    abstract val productsDao: ProductsDao

    abstract val variationDao: VariationDao

    abstract val contentDao: ContentDao

    abstract val pendingOrderPayedDao: PendingOrderPayedDao

    companion object {
        /**
         * File name of the database; a different name would open a separate, empty database.
         */
        private const val DATABASE_NAME = "mc_database"

        /**
         * Builds a new instance on each call, so sharing one instance is up to the caller.
         */
        fun provideAppDatabase(application: Application): AppDatabase =
            Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).allowMainThreadQueries().build()
    }
}
