/*
 * Requests cross-promo data for the app's own package on creation, inside viewModelScope so
 * clearing the ViewModel cancels it, and exposes the repository's body through a getter.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.CrossPromoCallRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CrossPromoViewModel @Inject constructor(
    app: Application,
    private val crossPromoCallRepo: CrossPromoCallRepo
) : AndroidViewModel(app) {

    /**
     * Reads the repository again on every access; nothing is cached here.
     */
    val crossPromoAds get() = crossPromoCallRepo.getCrossPromoBody()

    private fun getCrossPromoAds(appPackage: String)=
        viewModelScope.launch {
            Log.e("getCrossPromoBody", "getCrossPromoAds: $appPackage")
            crossPromoCallRepo.getCrossPromoBody(appPackage)
        }

    init {
        // Runs once per instance, and instances survive configuration changes, so a rotation sends
        // no new request.
        getCrossPromoAds(app.packageName)
    }
}
