package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Selezione dei campi dell'entità tavolo
 */
data class TableFields (
      val name:Boolean? = null,
      val id:Boolean? = null,
      val idAccount:Boolean? = null,
      val idSalesPoint:Boolean? = null
)
