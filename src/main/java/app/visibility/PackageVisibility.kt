/*
 * Models package visibility for descriptors, normalized to public and displayed as public with a
 * package marker.
 */
package app.visibility

import descriptors.DescriptorVisibility
import descriptors.PrivateToThisVisibility
import descriptors.PrivateVisibility
import descriptors.PublicVisibility

class PackageVisibility(name: String, isPublicAPI: Boolean) :
    DescriptorVisibility(name, isPublicAPI) {

    companion object {
        @JvmField
        val PACKAGE = PackageVisibility("package", false)
    }

    override fun normalize(): DescriptorVisibility {
        return PublicVisibility.PUBLIC
    }

    /**
     * Never returns null here: 0 for itself, 1 against private or private-to-this, and -1 against
     * any other visibility, including other PackageVisibility instances.
     */
    override fun compareTo(visibility: DescriptorVisibility): Int? {
        return if (this === visibility) 0
        else if (visibility === PrivateVisibility.PRIVATE ||
            visibility === PrivateToThisVisibility.PRIVATE_TO_THIS
        ) 1
        else -1
    }

    override fun getInternalDisplayName() =
        "public/*package*/"
}
