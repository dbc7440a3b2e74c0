package session

import android.content.Context

/**
 * The application's session store, built once by the Hilt application base with the application
 * context and kept on AppClass.sessionRepo.
 */
class SessionRepository(val context: Context)
