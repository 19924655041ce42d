/*
 * Five item kinds, including course-choice variants of menu and composition.
 */
package com.torvifen.mc.model.mc.item

enum class ItemType {
    STANDARD,
    MENU,
    COMPOSITION,
    MENU_COURSE_CHOICE,
    COMPOSITION_COURSE_CHOICE
}
