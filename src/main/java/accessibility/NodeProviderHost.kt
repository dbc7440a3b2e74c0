package accessibility

/** A source of accessibility nodes, wrapped by NodeProviderWrapper. */
interface NodeProviderHost
