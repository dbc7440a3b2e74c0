package app.fragments.callbacks

import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

/** Store-owner producer for MainFragment's view models (ViewModelInitializer kinds 9 to 11). */
class MainOwnerProvider(val owner: MainFragment, val kind: Int) : () -> Any {
    /** Kind 0 gives the host activity (requireActivity throws while detached); any other kind the fragment. */
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
