/*
 * Builds the navigation actions that leave the categories screen. One is a plain action to search.
 * The other goes to products and puts a nullable categoryId and query into a Bundle.
 */
package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class CategoriesFragmentDirections private constructor() {
  private data class ActionCategoriesToProducts(
    val categoryId: String?,
    val query: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionCategoriesToProducts

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names the products destination reads, and a null value
      // is stored as null.
      result.putString("categoryId", this.categoryId)
      result.putString("query", this.query)
      return result
    }
  }

  companion object {
    fun actionCategoriesToSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.actionCategoriesToSearch)

    fun actionCategoriesToProducts(categoryId: String?, query: String?): NavDirections =
        ActionCategoriesToProducts(categoryId, query)
  }
}
