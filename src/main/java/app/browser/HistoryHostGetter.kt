package app.browser

// mode 0 yields the hosting activity, any other mode the fragment itself
class HistoryHostGetter(val fragment: HistoryFragment, private val mode: Int):()-> Any {

    override fun invoke(): Any {
        return when (mode) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            0 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
