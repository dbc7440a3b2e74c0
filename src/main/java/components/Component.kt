package components

/** A component that a registry lists by its class's simple name. */
interface Component
