/*
 * Builds the navigation action from the search screen to the products screen. It carries an
 * optional category id and query as string arguments under the keys "categoryId" and "query".
 * Instances come only from the companion factory, since both constructors are private, and actions
 * compare and hash by both fields.
 */
package com.torvifen.mc.ui.products.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class SearchProductsFragmentDirections private constructor() {
  private class ActionSearchToProducts(
    public val categoryId: String?,
    public val query: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionSearchToProducts

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putString also stores null values, so both keys are always present in the Bundle.
      result.putString("categoryId", this.categoryId)
      result.putString("query", this.query)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSearchToProducts) return false

      if (categoryId != other.categoryId) return false
      if (query != other.query) return false
      return true
    }

    override fun hashCode(): Int {
      // Null fields hash as 0. For example, with both fields null the result is 31 * 0 + 0 = 0.
      var result = categoryId?.hashCode() ?: 0
      result = 31 * result + (query?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionSearchToProducts(categoryId=$categoryId, query=$query)"
  }

  companion object {
    fun actionSearchToProducts(categoryId: String?, query: String?): NavDirections =
        ActionSearchToProducts(categoryId, query)
  }
}
