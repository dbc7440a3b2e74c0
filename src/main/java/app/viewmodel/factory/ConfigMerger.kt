package app.viewmodel.factory

import app.config.request.ConfigRequest

/** Merges a config request into its result (ViewModelInitializer kind 0; ScopeDispatchLambda kind 1 hands it on). */
interface ConfigMerger {
    fun mergeRequest(request: ConfigRequest): Any?

    companion object {
        @JvmStatic
        fun mergeRequest(merger: ConfigMerger, request: ConfigRequest): Any? = merger.mergeRequest(request)
    }
}
