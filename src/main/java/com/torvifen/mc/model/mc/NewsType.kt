/*
 * Two kinds of news: free text or a discount.
 */
package com.torvifen.mc.model.mc

enum class NewsType {
    FREETEXT,
    DISCOUNT
}
