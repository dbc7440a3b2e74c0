/*
 * Function0 returning the owner's activity for arity 0, else the owner itself.
 */
package app.browser

internal class FragmentLambda(
    private val owner: GeneralWebView,
    private val arity: Int
) : Function0<Any> {

    override fun invoke(): Any = when (arity) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
