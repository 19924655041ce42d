/*
 * Wraps a fixed ProductDetailExtended as a function of Unit that returns it unchanged.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.ProductDetailExtended

internal class ConstantProductDetailExtendedFunction(val extended: ProductDetailExtended) : (Unit) -> ProductDetailExtended {
    override fun invoke(unit: Unit): ProductDetailExtended {
        return extended
    }

}
