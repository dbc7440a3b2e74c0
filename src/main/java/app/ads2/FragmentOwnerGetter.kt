package app.ads2

// Supplies the fragment itself as the owner of its view model store
class FragmentOwnerGetter(val fragment: PrivateFolderFragment, private val kind: Int) :
    () -> PrivateFolderFragment {
    override fun invoke(): PrivateFolderFragment {
        // Every kind value returns the same fragment.
        return when (kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
