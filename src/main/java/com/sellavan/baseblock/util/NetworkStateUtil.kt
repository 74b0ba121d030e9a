package com.sellavan.baseblock.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Connectivity monitor: asLiveData holds whether a network with internet access is up, and
 * changes whenever that changes. init(context) registers the callback; App start calls it once.
 */
object NetworkStateUtil {
    private val state = MutableLiveData<Boolean>()

    val asLiveData: LiveData<Boolean> get() = state

    fun init(context: Context) {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        state.value = cm.getNetworkCapabilities(cm.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = state.postValue(true)

            override fun onLost(network: Network) = state.postValue(false)
        })
    }
}
