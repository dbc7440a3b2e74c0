package items

/** The store of BridgeHolder's tag-19 role. */
class ItemStore
