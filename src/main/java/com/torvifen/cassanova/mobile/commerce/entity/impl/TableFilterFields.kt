package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Selezione dei campi del filtro su entità tavoli
 */
data class TableFilterFields (
      val id:Boolean? = null,
      val idRoom:Boolean? = null,
      val name:Boolean? = null,
      val externalId:Boolean? = null,
      val notId:Boolean? = null,
      val idAccount:Boolean? = null,
      val idSalesPoint:Boolean? = null,
      val idSalesPointIsNull:Boolean? = null,
      val accountAndLocal: AccountAndLocalFilterFields? = null
)
