/*
 * Holds one optional Boolean flag per course property, all defaulting to null so any subset can be
 * set, with the flags for course choices grouped in a nested CourseChoiceFields value.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class CourseFields(
  val idItem: Boolean? = null,
  val description: Boolean? = null,
  val position: Boolean? = null,
  val min: Boolean? = null,
  val max: Boolean? = null,
  val courseChoices: CourseChoiceFields? = null,
  val id: Boolean? = null,
  val idAccount: Boolean? = null,
  val idSalesPoint: Boolean? = null,
    val deleted: Boolean? = null,
    val numberOfItemsAllowed: Boolean? = null,
    val manualSelection: Boolean? = null,
    val defaultChoices: Boolean? = null,
    val mobileCommercePosition: Boolean? = null
)
