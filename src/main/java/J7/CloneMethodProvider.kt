package J7

import K7.A_2
import K7.S_2
import N7.L_2
import N7.b_2
import t8.h_2
import app.util.concurrent.l_2

/**
 * Member scope that declares an open 'clone()' function for the given class descriptor.
 *
 * @param storageManager The storage manager passed to the base scope.
 * @param classDescriptor The class descriptor that receives the 'clone()' declaration.
 */
class CloneMethodProvider(
    storageManager: l_2,
    classDescriptor: b_2
) : h_2(storageManager, classDescriptor) {

    /**
     * The 'clone' name is built once and shared by every instance.
     */
    companion object {
        /** Identifier for the 'clone' function name. */
        private val cloneName = j8.e_2.f("clone")
    }

    /**
     * Returns one declaration named 'clone' for b, created with DECLARATION kind. A_2.OPEN is
     * passed so the function is open.
     */
    override fun h(): List<L_2> {

        val containingClass = b

        val ReadClone = L_2.j1(containingClass, cloneName,
            K7.c_2.DECLARATION,
            S_2.a).apply {

            l1(

                null,

                containingClass.v0(),

                emptyList(),

                emptyList(),

                emptyList(),

                q8.d_2.e(containingClass).e(),

                A_2.OPEN,

                K7.q_2.c

            )

        }

        return listOf(ReadClone)
    }

}
