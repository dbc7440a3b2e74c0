package app.instance

/** Gives the object it stands for. */
interface InstanceSource {
    fun instance(): Any
}
