/*
 * Gallery screen variant whose toolbar shows a back arrow that navigates up.
 */
package com.torvifen.fidelity.ui.gallery

class OtherGalleryFragment : GalleryFragment() {
    override val navigationBackVisible: Boolean = true
}
