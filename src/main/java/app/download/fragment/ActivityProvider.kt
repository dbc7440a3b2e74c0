package app.download.fragment

/** Store-owner producer for FileActionsDialog's view models (ViewModelInitializer kinds 2, 3). */
class ActivityProvider(val owner: FileActionsDialog, val kind: Int) : () -> Any {
    /** Kind 0 gives the host activity (requireActivity throws while detached); any other kind the dialog. */
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
