/*
 * Turns a number into a getCourseChoices network request, passing it as a Long along with the
 * category, subcategory, offset and limit fixed at construction.
 */
package com.torvifen.mc.repository.mc

import io.reactivex.Observable

class CourseChoicesFunction(val repository: McProductsRepository,
                            val category: String,
                            val subcategory: String,
                            val offset: Int,
                            val limit: Int) : (Number) -> Observable<*> {
  override fun invoke(number: Number): Observable<*> {
    return repository.network.products.getCourseChoices(number.toLong(), category, subcategory, offset, limit)
  }
}
