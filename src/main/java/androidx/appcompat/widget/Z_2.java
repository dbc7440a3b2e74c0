package androidx.appcompat.widget;

/** A MixedDelegate role with no callbacks of its own. */
public interface Z_2 {
}
