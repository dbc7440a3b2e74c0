// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

/** Whether the app was opened from a push notification; never here. */
class PushState {
    @JvmField
    var openedFromPush = false

    companion object {
        private val instance = PushState()

        @JvmStatic
        fun getInstance(): PushState = instance
    }
}
