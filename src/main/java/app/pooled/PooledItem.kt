package app.pooled

/** An item that SimplePool.a stores without the duplicate check of e. */
interface PooledItem
