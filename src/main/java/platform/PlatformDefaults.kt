package platform

/** Used where the built-ins bring no platform customizer: no extra parts, every declaration kept. */
object PlatformDefaults {
    val noParts: ClassPartsSource = object : ClassPartsSource {}
    val allowAll: DeclarationRule = object : DeclarationRule {}
}
