package X8

/** A select expression's instance, as passed to a mutex's select clause. */
interface g_2
