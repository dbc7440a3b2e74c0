/*
 * Captures the generic ArrayList<ShortCutDetails> type so Gson can rebuild the stored shortcut
 * list.
 */
package app.browser

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import java.util.ArrayList

class ShortcutListToken : TypeToken<ArrayList<ShortCutDetails>>()
