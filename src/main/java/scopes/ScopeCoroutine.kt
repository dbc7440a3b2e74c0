package scopes

import kotlinx.coroutines.Job

/** The job a scope builder (coroutineScope, withContext) puts between a collector and its emitter. */
abstract class ScopeCoroutine : Job
