package app.dispatch

/** Where a callback comes from; CallbackAdapter's constructors take it and keep nothing of it. */
interface CallbackSource
