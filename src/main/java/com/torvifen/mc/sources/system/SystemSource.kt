package com.torvifen.mc.sources.system

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SystemSource @Inject constructor(private val application: Application) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
