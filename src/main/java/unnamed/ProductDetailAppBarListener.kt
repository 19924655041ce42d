/*
 * Keeps the fragment's appBarExpanded flag in sync with the app bar offset: an offset of 0 sets it
 * true, and any other offset sets it false.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.torvifen.mc.ui.productDetail.ProductDetailFragment

class ProductDetailAppBarListener(val fragment: ProductDetailFragment) : AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) { fragment.apply { appBarExpanded = i == 0 } }
}
