/*
 * Same as FragmentLambda for HomeFragment: arity 0 gives its activity, otherwise the fragment.
 */
package app.browser

internal class HomeFragmentLambda(
    private val owner: HomeFragment,
    private val arity: Int
) : Function0<Any> {

    override fun invoke(): Any = when (arity) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
