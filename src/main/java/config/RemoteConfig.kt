package config

import android.content.Context

/**
 * The application-wide configuration holder bound in the Hilt component (ProviderFactory id 0)
 * and kept on AppClass.remoteConfig.
 */
class RemoteConfig(val context: Context)
