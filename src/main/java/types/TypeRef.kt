package types

/** A type: its constructor names the declaration it was made from. */
interface TypeRef {
    fun getConstructor(): TypeConstructorRef
}

/** The constructor of a type: its declaration (null for none) and its supertypes. */
interface TypeConstructorRef {
    fun getDeclaration(): ClassifierRef?

    fun getSupertypes(): Collection<TypeRef>
}

/** A declared classifier; getOriginal gives the declaration before substitution. */
interface ClassifierRef {
    fun getOriginal(): ClassifierRef
}
