// Stand-in for Firebase Sessions' component (com.google.firebase:firebase-sessions, not served here):
// only the corruption handler of its sessions store, which the app's code calls.
package com.google.firebase.sessions

import android.util.Log
import androidx.datastore.core.CorruptionException

interface FirebaseSessionsComponent {
    interface MainModule {
        companion object {
            /** A corrupt sessions store is logged and replaced by no stored data. */
            fun c(e: CorruptionException): Any? {
                Log.w("FirebaseSessions", "CorruptionException in sessions DataStore", e)
                return null
            }
        }
    }
}
