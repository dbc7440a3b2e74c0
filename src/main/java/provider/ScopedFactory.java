/*
 * Marker interface for the providers that DoubleCheckProvider.of accepts for wrapping.
 */
package provider;

import dagger.internal.Provider;

public interface ScopedFactory extends Provider {
}
