/*
 * Labeled group that collects ChangeRecord children in a mutable list, which starts empty.
 */
package app.law;

public final class ExpandableGroup {
    public final String label;
    public final java.util.ArrayList<ChangeRecord> children;

    public ExpandableGroup(String label) {
        this.children = new java.util.ArrayList<>();
        this.label = label;
    }
}
