package engine

import selection.Parameters

/** A player whose track selection parameters can be read and replaced. */
interface MediaPlayerWrapper {
    fun getParameters(): Parameters

    fun setParameters(parameters: Parameters)
}
