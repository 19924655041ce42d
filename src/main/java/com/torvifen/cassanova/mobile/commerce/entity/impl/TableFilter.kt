package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Filtro su entità tavoli
 */
data class TableFilter (
      val id:List<String>? = null,
      val idRoom:List<String>? = null,
      val name:String? = null,
      val externalId:List<String>? = null,
      val notId:List<String>? = null,
      val idAccount:List<Long>? = null,
      val idSalesPoint:List<Long>? = null,
      /**
       * se è impostato a true impone che il parametro idSalesPoint sia nullo
       */
      val idSalesPointIsNull:Boolean? = null,
      val accountAndLocal: AccountAndLocalFilter? = null
)
