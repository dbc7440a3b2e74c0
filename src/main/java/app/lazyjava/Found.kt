package app.lazyjava

import app.descriptors.ClassDescriptor
import app.reflection.LookupResult

/** A lookup that read the class from its metadata. */
class Found(val descriptor: ClassDescriptor) : LookupResult()
