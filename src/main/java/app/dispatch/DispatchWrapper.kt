package app.dispatch

/** The player's id; [holder] keeps its media metrics session id (LogSessionId, API 31+). */
class DispatchWrapper(@JvmField val holder: Holder) {
    class Holder(@JvmField var payload: Any?)
}
