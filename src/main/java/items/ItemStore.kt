package items

/** The items of BridgeHolder's store role. */
class ItemStore {
    @JvmField
    val items = ArrayList<Any?>()
}
