package app.holder;

/** A node of two values: [first] and [second] (the next node, or a second value). */
public final class ValueNode {
    public final int kind;
    public Object first;
    public Object second;

    public ValueNode(int kind, boolean unused) {
        this.kind = kind;
    }
}
