/*
 * Captures the same ArrayList<ShortCutDetails> type as ShortcutListToken, as a Gson TypeToken.
 */
package app.browser

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import java.util.ArrayList

class ShortcutListTokenAlt() : TypeToken<ArrayList<ShortCutDetails>>()
