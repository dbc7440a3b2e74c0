package app.common

/** Set when Home's delayed app-open step runs after a tap (FragmentNavigationTask's default kind). */
object ClickState {
    @JvmField var isClick = false
}
