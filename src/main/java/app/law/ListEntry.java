/*
 * Mutable holder grouping a count with a LawHeader and a LawPage.
 */
package app.law;

public final class ListEntry {
    public int count;
    public LawHeader adapter;
    public LawPage section;
}
