package app.holder;

/**
 * Builds "ClassName{value, value}" from a chain of ValueNodes: each added node is linked after the
 * tail [d] (its value in first, the next node in second).
 */
public final class ToStringHelper {
    private final String className;
    private final ValueNode head = new ValueNode(0, false);
    public Object d = head;

    public ToStringHelper(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (ValueNode node = (ValueNode) head.second; node != null; node = (ValueNode) node.second) {
            builder.append(separator).append(node.first);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
