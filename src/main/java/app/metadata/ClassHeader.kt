/*
 * Immutable holder of a class header's fields; toString prints only kind and metadata version,
 * leaving out the string arrays and flags.
 */
package app.metadata

import app.header.HeaderKind as Kind
import metadata.MetadataVersion

public class ClassHeader(
    public val kind: Kind,
    public val metadataVersion: MetadataVersion,
    public val data1: Array<String>?,
    public val data2: Array<String>?,
    public val extraStrings: Array<String>?,
    public val extraString: String?,
    public val flags: Int
) {
    override fun toString(): String = "$kind version=$metadataVersion"
}
