package app.scope;

import org.koin.core.scope.Scope;

/**
 * Lets callers get a component's Scope without knowing its concrete type.
 */
public interface ScopeProvider {

    /**
     * Returns the {@link Scope} of this component.
     */
    Scope getScope();
}
