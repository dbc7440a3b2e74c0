package builtinproto

/** The protobuf extensions of serialized built-in declarations. */
object SerializerProtocol {
    val extensionRegistry: MutableMap<String, Any?> = HashMap()
}
