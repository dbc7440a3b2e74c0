/*
 * One-argument function whose handling of its argument is fixed by the selector given at
 * construction. Some selectors cast the argument and build a value, one registers elements on a
 * descriptor builder, and the rest return Unit. An argument of the wrong type for the selector
 * fails with a ClassCastException.
 */
package app.serialization.descriptor

import com.google.firebase.sessions.FirebaseSessionsComponent
import f9.m_2
import g9.v_2

/** One-argument function whose behaviour is chosen by [selector]. */
class IndexedFunction(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> Unit
            1 -> FirebaseSessionsComponent.MainModule.Companion.c(o as androidx.datastore.core.CorruptionException)
            2 -> {
                // Adds five elements in this order, so they get indices 0 to 4; a second call on
                // the same builder fails addElement's duplicate-name check.
                val builder = o as SerialDescriptorBuilder
                builder.addElement("JsonPrimitive", m_2(Z6.b_2(20)))
                builder.addElement("JsonNull", m_2(Z6.b_2(21)))
                builder.addElement("JsonLiteral", m_2(Z6.b_2(22)))
                builder.addElement("JsonObject", m_2(Z6.b_2(23)))
                builder.addElement("JsonArray", m_2(Z6.b_2(24)))
                Unit
            }
            3 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as kotlinx.serialization.json.JsonElement
                val builder = StringBuilder()
                v_2.a(builder, key)
                // Result is the key text produced through v_2.a, a colon, then the element's
                // toString.
                builder.append(':').append(value).toString()
            }
            4 -> {
                var s = o as String
                // Examples: "ab" becomes "    ab", an empty string becomes four spaces, and a
                // blank string of four or more characters comes back unchanged.
                if (s.isBlank()) {
                    if (s.length < 4) {
                        s = "    "
                    }
                } else {
                    s = "    " + s
                }
                s
            }
            // Selectors 0, 5, 6, 8, 9 and any unlisted value return Unit without using the
            // argument.
            5, 6, 8 -> Unit
            7 -> {
                val collection = o as ArrayList<*>?
                if (collection != null) {
                    // Failures while inspecting the list are ignored.
                    try {
                        collection.isEmpty()
                    } catch (e: Exception) {
                    }
                }
                Unit
            }
            9 -> Unit
            else -> Unit
        }
    }
}
