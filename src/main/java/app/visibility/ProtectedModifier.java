/*
 * A Visibility variant with one shared instance, PROTECTED_STATIC, shown as a commented
 * protected-static label, that reports ProtectedVisibility.INSTANCE as its parent modifier.
 */
package app.visibility;

import modifiers.ProtectedVisibility;
import modifiers.Visibility;

public final class ProtectedModifier extends Visibility {
    public static final ProtectedModifier PROTECTED_STATIC = new ProtectedModifier("protected_static", true);

    public ProtectedModifier(String name, boolean flag) {
        super(name, flag);
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility getParentModifier() {
        return ProtectedVisibility.INSTANCE;
    }
}
