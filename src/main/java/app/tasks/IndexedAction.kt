package app.tasks

/** An action run for one position (SwitchRunnable kind 5 posts it). */
fun interface IndexedAction {
    fun perform(index: Int)
}
