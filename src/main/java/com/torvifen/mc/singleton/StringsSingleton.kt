package com.torvifen.mc.singleton

import android.content.Context
import androidx.annotation.StringRes

/** The application's context, set at start, for the strings of the model and repositories. */
object StringsSingleton {
    lateinit var context: Context
}

fun getString(@StringRes id: Int, vararg args: Any?): String = StringsSingleton.context.getString(id, *args)
