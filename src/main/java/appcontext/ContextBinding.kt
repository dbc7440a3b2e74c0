package appcontext

import android.content.Context

/** Binds the application context for the providers built on it. */
class ContextBinding(val context: Context)
