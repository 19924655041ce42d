/*
 * Two-argument function that keeps the first order detail and ignores the second.
 */
package unnamed

import com.torvifen.mc.model.mc.McOrderDetail

object FirstArgSelector : Function2<McOrderDetail, McOrderDetail, McOrderDetail> {
    override fun invoke(s: McOrderDetail, l: McOrderDetail): McOrderDetail = s
}
