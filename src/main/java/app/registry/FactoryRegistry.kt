/*
 * Keeps a map of instance factories keyed by a mapping string built from each factory's
 * definition, and gives every registry a random identity. Two registries are equal exactly when
 * their identity strings match.
 */
package app.registry

class FactoryRegistry {

    @kotlin.jvm.JvmField
    val uuid: String = java.util.UUID.randomUUID().toString()

    val keys: HashSet<Any> = HashSet()

    val factories: HashMap<String, instance.InstanceFactory> = HashMap()

    val names: HashSet<Any> = HashSet()

    val entries: ArrayList<Any> = ArrayList()

    /**
     * Registering a second factory whose definition has the same group and name replaces the
     * first.
     */
    fun register(instanceFactory: instance.InstanceFactory) {
        val definition = instanceFactory.mappingKey
        // The mapping key is built from the definition's group and name, with no qualifier
        val mapping = com.google.android.play.core.appupdate.b_2.A(definition.group, null, definition.name)
        factories[mapping] = instanceFactory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FactoryRegistry

        // Only the uuid is compared, so the collections play no part in equality or in hashCode.
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
