package app.collection

import android.view.View
import androidx.collection.ArrayMap

/** Views by transition name. */
typealias NamedViewMap = ArrayMap<String, View>
