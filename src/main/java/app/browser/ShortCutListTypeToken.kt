/*
 * Captures ArrayList<ShortCutDetails> as a runtime Type for Gson to parse into.
 */
package app.browser

import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails

class ShortCutListTypeToken : TypeToken<ArrayList<ShortCutDetails>>()
