package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Entità che rappresenta il dettaglio di un tavolo
 */
data class Table (
      val name:String? = null,
      val id:String? = null,
      val idAccount:Long? = null,
      val idSalesPoint:Long? = null
)
