package provider;

import inject.InjectionProvider;

/**
 * Adds no methods. It exists as the parameter type of DoubleCheckProvider.of.
 */
public interface ScopedFactory extends InjectionProvider {
}
