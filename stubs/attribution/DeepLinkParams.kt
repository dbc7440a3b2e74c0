// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

/** Deep-link query parameters that are never forwarded. */
object DeepLinkParams {
    @JvmField
    val reserved: Set<String> = setOf("_forward_params")
}
