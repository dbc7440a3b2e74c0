package com.alrilio.allvideodownloaderxenstudio.remote_config

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// The ad settings for every screen that places ads, fetched through Firebase Remote Config.
class RemoteConfigViewModel(private val repo: RemoteConfigRepo) : ViewModel() {
    /** Set each time a fetch finishes, whether it reached the server or not. */
    val adConfigLiveData = MutableLiveData<RemoteAdSettings?>()

    fun getAdConfig(context: Context): RemoteAdSettings = repo.getAdSettings(context)

    fun fetchRemoteConfig(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        )
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(remoteConfig, activity, this, task)
        }
    }

    companion object {
        /** A failed fetch keeps the settings already kept; either way the result is posted. */
        @JvmStatic
        fun onFetchComplete(
            remoteConfig: FirebaseRemoteConfig?,
            activity: Activity?,
            viewModel: RemoteConfigViewModel?,
            task: Task<*>,
        ) {
            if (task.isSuccessful) viewModel!!.repo.saveAdSettings(remoteConfig!!)
            viewModel!!.adConfigLiveData.value = viewModel.getAdConfig(activity!!)
        }
    }
}
