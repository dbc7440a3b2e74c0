package app.types

import app.descriptors.ClassDescriptor

/** A type, made by its type constructor. */
interface SimpleKotlinType {
    fun typeConstructor(): Constructor

    interface Constructor {
        /** The class the type names, or null for a type parameter. */
        fun declarationDescriptor(): ClassDescriptor?
    }
}
