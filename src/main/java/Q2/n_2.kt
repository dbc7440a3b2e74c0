package Q2

import android.content.Context

// The app-update component's module: the app context it is built on.
class n_2(@JvmField val a: Context)
