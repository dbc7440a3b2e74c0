package graph

/** The neighbours of a node, for a graph walk. */
interface NeighborProvider {
    fun getNeighbors(node: Any?): Iterable<*>
}
