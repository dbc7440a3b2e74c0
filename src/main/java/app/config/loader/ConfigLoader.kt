package app.config.loader

import app.core.ButtonBar

/** Loads a value from a ButtonBar once and keeps it (ViewModelInitializer kind 1). */
interface ConfigLoader {
    var value: Any?

    fun load(bar: ButtonBar): Any?
}
