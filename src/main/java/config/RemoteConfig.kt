package config

import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigRepo

// The application's handle on the kept remote ad settings (provided by Hilt), the same store as
// the RemoteConfigRepo that RemoteConfigViewModel reads.
class RemoteConfig(context: Context) : RemoteConfigRepo(context)
